package pe.garledor.pickapplication;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import pe.garledor.pickapplication.utilities.Rlog;

class RegisterActivity$2$2 implements Response.ErrorListener {
    final RegisterActivity$2 listener;

    RegisterActivity$2$2(RegisterActivity$2 register_2) {
        this.listener = register_2;
    }

    /**
     * Closes the blocking dialog, logs and tells the user that the server could not be reached.
     */
    public void onErrorResponse(VolleyError error) {
        listener.activity.pDialog.dismiss();
        Rlog.i("ERROR LOGIN:", error.toString());
        Toast.makeText(listener.activity.getApplicationContext(), "No se pudo conectar con el servidor", Toast.LENGTH_LONG).show();
    }
}
