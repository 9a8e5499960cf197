package pe.garledor.pickapplication;

import android.view.View;
import android.widget.LinearLayout;

class PedidoEntregadoActivity$1 implements View.OnClickListener {
    final PedidoEntregadoActivity activity;

    PedidoEntregadoActivity$1(PedidoEntregadoActivity pedidoentregadoactivity) {
        this.activity = pedidoentregadoactivity;
    }

    /**
     * Toggles the origin details. Collapsed shows "Ver" with no icon; expanded shows only an up
     * arrow. The layout is looked up again on every click.
     */
    public void onClick(View view) {
        activity.linearLayoutDetalleOrigen = (LinearLayout) activity.findViewById(R.id.linearLayoutDetalleOrigen);
        if (activity.linearLayoutDetalleOrigen.getVisibility() == View.VISIBLE) {
            activity.linearLayoutDetalleOrigen.setVisibility(View.GONE);
            activity.buttonVerOrigen.setText("Ver");
            activity.buttonVerOrigen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            activity.linearLayoutDetalleOrigen.setVisibility(View.VISIBLE);
            activity.buttonVerOrigen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up, 0, 0, 0);
            activity.buttonVerOrigen.setText("");
        }
    }
}
