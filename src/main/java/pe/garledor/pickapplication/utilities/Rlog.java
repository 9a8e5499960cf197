package pe.garledor.pickapplication.utilities;

import android.util.Log;

import pe.garledor.pickapplication.BuildConfig;

/**
 * Log que solo escribe en las compilaciones de depuracion
 */
public class Rlog {

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, msg);
        }
    }
}
