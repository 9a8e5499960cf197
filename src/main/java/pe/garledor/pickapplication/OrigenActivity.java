package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class OrigenActivity extends android.app.Activity {
    android.widget.Spinner spinnerDistrito;
    android.widget.AutoCompleteTextView pedido_calle;
    android.widget.EditText txtNumeroCalle;
    android.widget.Button btnIngresarDestino;
    boolean validacion;
    String pedido_distritodesde = "", pedido_distritodesdetxt, pedido_nombreemisor, pedido_numerocalle, pedido_referenciadesde, pedido_latituddesde, pedido_longituddesde;
}
