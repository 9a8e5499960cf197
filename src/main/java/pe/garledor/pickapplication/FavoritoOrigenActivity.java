package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class FavoritoOrigenActivity extends android.app.Activity {
}
