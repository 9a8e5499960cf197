package pe.garledor.pickapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import pe.garledor.helpers.AlertDialogManager;
import pe.garledor.helpers.ConnectionDetector;
import pe.garledor.objetos.Usuario;

public class RegisterActivity extends Activity {

    ConnectionDetector cd;
    AlertDialogManager alert = new AlertDialogManager();
    EditText usuario_nombre;
    EditText usuario_apellidos;
    EditText usuario_email;
    EditText usuario_movil;
    EditText usuario_clave;
    EditText usuario_dni;
    Usuario usuario;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findViewById(R.id.btnCerrar).setOnClickListener(new RegisterActivity$1(this));
        findViewById(R.id.btnRegistrar).setOnClickListener(new RegisterActivity$2(this));
    }

    boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * tipo "1": usuario creado, se cierra el registro; si no, se muestra el mensaje del servidor
     */
    void procesarRespuesta(JSONObject response) {
        Toast.makeText(getApplicationContext(), response.optString("mensaje"), Toast.LENGTH_LONG).show();
        if (response.optString("tipo").equals("1")) {
            finish();
        }
    }
}
