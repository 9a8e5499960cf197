package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class CodigoEntregaActivity extends android.app.Activity {
}
