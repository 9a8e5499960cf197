package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class DetallePedidoEntregadoActivity extends android.app.Activity {
}
