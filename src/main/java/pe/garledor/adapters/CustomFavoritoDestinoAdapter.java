/*
 * Shows a list of saved destination favorites. The activity passes a List of FavoritoDestino, and
 * the count, item and id calls index straight into it. getView copies ten string fields of the
 * entry at each position into the matching TextViews of a list_item_favorito_destino row. The list
 * is held as given, so changes the caller makes to it show on the next redraw.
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
import pe.garledor.objetos.FavoritoDestino;
import pe.garledor.pickapplication.R;

public class CustomFavoritoDestinoAdapter extends BaseAdapter {

    /**
     * Used only to obtain the layout inflater on the first getView.
     */
    private Activity activity;
    /**
     * Fetched on the first getView and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Backing data that getCount and getItem read directly, so it must not be null.
     */
    private List<FavoritoDestino> items;
    ImageLoader imageLoader = VolleyApplication.getInstance().getImageLoader();

    public CustomFavoritoDestinoAdapter(Activity activity, List<FavoritoDestino> items) {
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
        // Recycled rows are reused as they are; all ten fields are overwritten below, so no text
        // from a previous position survives.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_favorito_destino, null);

        TextView txtFavoritoDestinoCalleid = (TextView) convertView.findViewById(R.id.favoritodestino_calleid);
        TextView txtFavoritoDestinoNumerocalle = (TextView) convertView.findViewById(R.id.favoritodestino_numerocalle);
        TextView txtFavoritoDestinoReferencia = (TextView) convertView.findViewById(R.id.favoritodestino_referencia);
        TextView txtFavoritoDestinoDistritoid = (TextView) convertView.findViewById(R.id.favoritodestino_distritoid);
        TextView txtFavoritoDestinoReceptor = (TextView) convertView.findViewById(R.id.favoritodestino_receptor);
        TextView txtFavoritoDestinoPersonaContacto = (TextView) convertView.findViewById(R.id.favoritodestino_personacontacto);
        TextView txtFavoritoDestinoCelular = (TextView) convertView.findViewById(R.id.favoritodestino_celular);
        TextView txtFavoritoDestinoUrbanizacion = (TextView) convertView.findViewById(R.id.favoritodestino_urbanizacion);
        TextView txtFavoritoDestinoCallevalue = (TextView) convertView.findViewById(R.id.favoritodestino_callevalue);
        TextView txtFavoritoDestinoCalle = (TextView) convertView.findViewById(R.id.favoritodestino_calle);

        // Entry at the position the ListView asked for; a position outside the list throws from
        // the list.
        FavoritoDestino m = items.get(position);

        txtFavoritoDestinoCalleid.setText(m.getFavoritodestino_calleid());

        txtFavoritoDestinoNumerocalle.setText(m.getFavoritodestino_numerocalle());

        txtFavoritoDestinoReferencia.setText(m.getFavoritodestino_referencia());

        txtFavoritoDestinoDistritoid.setText(m.getFavoritodestino_distritoid());

        txtFavoritoDestinoReceptor.setText(m.getFavoritodestino_receptor());

        txtFavoritoDestinoPersonaContacto.setText(m.getFavoritodestino_personacontacto());

        txtFavoritoDestinoCelular.setText(m.getFavoritodestino_celular());

        txtFavoritoDestinoUrbanizacion.setText(m.getFavoritodestino_urbanizacion());

        txtFavoritoDestinoCallevalue.setText(m.getFavoritodestino_callevalue());

        txtFavoritoDestinoCalle.setText(m.getFavoritodestino_calle());

        return convertView;
    }

}
