package pe.garledor.pickapplication;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class OrigenActivity$3 implements TextWatcher {
    final OrigenActivity activity;
    final EditText txtNombreEmisor;

    OrigenActivity$3(OrigenActivity origenactivity, EditText edittext) {
        this.activity = origenactivity;
        this.txtNombreEmisor = edittext;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Same rule as the reference watcher, except the fallback disables only when the street number
     * is empty.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!activity.pedido_distritodesde.equals("") && s.length() > 0 && this.txtNombreEmisor.getText().length() > 0) {
            activity.btnIngresarDestino.setEnabled(true);
        } else if (activity.txtNumeroCalle.getText().length() == 0) {
            activity.btnIngresarDestino.setEnabled(false);
        }
    }
}
