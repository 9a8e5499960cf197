/*
 * Shows the shared order-detail screen under the title for a picker on the way.
 */
package pe.garledor.pickapplication;

public class PickerEnCaminoActivity extends VerPedidoActivity {

    @Override
    String titulo() {
        return "Picker en camino";
    }
}
