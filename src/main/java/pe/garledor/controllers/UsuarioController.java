/*
 * Static wrappers around two backend user calls that report a boolean to an optional listener.
 * Each builds a URL from Util's backend base and token and queues a body-less JsonObjectRequest,
 * which Volley sends as a GET. The listener receives true only when the response has "tipo" equal
 * to "1" and "data" equal to "1". Any other values, a missing key or a network error give false,
 * and a null listener receives nothing.
 */
package pe.garledor.controllers;

import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.interfaces.Listeners;
import pe.garledor.pickapplication.utilities.Util;

public class UsuarioController {


    /**
     * Asks the backend whether the current user's phone is verified; the answer arrives
     * asynchronously on the listener.
     */
    public static void verificarTelefono(@Nullable Listeners.OnEndVerifyPhoneListener mOnEndVerifyPhoneListener){

        String URL_NUEVO = Util.getBackendUri()+"usuario/verificarTelefono?token="+Util.getToken();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(URL_NUEVO, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (mOnEndVerifyPhoneListener == null) {
                            return;
                        }
                        try {
                            // A "tipo" other than "1" is treated as a failed call, whatever "data"
                            // holds.
                            if(response.getString("tipo").equals("1")){
                                if(response.getString("data").equals("1"))
                                    mOnEndVerifyPhoneListener.onEndVerifyPhone(true);
                                else
                                    mOnEndVerifyPhoneListener.onEndVerifyPhone(false);
                            }else{
                                mOnEndVerifyPhoneListener.onEndVerifyPhone(false);
                            }
                        } catch (JSONException e) {
                            // A JSONException, such as a missing "tipo" or "data" key, is reported
                            // as false rather than as an error.
                            mOnEndVerifyPhoneListener.onEndVerifyPhone(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mOnEndVerifyPhoneListener != null) {
                    mOnEndVerifyPhoneListener.onEndVerifyPhone(false);
                }
            }
        });

        VolleyApplication.getInstance().clearCache();
        VolleyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }




    /**
     * Sends telefono as a path segment, for example "987654321" gives
     * ".../usuario/guardarTelefono/987654321?token=..."; the listener learns whether the backend
     * accepted it.
     */
    public static void guardarTelefono(String telefono,@Nullable Listeners.OnEndSavePhoneListener listener){

        String URL_NUEVO = Util.getBackendUri()+"usuario/guardarTelefono/"+telefono+"?token="+Util.getToken();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(URL_NUEVO, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (listener == null) {
                            return;
                        }
                        try {
                            // Same decision as verificarTelefono: only "tipo" "1" with "data" "1"
                            // yields true.
                            if(response.getString("tipo").equals("1")){
                                if(response.getString("data").equals("1"))
                                    listener.onEndSavePhone(true);
                                else
                                    listener.onEndSavePhone(false);
                            }else{
                                listener.onEndSavePhone(false);
                            }
                        } catch (JSONException e) {
                            listener.onEndSavePhone(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors report false, so a non-null listener gets exactly one
                // callback per request.
                if (listener != null) {
                    listener.onEndSavePhone(false);
                }
            }
        });

        VolleyApplication.getInstance().clearCache();
        VolleyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

}
