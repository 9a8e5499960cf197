/*
 * Holds the backend base URI, to which callers append paths such as "usuario/login", and reads the
 * session token through a fresh SessionManager.
 */
package pe.garledor.pickapplication.utilities;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.sessions.SessionManager;

public class Util {

    public static String getBackendUri() {
        return "https://mobile.backend.example/app/api/rest/";
    }

    /**
     * El token de la sesion actual, "" sin sesion
     */
    public static String getToken() {
        return new SessionManager(VolleyApplication.getInstance()).getToken();
    }
}
