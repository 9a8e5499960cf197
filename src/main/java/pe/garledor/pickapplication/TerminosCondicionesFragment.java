/*
 * Terms-and-conditions screen. Accepting sets the shared static acepto flag and then calls
 * mostrarFragment on the host; declining opens a DialogCancelarEula. The host must be a
 * LoginActivity, or the cast throws ClassCastException.
 */
package pe.garledor.pickapplication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pe.garledor.dialogs.DialogCancelarEula;

public class TerminosCondicionesFragment extends Fragment {

    /**
     * Static, so it outlives this fragment and is shared by every instance; BaseTest resets it to
     * false before each test.
     */
    public static boolean acepto = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terminos_condiciones, container, false);
        rootView.findViewById(R.id.btnAcepto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acepto = true;
                ((LoginActivity) getActivity()).mostrarFragment();
            }
        });
        rootView.findViewById(R.id.btnNoAcepto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCancelarEula(getActivity()).show();
            }
        });
        return rootView;
    }
}
