/*
 * Stores the session token in a private SharedPreferences file. Every instance opens the same
 * file, so a token saved by one instance, as BaseTest does, is read by Util.getToken. setToken
 * writes with commit, so the value is saved before it returns.
 */
package pe.garledor.sessions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Guarda la sesion del usuario (su token) en SharedPreferences
 */
public class SessionManager {

    private static final String PREF_NAME = "PickSession";
    private static final String KEY_TOKEN = "token";

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setToken(String token) {
        pref.edit().putString(KEY_TOKEN, token).commit();
    }

    public String getToken() {
        return pref.getString(KEY_TOKEN, "");
    }
}
