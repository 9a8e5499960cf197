package pe.garledor.pickapplication;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Distrito;

class OrigenActivity$6 implements View.OnClickListener {
    final OrigenActivity activity;

    OrigenActivity$6(OrigenActivity origenactivity) {
        this.activity = origenactivity;
    }

    /**
     * validacion is reset on every click. Both checks always run, so two toasts can appear
     * together.
     */
    public void onClick(View v) {
        activity.validacion = true;
        // Also rejects the lookup placeholder. The comparison is exact, so this text must match
        // the placeholder character for character.
        if (activity.pedido_calle.getText().toString().equals("")||activity.pedido_calle.getText().toString().equals("Bucando direccion ...")) {
            activity.validacion = false;
            Toast.makeText(activity.getApplicationContext(), "La calle no debe de estar vacía", Toast.LENGTH_LONG).show();
        }
        Distrito distrito = (Distrito) activity.spinnerDistrito.getSelectedItem();

        // An id of "-1" means no district has been chosen.
        if (distrito.getDistrito_id().equals("-1")) {
            activity.validacion = false;
            Toast.makeText(activity.getApplicationContext(), "Por favor, seleccione distrito", Toast.LENGTH_LONG).show();
        }
        if (activity.validacion) {

            // The analytics event fires only after validation passes.
            VolleyApplication.getInstance().trackEvent("Pedido","Continuar","Ingreso de datos de origen");

            EditText editTextPedidoNombreEmisor = (EditText)activity.findViewById(R.id.pedido_nombreemisor);
            activity.pedido_nombreemisor = editTextPedidoNombreEmisor.getText().toString();

            EditText editTextPedidoNumeroCalle = (EditText)activity.findViewById(R.id.pedido_numerocalle);
            activity.pedido_numerocalle = editTextPedidoNumeroCalle.getText().toString();

            EditText editTextPedidoreferencia = (EditText)activity.findViewById(R.id.pedido_referenciadesde);
            activity.pedido_referenciadesde = editTextPedidoreferencia.getText().toString();
            Intent i = new Intent(activity.getApplicationContext(), DatosEnvioActivity.class);
            i.putExtra("pedido_latituddesde", activity.pedido_latituddesde);
            i.putExtra("pedido_longituddesde", activity.pedido_longituddesde);
            i.putExtra("pedido_distritodesde", activity.pedido_distritodesde);
            i.putExtra("pedido_distritodesdetxt", activity.pedido_distritodesdetxt);
            // The same street text is sent under two keys, pedido_calledesde and pedido_calle.
            i.putExtra("pedido_calledesde", activity.pedido_calle.getText().toString());
            i.putExtra("pedido_calle", activity.pedido_calle.getText().toString());
            i.putExtra("pedido_referenciadesde", activity.pedido_referenciadesde);
            i.putExtra("pedido_nombreemisor",activity.pedido_nombreemisor);
            i.putExtra("pedido_numerocalle",activity.pedido_numerocalle);
            activity.startActivityForResult(i, 0);
        }
    }
}
