package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class DatosEnvioActivity extends android.app.Activity {
}
