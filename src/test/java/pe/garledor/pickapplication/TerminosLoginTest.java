/*
 * Checks the terms screen and the login under Robolectric against the in-process BackendServer.
 * TerminosCondicionesFragment.acepto is a static flag shared by every activity. ingresar sets it
 * before setup so LoginActivity opens with the login form, and leaving from the terms dialog
 * clears it. The login tests register a user through REGISTRO first, then follow the started
 * Intent, the saved token and the GCM id the backend received.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pe.garledor.backend.BackendServer;
import pe.garledor.dialogs.DialogCancelarEula;
import pe.garledor.pickapplication.utilities.Util;

public class TerminosLoginTest extends BaseTest {

    @Test
    public void noAceptarAbreElDialogoQueVuelveOCierraLaApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnNoAcepto).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo instanceof DialogCancelarEula && dialogo.isShowing());

        dialogo.findViewById(R.id.btnVolverEula).performClick();
        assertFalse(dialogo.isShowing());
        assertFalse(login.isFinishing());

        // Set beforehand so the test can see that leaving the app clears it.
        TerminosCondicionesFragment.acepto = true;
        login.findViewById(R.id.btnNoAcepto).performClick();
        dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(R.id.btnSalirEula).performClick();
        assertFalse(TerminosCondicionesFragment.acepto);
        assertFalse(dialogo.isShowing());
        assertTrue(login.isFinishing());
    }

    /**
     * Takes the controller, not the activity, so a test can destroy that same activity later.
     */
    private LoginActivity ingresar(ActivityController<LoginActivity> controller, String email, String clave) {
        // Set before setup: the screen is expected to open with the login fields only once the
        // terms count as accepted.
        TerminosCondicionesFragment.acepto = true;
        LoginActivity login = controller.setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_clave)).setText(clave);
        login.findViewById(R.id.btnIngresar).performClick();
        return login;
    }

    @Test
    public void ingresoGuardaElTokenRegistraElGcmYAbreElInicio() throws Exception {
        String email = "login@correo.pe";
        llamar("POST", REGISTRO, nuevoUsuario(email));
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        LoginActivity login = ingresar(controller, email, "1234");
        LoginActivityFragment fragment = (LoginActivityFragment) login.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's token and profile trackers start with the screen and must stop when it is
        // destroyed.
        assertTrue(fragment.accessTokenTracker.isTracking() && fragment.profileTracker.isTracking());

        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent siguiente = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
        assertFalse(Util.getToken().isEmpty());
        // The GCM id reaches the backend in its own request after login, so it is awaited
        // separately.
        esperar(() -> !BackendServer.usuario(email).getString("token_gcm").isEmpty());

        controller.destroy();
        assertFalse(fragment.accessTokenTracker.isTracking() || fragment.profileTracker.isTracking());
    }

    @Test
    public void unaClaveErradaMuestraElMensajeDelServidor() throws Exception {
        llamar("POST", REGISTRO, nuevoUsuario("errada@correo.pe"));
        LoginActivity login = ingresar(Robolectric.buildActivity(LoginActivity.class), "errada@correo.pe", "9999");
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email o clave incorrectos", ShadowToast.getTextOfLatestToast());
        // With a wrong password no screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
