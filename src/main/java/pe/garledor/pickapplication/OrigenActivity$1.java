package pe.garledor.pickapplication;

import android.view.View;
import android.widget.AdapterView;

import pe.garledor.objetos.Distrito;
import pe.garledor.pickapplication.utilities.Rlog;

class OrigenActivity$1 implements AdapterView.OnItemSelectedListener {
    final OrigenActivity activity;

    OrigenActivity$1(OrigenActivity origenactivity) {
        this.activity = origenactivity;
    }

    /**
     * Reads the spinner's current selection rather than position. The stored district id is what
     * the text watchers test against "".
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Distrito distrito = (Distrito) activity.spinnerDistrito.getSelectedItem();
        activity.pedido_distritodesde = distrito.getDistrito_id();
        activity.pedido_distritodesdetxt = distrito.getDistrito_nombre();
        Rlog.i("Valor de distrito", activity.pedido_distritodesdetxt);
    }

    /**
     * The previously stored district values stay as they were.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
