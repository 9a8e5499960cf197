/*
 * Follows the first launch: it resolves the manifest's launcher activity by class name and lets
 * the 3-second splash delay pass on the fake clock. It then opens the LoginActivity the splash
 * started and checks that accepting the terms replaces them with the login form.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends BaseTest {

    @Test
    public void elLanzadorMuestraLosTerminosYLuegoElIngreso() throws Exception {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pe.garledor.pickapplication");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(lanzador.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(clase, lanzador).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), siguiente.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, siguiente).setup().get();
        assertNotNull(login.findViewById(R.id.btnAcepto));

        login.findViewById(R.id.btnAcepto).performClick();
        // Idling runs the work posted by the click before the form is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.login_email));
    }
}
