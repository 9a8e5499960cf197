package pe.garledor.pickapplication;

import android.content.Intent;
import android.view.View;

class PedidoEntregadoActivity$2 implements View.OnClickListener {
    final PedidoEntregadoActivity activity;

    PedidoEntregadoActivity$2(PedidoEntregadoActivity pedidoentregadoactivity) {
        this.activity = pedidoentregadoactivity;
    }

    /**
     * Opens the detail screen for the same pedido_id, with request code 0.
     */
    public void onClick(View v) {
        Intent i = new Intent(activity.getApplicationContext(), DetallePedidoEntregadoActivity.class);
        i.putExtra("pedido_id",activity.pedido_id);
        activity.startActivityForResult(i, 0);
    }
}
