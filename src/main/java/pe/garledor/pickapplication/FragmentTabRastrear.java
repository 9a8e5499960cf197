/*
 * Tab that lists the user's orders. Every time it resumes it requests "misPedidos" through
 * PedidoController. Each returned order becomes a map of four display fields, and the maps are
 * bound to the list with CustomMisPedidosArrayAdapter. from and to are parallel arrays that map
 * JSON keys to row views.
 */
package pe.garledor.pickapplication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import pe.garledor.adapters.CustomMisPedidosArrayAdapter;
import pe.garledor.controllers.PedidoController;

public class FragmentTabRastrear extends Fragment {

    /**
     * Parallel with to: the key at index i is shown in the view at index i, and the same keys are
     * read from each order's JSON.
     */
    static final String[] from = {"pedido_id", "pedido_nombrereceptor", "pedido_transportista", "pedido_estado"};
    static final int[] to = {R.id.pedido_id, R.id.pedido_nombrereceptor, R.id.pedido_transportista, R.id.pedido_estado};

    ListView listaPedidos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_rastrear, container, false);
        // Kept in a field so the response callback can bind the adapter after the request returns.
        listaPedidos = (ListView) rootView.findViewById(R.id.listaPedidos);
        return rootView;
    }

    /**
     * Los pedidos se cargan de nuevo cada vez que se reanuda la pestaña
     */
    @Override
    public void onResume() {
        super.onResume();
        PedidoController.consultar("misPedidos", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray pedidos = response.optJSONArray("data");
                // The response can arrive after the fragment has left its activity, and returning
                // then avoids using a null activity. A missing "data" array leaves the list
                // already on screen unchanged.
                if (getActivity() == null || pedidos == null) {
                    return;
                }
                ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < pedidos.length(); i++) {
                    JSONObject p = pedidos.optJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    for (String campo : from) {
                        // optString stores "" for absent fields, so every map has all four keys.
                        map.put(campo, p.optString(campo));
                    }
                    data.add(map);
                }
                // The empty view is set on each load, so an empty order list shows the no-orders
                // text.
                listaPedidos.setEmptyView(getView().findViewById(R.id.txtSinPedidos));
                listaPedidos.setAdapter(new CustomMisPedidosArrayAdapter(getActivity(), data, R.layout.list_item_mis_pedidos, from, to));
            }
        });
    }
}
