/*
 * Shared base for Robolectric tests. Before each test it starts the replacement backend and resets
 * the static acceptance flag. esperar pumps the main looper until asynchronous replies arrive,
 * llamar calls the backend directly over HttpURLConnection, and sesionNueva registers, logs in and
 * stores a token in the app's SessionManager so later app requests carry it.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pe.garledor.backend.BackendServer;
import pe.garledor.pickapplication.utilities.Util;
import pe.garledor.sessions.SessionManager;

/** Starts the backend replacement; helpers to wait for Volley's answers and to open a session. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTest {

    /**
     * The same registration endpoint that RegisterActivity posts to.
     */
    protected static final String REGISTRO = "https://mobile.courier.example/app/m/rest/usuario/usuario";

    @Before
    public void iniciarBackend() {
        BackendServer.start();
        // acepto is static, so without this reset an accepted state from an earlier test would
        // carry over.
        TerminosCondicionesFragment.acepto = false;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void esperar(Callable<Boolean> condicion) throws Exception {
        // The condition is checked before any idling, so one that is already true returns at once;
        // fail throws, which ends the loop after 10000 ms.
        long fin = System.currentTimeMillis() + 10000;
        while (!condicion.call()) {
            if (System.currentTimeMillis() > fin) {
                fail("tiempo agotado");
            }
            // Runs callbacks posted to the main thread, where Volley delivers responses, then
            // sleeps 20 ms so background work can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A direct call to the backend replacement, past the app's code. */
    protected static JSONObject llamar(String metodo, String url, JSONObject cuerpo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(metodo);
        if (cuerpo != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(cuerpo.toString().getBytes("UTF-8"));
            }
        }
        // The \\A delimiter makes next() return the whole body as one token, and an empty body
        // makes it throw.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    protected static JSONObject nuevoUsuario(String email) throws Exception {
        // Matches the body RegisterActivity sends, and its key "1234" is the one sesionNueva logs
        // in with.
        return new JSONObject().put("usuario_nombre", "Ana").put("usuario_apellidos", "Torres")
                .put("usuario_email", email).put("usuario_movil", "987654321").put("usuario_clave", "1234")
                .put("usuario_tipo", "2").put("usuario_dni", "40123456");
    }

    /** Registers a new user, logs in and keeps the token as the app's session; returns the email. */
    protected static String sesionNueva() throws Exception {
        // Eight characters of a random UUID make the address differ between calls, so repeated
        // registrations do not clash.
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@correo.pe";
        llamar("POST", REGISTRO, nuevoUsuario(email));
        JSONObject login = llamar("POST", Util.getBackendUri() + "usuario/login",
                new JSONObject().put("usuario_email", email).put("usuario_clave", "1234"));
        // The login reply's data field is taken as the token.
        new SessionManager(RuntimeEnvironment.getApplication()).setToken(login.getString("data"));
        return email;
    }
}
