package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class BuscandoPickerActivity extends android.app.Activity {
    android.widget.Chronometer stopWatch;
    android.widget.TextView timer_label;
    android.widget.Button btnIntentarDeNuevo;
    int intentos;
    long countUp;
    String verificado = "1", pedido_id;
    void notificarPedido() {}
    void verificarPedido() {}
    void enviarPedidoDesatendido() {}
}
