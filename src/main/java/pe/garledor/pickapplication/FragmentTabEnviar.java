/*
 * Tab fragment with a single send button that opens OrigenActivity.
 */
package pe.garledor.pickapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTabEnviar extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_tab_enviar, container, false);
        rootView.findViewById(R.id.btnEnviar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new OrigenActivity is started on every press, with no extras.
                startActivity(new Intent(getActivity(), OrigenActivity.class));
            }
        });
        return rootView;
    }
}
