package pe.garledor.pickapplication;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class OrigenActivity$4 implements TextWatcher {
    final OrigenActivity activity;
    final EditText txtReferencia;

    OrigenActivity$4(OrigenActivity origenactivity, EditText edittext) {
        this.activity = origenactivity;
        this.txtReferencia = edittext;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Disables when there is no district, this field is empty, or both the reference and the
     * street number are empty. Otherwise it enables.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.pedido_distritodesde.equals("") || s.length() <= 0 || (this.txtReferencia.getText().length() <= 0 && activity.txtNumeroCalle.getText().length() <= 0)) {
            activity.btnIngresarDestino.setEnabled(false);
        } else {
            activity.btnIngresarDestino.setEnabled(true);
        }
    }
}
