/*
 * Shows the shared order-detail screen under the title for an order in transit.
 */
package pe.garledor.pickapplication;

public class PickerEnTransitoActivity extends VerPedidoActivity {

    @Override
    String titulo() {
        return "Pedido en tránsito";
    }
}
