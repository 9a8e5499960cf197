/*
 * Collects a new user's name, surname, email, mobile, DNI and key, validates them and posts them
 * as JSON to a fixed registration endpoint. RegistrarListener does the work: it checks
 * connectivity, looks up the six fields into the activity's EditText fields, toasts each failed
 * check and, only when every check passes, fills a Usuario, shows a blocking progress dialog and
 * queues a Volley request. The reply comes back through RegistroRespuestaListener or
 * RegistroErrorListener. Both reach the activity through the listener that created them and
 * dismiss its shared pDialog. procesarRespuesta closes the screen only when the server's tipo is
 * "1".
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.helpers.AlertDialogManager;
import pe.garledor.helpers.ConnectionDetector;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Usuario;
import pe.garledor.pickapplication.utilities.Rlog;

/**
 * The listeners are static nested classes that hold an explicit activity reference and write
 * straight into these package-private fields.
 */
public class RegisterActivity extends Activity {

    /**
     * Replaced by a new ConnectionDetector on every Registrar click.
     */
    ConnectionDetector cd;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * The six EditText fields stay null until the first Registrar click made while connected,
     * because they are looked up there and not in onCreate.
     */
    EditText usuario_nombre;
    EditText usuario_apellidos;
    EditText usuario_email;
    EditText usuario_movil;
    EditText usuario_clave;
    EditText usuario_dni;
    /**
     * Rebuilt on each request that passes validation; it holds the untrimmed values that are also
     * put in the request body.
     */
    Usuario usuario;
    /**
     * Created anew for each request, and whichever response listener runs dismisses the dialog
     * this field holds at that moment.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findViewById(R.id.btnCerrar).setOnClickListener(new CerrarListener(this));
        findViewById(R.id.btnRegistrar).setOnClickListener(new RegistrarListener(this));
    }

    boolean isEmailValid(String email) {
        // Matches the whole string against Android's EMAIL_ADDRESS pattern; the caller passes
        // untrimmed text, so a valid address followed by a space fails here even though it passed
        // the blank check.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * tipo "1": usuario creado, se cierra el registro; si no, se muestra el mensaje del servidor
     */
    void procesarRespuesta(JSONObject response) {
        // optString gives "" for a missing key, so a reply without mensaje shows an empty toast,
        // and one without tipo counts as a failure that leaves the form open for another try.
        Toast.makeText(getApplicationContext(), response.optString("mensaje"), Toast.LENGTH_LONG).show();
        if (response.optString("tipo").equals("1")) {
            finish();
        }
    }

    /**
     * Bound to btnCerrar in onCreate.
     */
    static class CerrarListener implements View.OnClickListener {
        final RegisterActivity activity;

        CerrarListener(RegisterActivity activity) {
            this.activity = activity;
        }

        /**
         * Closes registration without sending anything.
         */
        public void onClick(View view) {
        	activity.finish();
        }
    }

    /**
     * Bound to btnRegistrar; one instance serves every click and passes itself to the response
     * listeners so they can reach the activity.
     */
    static class RegistrarListener implements View.OnClickListener {
        final RegisterActivity activity;

        RegistrarListener(RegisterActivity activity) {
            this.activity = activity;
        }

        /**
         * Connectivity is checked first; when offline, an alert is shown and no field is read. Every
         * check runs, so all problems are toasted together, and the request is sent only if none
         * failed.
         */
        public void onClick(View view) {
            activity.cd = new ConnectionDetector(activity);
            if (activity.cd.isConnectingToInternet()) {
                // For example, an empty name plus an eight-digit mobile sets this twice, shows two
                // toasts and sends nothing.
                boolean errors = false;
                activity.usuario_nombre = (EditText) activity.findViewById(R.id.usuario_nombre);
                activity.usuario_apellidos = (EditText) activity.findViewById(R.id.usuario_apellidos);
                activity.usuario_email = (EditText) activity.findViewById(R.id.usuario_email);
                activity.usuario_movil = (EditText) activity.findViewById(R.id.usuario_movil);
                activity.usuario_clave = (EditText) activity.findViewById(R.id.usuario_clave);
                activity.usuario_dni = (EditText) activity.findViewById(R.id.usuario_dni);

                // The value is trimmed, so whitespace-only input counts as empty.
                if (activity.usuario_nombre.getText().toString().trim().equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "El nombre es requerido", Toast.LENGTH_LONG).show();
                    errors = true;
                }

                if (activity.usuario_apellidos.getText().toString().trim().equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "El apellidos es requerido",
                            Toast.LENGTH_LONG).show();
                    errors = true;

                }

                if (activity.usuario_email.getText().toString().trim().equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "El email es requerido.", Toast.LENGTH_LONG).show();
                    errors = true;

                } else if (!activity.isEmailValid(activity.usuario_email.getText().toString())) {
                    Toast.makeText(activity.getApplicationContext(), "El email es inválido.",
                            Toast.LENGTH_LONG).show();
                    errors = true;
                }

