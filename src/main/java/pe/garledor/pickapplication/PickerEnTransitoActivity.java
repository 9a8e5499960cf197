package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class PickerEnTransitoActivity extends android.app.Activity {
}
