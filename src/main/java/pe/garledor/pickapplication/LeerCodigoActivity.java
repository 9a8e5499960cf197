package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class LeerCodigoActivity extends android.app.Activity {
    java.util.ArrayList<String> list = new java.util.ArrayList<String>();
    String guardarOrigen, guardarDestino;
    void guardarFavoritoOrigen() {}
    void guardarFavoritoDestino() {}
    void crearPedido() {}
    void renderNroElementosAndLista() {}
}
