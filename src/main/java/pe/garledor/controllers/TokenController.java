/*
 * Sends the device's push registration for a session token to the backend. The three token fields
 * go in a JSON body, and Volley sends a request with a body as a POST. The answer or the error is
 * only logged.
 */
package pe.garledor.controllers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Token;
import pe.garledor.pickapplication.utilities.Rlog;

public class TokenController {


    /**
     * Always returns null, because the request is only queued here and completes later on Volley's
     * callback.
     */
    public JSONObject updateGCM(Token t){



        JSONObject json = new JSONObject();

        try {

            json.put("token_value",t.getToken_value());
            json.put("token_gcm",t.getToken_gcm());
            json.put("token_device",t.getToken_device());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The session token value appears twice in the URL, once as the path segment after
        // updateGCM3 and once as the token query parameter.
        JsonObjectRequest jsonRequest = new JsonObjectRequest("https://mobile.backend.example/app/api/rest/token/updateGCM3/"+t.getToken_value()+"?token="+t.getToken_value(), json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Rlog.i("RESPONSE ACTUALIZAR TOKEN:", response.toString());
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                Rlog.i("ERROR ACTUALIZANDO TOKEN:", error.toString());
            }
        });

        VolleyApplication.getInstance().addToRequestQueue(jsonRequest);


        return null;

    }

}