                if (activity.usuario_movil.getText().toString().trim().equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "El celular es requerido", Toast.LENGTH_LONG).show();
                    errors = true;
                } else if (activity.usuario_movil.getText().toString().trim().length() != 9) {
                    Toast.makeText(activity.getApplicationContext(), "La longitud del celular debe ser de 9 digitos",
                            Toast.LENGTH_LONG).show();
                    errors = true;
                }

                // The DNI only has to be non-blank; no length or format is checked.
                if (activity.usuario_dni.getText().toString().trim().equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "El DNI es requerido", Toast.LENGTH_LONG).show();
                    errors = true;
                }

                if (activity.usuario_clave.getText().toString().trim().equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "La clave es requerida", Toast.LENGTH_LONG).show();
                    errors = true;
                } else if (activity.usuario_clave.getText().toString().length() < 4) {
                    Toast.makeText(activity.getApplicationContext(), "La clave debe tener como minimo 4 dígitos",
                            Toast.LENGTH_LONG).show();
                    errors = true;
                }


                if (!errors) {
                    // Stored and sent exactly as typed, without trimming.
                    activity.usuario = new Usuario();
                    activity.usuario.setUsuario_nombre(activity.usuario_nombre.getText().toString());
                    activity.usuario.setUsuario_apellidos(activity.usuario_apellidos.getText().toString());
                    activity.usuario.setUsuario_email(activity.usuario_email.getText().toString());
                    activity.usuario.setUsuario_movil(activity.usuario_movil.getText().toString());
                    activity.usuario.setUsuario_clave(activity.usuario_clave.getText().toString());
                    activity.usuario.setUsuario_dni(activity.usuario_dni.getText().toString());
                    // Every registration from this screen sends usuario_tipo "2".
                    activity.usuario.setUsuario_tipo("2");
                    // Shown before the request is queued, so it is already up when either response
                    // listener calls dismiss on it.
                    activity.pDialog = new ProgressDialog(activity);
                    activity.pDialog.setMessage("Cargando ...");
                    activity.pDialog.setIndeterminate(false);
                    // The non-cancelable dialog blocks the screen until one of the response listeners
                    // dismisses it.
                    activity.pDialog.setCancelable(false);
                    activity.pDialog.show();

                    // Keys mirror the Usuario fields one to one, including usuario_tipo, and the
                    // values are read back from usuario rather than from the EditText fields.
                    JSONObject params = new JSONObject();

                    try {
                        params.put("usuario_nombre", activity.usuario.getUsuario_nombre());
                        params.put("usuario_apellidos", activity.usuario.getUsuario_apellidos());
                        params.put("usuario_email", activity.usuario.getUsuario_email());
                        params.put("usuario_movil", activity.usuario.getUsuario_movil());
                        params.put("usuario_clave", activity.usuario.getUsuario_clave());
                        params.put("usuario_tipo", activity.usuario.getUsuario_tipo());
                        params.put("usuario_dni", activity.usuario.getUsuario_dni());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The endpoint is fixed here and does not go through Util.getBackendUri.
                    String URLRegistrar = "https://mobile.courier.example/app/m/rest/usuario/usuario";
                    // Because a JSON body is passed, Volley sends this request as a POST.
                    JsonObjectRequest request = new JsonObjectRequest(URLRegistrar, params,
                            new RegistroRespuestaListener(this), new RegistroErrorListener(this));

                    // Queued through VolleyApplication's instance, so onClick returns at once and
                    // the outcome arrives later through one of the two listeners.
                    VolleyApplication.getInstance().addToRequestQueue(request);
                }
            } else {
                activity.alert.showAlertDialog(activity, "Internet Connection Error",
                        "Por favor , tiene que conectarse a Internet", false);
            }
        }

        /**
         * Receives replies that Volley parsed as JSON; the reply's tipo, not the HTTP outcome,
         * decides whether registration succeeded.
         */
        static class RegistroRespuestaListener implements Response.Listener<JSONObject> {
            final RegistrarListener listener;

            RegistroRespuestaListener(RegistrarListener listener) {
                this.listener = listener;
            }

            /**
             * The progress dialog is dismissed before procesarRespuesta handles the server reply.
             */
            public void onResponse(JSONObject response) {
                Rlog.i("RESPONSE REGISTER:", response.toString());
                // Order matters here, because procesarRespuesta may call finish() and the dialog
                // is closed before that can happen.
                listener.activity.pDialog.dismiss();
                listener.activity.procesarRespuesta(response);
            }
        }

        /**
         * Receives Volley failures such as no response or a body that is not JSON; there is no
         * retry, and the form keeps its values for another attempt.
         */
        static class RegistroErrorListener implements Response.ErrorListener {
            final RegistrarListener listener;

            RegistroErrorListener(RegistrarListener listener) {
                this.listener = listener;
            }

            /**
             * Closes the blocking dialog, logs and tells the user that the server could not be reached.
             */
            public void onErrorResponse(VolleyError error) {
                // Once the blocking dialog is gone, the user can press Registrar again.
                listener.activity.pDialog.dismiss();
                Rlog.i("ERROR LOGIN:", error.toString());
                Toast.makeText(listener.activity.getApplicationContext(), "No se pudo conectar con el servidor", Toast.LENGTH_LONG).show();
            }
        }
    }
}
