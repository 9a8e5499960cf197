package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class PickerEnCaminoActivity extends android.app.Activity {
}
