package pe.garledor.pickapplication;

import com.android.volley.Response;

import org.json.JSONObject;

import pe.garledor.pickapplication.utilities.Rlog;

class RegisterActivity$2$1 implements Response.Listener<JSONObject> {
    final RegisterActivity$2 listener;

    RegisterActivity$2$1(RegisterActivity$2 register_2) {
        this.listener = register_2;
    }

    /**
     * The progress dialog is dismissed before procesarRespuesta handles the server reply.
     */
    public void onResponse(JSONObject response) {
        Rlog.i("RESPONSE REGISTER:", response.toString());
        listener.activity.pDialog.dismiss();
        listener.activity.procesarRespuesta(response);
    }
}
