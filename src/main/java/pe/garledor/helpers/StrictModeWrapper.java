package pe.garledor.helpers;

import android.content.Context;

/**
 * Punto de entrada para StrictMode; solo lee los flags de la aplicacion
 * y no activa ninguna politica.
 */
public class StrictModeWrapper {

	    /**
	     * context must be non-null; a null context throws NullPointerException here.
	     */
	    public static void init(Context context) {
	        int flags = context.getApplicationInfo().flags;
	    }
}
