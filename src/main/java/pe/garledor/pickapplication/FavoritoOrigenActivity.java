/*
 * Shows the user's saved origin favorites and returns the tapped one to the caller as an activity
 * result. The list is bound to the adapter before the backend request goes out. The response then
 * appends each entry to that same list and notifies the adapter. An empty result shows the
 * no-favorites view. devolver copies the chosen favorite's fields into result extras and finishes
 * the screen.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.garledor.adapters.CustomFavoritoOrigenAdapter;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.FavoritoOrigen;
import pe.garledor.pickapplication.utilities.Util;

public class FavoritoOrigenActivity extends Activity {

    /**
     * Shared by the adapter and the click handler, so a ListView position indexes straight into
     * it.
     */
    List<FavoritoOrigen> favoritos = new ArrayList<FavoritoOrigen>();
    CustomFavoritoOrigenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorito_origen);
        ListView lista = (ListView) findViewById(R.id.listFavoritosOrigen);
        // The adapter gets the list while it is still empty; later additions show only after
        // notifyDataSetChanged.
        adapter = new CustomFavoritoOrigenAdapter(this, favoritos);
        lista.setAdapter(adapter);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                devolver(favoritos.get(position));
            }
        });

        // The request is sent once per creation of the activity, with the session token in the
        // query string.
        String url = Util.getBackendUri() + "favoritoorigen/listar?token=" + Util.getToken();
        JsonObjectRequest req = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                // A missing "data" array leaves the list empty, which then shows the empty-state
                // view.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    FavoritoOrigen f = new FavoritoOrigen();
                    f.setFavoritoorigen_calle(o.optString("favoritoorigen_calle"));
                    f.setFavoritoorigen_numerocalle(o.optString("favoritoorigen_numerocalle"));
                    f.setFavoritoorigen_referencia(o.optString("favoritoorigen_referencia"));
                    f.setFavoritoorigen_distritoid(o.optString("favoritoorigen_distritoid"));
                    f.setFavoritoorigen_distrito(o.optString("favoritoorigen_distrito"));
                    f.setFavoritoorigen_emisor(o.optString("favoritoorigen_emisor"));
                    f.setFavoritoorigen_latitud(o.optString("favoritoorigen_latitud"));
                    // optString puts "" for any absent key, so each returned favorite has all
                    // eight values set.
                    f.setFavoritoorigen_longitud(o.optString("favoritoorigen_longitud"));
                    favoritos.add(f);
                }
                // Needed because the list was changed after it was handed to the adapter.
                adapter.notifyDataSetChanged();
                // The view is shown only when nothing was loaded and hidden otherwise.
                findViewById(R.id.txtSinFavoritos).setVisibility(favoritos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, null);
        VolleyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Devuelve el origen elegido a OrigenActivity
     */
    void devolver(FavoritoOrigen f) {
        // An intent without a target, used only to carry the result extras back.
        Intent i = new Intent();
        i.putExtra("favoritoorigen_calle", f.getFavoritoorigen_calle());
        i.putExtra("favoritoorigen_numerocalle", f.getFavoritoorigen_numerocalle());
        i.putExtra("favoritoorigen_referencia", f.getFavoritoorigen_referencia());
        i.putExtra("favoritoorigen_distritoid", f.getFavoritoorigen_distritoid());
        i.putExtra("favoritoorigen_distrito", f.getFavoritoorigen_distrito());
        i.putExtra("favoritoorigen_emisor", f.getFavoritoorigen_emisor());
        i.putExtra("favoritoorigen_latitud", f.getFavoritoorigen_latitud());
        i.putExtra("favoritoorigen_longitud", f.getFavoritoorigen_longitud());
        // The caller must read the same favoritoorigen_* keys. Leaving with back keeps the default
        // canceled result, which carries no data.
        setResult(RESULT_OK, i);
        finish();
    }
}
