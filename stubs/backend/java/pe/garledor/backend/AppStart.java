// The README's start: runs the manifest's launcher activity under Robolectric (the phone here), with the
// backend replacement up, lets the splash delay pass and prints the screen that the app then shows.
package pe.garledor.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Telefono.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Telefono {

        @Test
        public void arrancar() throws Exception {
            BackendServer.start();
            Application app = RuntimeEnvironment.getApplication();
            Activity splash = abrir(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Activity pantalla = abrir(shadowOf(splash).getNextStartedActivity());
            System.out.println("Pantalla: " + pantalla.getClass().getName());
            imprimir(pantalla.getWindow().getDecorView());
        }

        @SuppressWarnings("unchecked")
        static Activity abrir(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(clase, intent).setup().get();
        }

        static void imprimir(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                System.out.println("  " + text.getClass().getSimpleName() + ": "
                        + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    imprimir(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
