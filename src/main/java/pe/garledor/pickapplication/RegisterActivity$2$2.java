package pe.garledor.pickapplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import pe.garledor.pickapplication.utilities.Rlog;

class RegisterActivity$2$2 implements Response.ErrorListener {
    final RegisterActivity$2 listener;

    RegisterActivity$2$2(RegisterActivity$2 register_2) {
        this.listener = register_2;
    }

    /**
     * Closes the blocking dialog and only logs. The user gets no message on failure.
     */
    public void onErrorResponse(VolleyError error) {
        listener.activity.pDialog.dismiss();
        Rlog.i("ERROR LOGIN:", error.toString());
    }
}
