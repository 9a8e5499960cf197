package pe.garledor.dialogs;
// PLACEHOLDER: to be replaced by the real class
public class DialogCancelarPedido extends android.app.Dialog {
    public DialogCancelarPedido(android.app.Activity activity, String pedido_id) { super(activity); }
    void eliminarPedido() {}
}
