/*
 * Checks the phone-number prompt and the UsuarioController calls behind it, against the in-process
 * BackendServer. A fresh session's user has no phone, so MainActivity asks for one; saving it
 * stores it in the backend, and the next MainActivity asks nothing. The controller calls answer
 * through a callback, which verificar and guardar turn into a plain return value.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pe.garledor.backend.BackendServer;
import pe.garledor.controllers.UsuarioController;
import pe.garledor.sessions.SessionManager;

public class TelefonoTest extends BaseTest {

    @Test
    public void unUsuarioSinTelefonoLoGuardaYLuegoNoSeLePide() throws Exception {
        String email = sesionNueva();
        Robolectric.buildActivity(MainActivity.class).setup();
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialogo.findViewById(R.id.txtTelefono)).setText("912345678");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Teléfono guardado", ShadowToast.getTextOfLatestToast());
        assertEquals("912345678", BackendServer.usuario(email).getString("telefono"));

        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Real time is used because the backend answers on its own threads; after 1.5 s with no
        // dialog the check is taken as finished.
        long fin = System.currentTimeMillis() + 1500;
        esperar(() -> System.currentTimeMillis() > fin);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Shared by verificar and guardar; null means no callback yet, so each one resets it before
     * calling.
     */
    private Boolean respuesta;

    private boolean verificar() throws Exception {
        respuesta = null;
        UsuarioController.verificarTelefono(ok -> respuesta = ok);
        esperar(() -> respuesta != null);
        return respuesta;
    }

    private boolean guardar(String telefono) throws Exception {
        respuesta = null;
        UsuarioController.guardarTelefono(telefono, ok -> respuesta = ok);
        esperar(() -> respuesta != null);
        return respuesta;
    }

    @Test
    public void losControladoresLeenCadaRespuesta() throws Exception {
        sesionNueva();
        assertFalse(verificar());                 // data "0"
        // "12" falls short of the exactly 9 digits the backend accepts.
        assertFalse(guardar("12"));               // tipo "0"
        assertFalse(guardar("9/8"));              // error response (unknown path)
        assertTrue(guardar("987654321"));
        assertTrue(verificar());
        // Replaces the session token with one the backend never issued.
        new SessionManager(org.robolectric.RuntimeEnvironment.getApplication()).setToken("otro");
        assertFalse(verificar());                 // tipo "0": token refused
    }
}
