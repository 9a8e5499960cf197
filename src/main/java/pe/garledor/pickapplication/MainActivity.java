/*
 * Main screen that shows a ViewPager whose pages come from ViewPagerAdapter and checks the user's
 * phone through UsuarioController on creation. If the check reports codeCorrect false and the
 * activity is not finishing, a non-cancelable dialog asks for a mobile number. The trimmed number
 * goes to UsuarioController.guardarTelefono, and a toast then reports whether it was saved.
 */
package pe.garledor.pickapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import pe.garledor.adapters.ViewPagerAdapter;
import pe.garledor.controllers.UsuarioController;
import pe.garledor.interfaces.Listeners;

public class MainActivity extends FragmentActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        // This runs in every onCreate, so the phone check repeats each time the activity is
        // re-created, for example after rotation.
        UsuarioController.verificarTelefono(new Listeners.OnEndVerifyPhoneListener() {
            @Override
            public void onEndVerifyPhone(boolean codeCorrect) {
                // The callback can arrive after the activity has started finishing, when a dialog
                // can no longer be attached to its window.
                if (!codeCorrect && !isFinishing()) {
                    pedirTelefono();
                }
            }
        });
    }

    /**
     * Pide el celular del usuario y lo guarda en el servidor
     */
    void pedirTelefono() {
        final EditText txtTelefono = new EditText(this);
        txtTelefono.setId(R.id.txtTelefono);
        txtTelefono.setInputType(InputType.TYPE_CLASS_PHONE);
        // Because the dialog is not cancelable, Back and outside taps cannot dismiss it and only
        // Guardar closes it. The text is sent as typed after trimming, so an empty field sends "".
        new AlertDialog.Builder(this)
                .setTitle("Ingrese su número de celular")
                .setView(txtTelefono)
                .setCancelable(false)
                .setPositiveButton("Guardar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UsuarioController.guardarTelefono(txtTelefono.getText().toString().trim(), new Listeners.OnEndSavePhoneListener() {
                            @Override
                            public void onEndSavePhone(boolean phoneExists) {
                                // A true phoneExists reads as success here ("Teléfono guardado"),
                                // and false shows the failure message.
                                Toast.makeText(getApplicationContext(), phoneExists ? "Teléfono guardado" : "No se pudo guardar el teléfono",
                                        Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                })
                .show();
    }
}
