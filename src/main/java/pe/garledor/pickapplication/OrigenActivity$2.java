package pe.garledor.pickapplication;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class OrigenActivity$2 implements TextWatcher {
    final OrigenActivity activity;
    final EditText txtNombreEmisor;
    final EditText txtReferencia;

    OrigenActivity$2(OrigenActivity origenactivity, EditText edittext, EditText edittext2) {
        this.activity = origenactivity;
        this.txtNombreEmisor = edittext;
        this.txtReferencia = edittext2;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Enables the button when a district is set, this field is non-empty and the sender name is
     * non-empty. Otherwise it disables only if the reference is empty, so a filled reference keeps
     * the button's current state.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.pedido_distritodesde.equals("") && s.length() > 0 && this.txtNombreEmisor.getText().length() > 0) {
            activity.btnIngresarDestino.setEnabled(true);
        } else if (this.txtReferencia.getText().length() == 0) {
            activity.btnIngresarDestino.setEnabled(false);
        }
    }
}
