/*
 * Shows a list of saved origin favorites. The activity passes a List of FavoritoOrigen, and the
 * count, item and id calls index straight into it. getView copies eight fields of the entry at
 * each position, including latitude and longitude as text, into the matching TextViews of a
 * list_item_favorito_origen row.
 */
package pe.garledor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.FavoritoOrigen;
import pe.garledor.pickapplication.R;

public class CustomFavoritoOrigenAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Fetched on the first getView and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Held as given and read directly by getCount and getItem, so it must not be null.
     */
    private List<FavoritoOrigen> items;
    ImageLoader imageLoader = VolleyApplication.getInstance().getImageLoader();

    public CustomFavoritoOrigenAdapter(Activity activity, List<FavoritoOrigen> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Recycled rows are reused; all eight fields are overwritten below, so nothing from a
        // previous position remains.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_favorito_origen, null);

        TextView txtFavoritoOrigenCalle = (TextView) convertView.findViewById(R.id.favoritoorigen_calle);
        TextView txtFavoritoOrigenNumerocalle = (TextView) convertView.findViewById(R.id.favoritoorigen_numerocalle);
        TextView txtFavoritoOrigenReferencia = (TextView) convertView.findViewById(R.id.favoritoorigen_referencia);
        TextView txtFavoritoOrigenDistritoid = (TextView) convertView.findViewById(R.id.favoritoorigen_distritoid);
        TextView txtFavoritoOrigenDistrito = (TextView) convertView.findViewById(R.id.favoritoorigen_distrito);
        TextView txtFavoritoOrigenEmisor = (TextView) convertView.findViewById(R.id.favoritoorigen_emisor);
        TextView txtFavoritoOrigenLatitud = (TextView) convertView.findViewById(R.id.favoritoorigen_latitud);
        TextView txtFavoritoOrigenLongitud = (TextView) convertView.findViewById(R.id.favoritoorigen_longitud);

        // Entry at the requested position; a position outside the list throws from the list.
        FavoritoOrigen m = items.get(position);

        txtFavoritoOrigenCalle.setText(m.getFavoritoorigen_calle());

        txtFavoritoOrigenNumerocalle.setText(m.getFavoritoorigen_numerocalle());

        txtFavoritoOrigenReferencia.setText(m.getFavoritoorigen_referencia());

        txtFavoritoOrigenDistritoid.setText(m.getFavoritoorigen_distritoid());

        txtFavoritoOrigenDistrito.setText(m.getFavoritoorigen_distrito());

        txtFavoritoOrigenEmisor.setText(m.getFavoritoorigen_emisor());

        txtFavoritoOrigenLatitud.setText(m.getFavoritoorigen_latitud());

        txtFavoritoOrigenLongitud.setText(m.getFavoritoorigen_longitud());

        return convertView;

    }

}
