/*
 * Reuses VerPedidoActivity and only overrides the title it returns.
 */
package pe.garledor.pickapplication;

public class CodigoEntregaActivity extends VerPedidoActivity {

    @Override
    String titulo() {
        return "Código de entrega";
    }
}
