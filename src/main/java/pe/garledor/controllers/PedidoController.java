/*
 * Sends GET requests for order routes to the backend through the shared Volley queue, attaching
 * the session token, and hands the parsed JSON object to the caller's listener; on failure the
 * error is only logged and the caller's listener is not called.
 */
package pe.garledor.controllers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.pickapplication.utilities.Rlog;
import pe.garledor.pickapplication.utilities.Util;

public class PedidoController {

    /**
     * GET de pedido/{ruta} con el token de la sesion
     */
    public static void consultar(String ruta, Response.Listener<JSONObject> listener) {
        // The URL is base + "pedido/" + route + "?token=" + token, so route "misPedidos" gives
        // base + "pedido/misPedidos?token=...". A null body makes Volley send a GET.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Util.getBackendUri() + "pedido/" + ruta + "?token=" + Util.getToken(), null,
                listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Rlog.i("ERROR PEDIDO:", error.toString());
            }
        });
        VolleyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
}
