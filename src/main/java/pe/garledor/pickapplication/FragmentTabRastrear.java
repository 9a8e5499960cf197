package pe.garledor.pickapplication;
// PLACEHOLDER: to be replaced by the real class
public class FragmentTabRastrear extends android.support.v4.app.Fragment {
}
