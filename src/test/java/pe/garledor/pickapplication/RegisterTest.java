/*
 * Checks user registration under Robolectric against the in-process BackendServer. registrar fills
 * the six form fields and presses the button, and each test reads the toast, the progress dialog
 * and the user the backend stored. A sent request shows a progress dialog whose animation keeps
 * the main looper busy, so those waits go through esperarConReloj. Form errors and the no-network
 * case are checked right after the click, with pDialog still null because nothing was sent.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import pe.garledor.backend.BackendServer;
import pe.garledor.pickapplication.utilities.Util;

public class RegisterTest extends BaseTest {

    /**
     * While the progress dialog animates, idle() never ends (each frame moves the clock and asks for the next):
     * frames wait for the clock, and the clock moves in steps.
     */
    private static void esperarConReloj(Callable<Boolean> condicion) throws Exception {
        // Paused, the choreographer draws frames only when the clock moves, so each check advances
        // the main looper 20 ms and runs what is due.
        ShadowChoreographer.setPaused(true);
        esperar(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condicion.call();
        });
    }

    private RegisterActivity registrar(String nombre, String email, String movil, String dni, String clave) {
        RegisterActivity registro = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int[] ids = {R.id.usuario_nombre, R.id.usuario_apellidos, R.id.usuario_email, R.id.usuario_movil, R.id.usuario_dni, R.id.usuario_clave};
        // The surname is always "Torres"; the other five fields vary by test.
        String[] valores = {nombre, "Torres", email, movil, dni, clave};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) registro.findViewById(ids[i])).setText(valores[i]);
        }
        registro.findViewById(R.id.btnRegistrar).performClick();
        return registro;
    }

    @Test
    public void registroCreaElUsuarioYRechazaUnEmailUsado() throws Exception {
        RegisterActivity registro = registrar("Ana", "nueva@correo.pe", "987654321", "40123456", "1234");
        // The dialog is up right after the click, before any answer arrives.
        assertTrue(registro.pDialog.isShowing());
        esperarConReloj(registro::isFinishing);
        assertFalse(registro.pDialog.isShowing());
        assertEquals("Usuario registrado correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals("987654321", BackendServer.usuario("nueva@correo.pe").getString("usuario_movil"));

        // The same email again is refused by the backend, whose message shows as a toast while the
        // screen stays open.
        RegisterActivity repetido = registrar("Ana", "nueva@correo.pe", "987654321", "40123456", "1234");
        esperarConReloj(() -> !repetido.pDialog.isShowing());
        assertEquals("El email ya se encuentra registrado", ShadowToast.getTextOfLatestToast());
        assertFalse(repetido.isFinishing());

        // Logging in with the stored password proves the account is usable; tipo "1" marks success
        // in the backend's replies.
        JSONObject login = llamar("POST", Util.getBackendUri() + "usuario/login",
                new JSONObject().put("usuario_email", "nueva@correo.pe").put("usuario_clave", "1234"));
        assertEquals("1", login.getString("tipo"));
    }

    @Test
    public void cadaReglaDelFormularioMuestraSuMensaje() {
        // A single space as the name still counts as missing, and one click yields a toast for
        // every empty field.
        RegisterActivity vacio = registrar(" ", "", "", "", "");
        for (String mensaje : new String[] {"El nombre es requerido", "El email es requerido.", "El celular es requerido",
                "El DNI es requerido", "La clave es requerida"}) {
            assertTrue(mensaje, ShadowToast.showedToast(mensaje));
        }
        assertNull(vacio.pDialog);

        // "ana@" fails the email format, 98765432 has 8 digits instead of 9, and "123" is below
        // the 4-character minimum.
        RegisterActivity errado = registrar("Ana", "ana@", "98765432", "40123456", "123");
        assertTrue(ShadowToast.showedToast("El email es inválido."));
        assertTrue(ShadowToast.showedToast("La longitud del celular debe ser de 9 digitos"));
        assertTrue(ShadowToast.showedToast("La clave debe tener como minimo 4 dígitos"));
        assertNull(errado.pDialog);

        errado.findViewById(R.id.btnCerrar).performClick();
        assertTrue(errado.isFinishing());
    }

    @Test
    public void sinConexionAvisaYNoEnvia() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the form shows an alert and never creates the progress dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        RegisterActivity registro = registrar("Ana", "offline@correo.pe", "987654321", "40123456", "1234");
        assertEquals("Internet Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(registro.pDialog);
    }
}
