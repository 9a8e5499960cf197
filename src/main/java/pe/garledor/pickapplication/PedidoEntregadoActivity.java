package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class PedidoEntregadoActivity extends android.app.Activity {
    android.widget.LinearLayout linearLayoutDetalleOrigen;
    android.widget.Button buttonVerOrigen;
    String pedido_id;
}
