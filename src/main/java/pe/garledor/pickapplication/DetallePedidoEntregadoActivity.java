/*
 * Reuses VerPedidoActivity and only overrides the title it returns.
 */
package pe.garledor.pickapplication;

public class DetallePedidoEntregadoActivity extends VerPedidoActivity {

    @Override
    String titulo() {
        return "Detalle del pedido";
    }
}
