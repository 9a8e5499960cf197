/*
 * Builds order rows from a list of string maps. For each key in from, getView finds the view whose
 * id name equals the key and writes the map value into it, and for the pedido_estado key it also
 * sets the marker icon and the state label. In state "2" the key icon becomes visible, and
 * clicking it opens CodigoEntregaActivity with that row's pedido_id. The to array is only handed
 * to SimpleAdapter, since binding here goes by id names.
 */
package pe.garledor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.garledor.controls.CusFntTextView;
import pe.garledor.pickapplication.BuildConfig;
import pe.garledor.pickapplication.CodigoEntregaActivity;
import pe.garledor.pickapplication.R;

public class CustomMisPedidosArrayAdapter extends SimpleAdapter {

    private final Context context;

    /**
     * Kept so getView can read rows by position; each element is cast to HashMap<String, String>,
     * so callers must supply string-to-string HashMaps.
     */
    private final List<? extends Map<String, ?>> data;

    /**
     * Each key doubles as a view id name in the row layout, e.g. "pedido_estado" binds to
     * R.id.pedido_estado.
     */
    private final String[] from;

    public final int layout;

    public CustomMisPedidosArrayAdapter(Context context, List<? extends Map<String, ?>> data, int layout,
                                        String[] from, int[] to) {
        super(context,data,layout,from,to);
        this.context = context;
        this.data = data;
        this.from = from;
        this.layout = layout;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so no state from an
        // earlier row carries over and the key icon only differs from the layout default in state
        // "2".
        View rowView = inflater.inflate(layout, parent, false);
        final HashMap<String, String> map = (HashMap<String, String>) data.get(position);
        for (final String s : from){
            // getIdentifier looks up the name in the package of BuildConfig and returns 0 when no
            // id has that name, so each key in from must name a TextView in the layout.
            int resID = context.getResources().getIdentifier(s, "id", BuildConfig.class.getPackage().getName());
            ((TextView) rowView.findViewById(resID)).setText(map.get(s));

            // The state value is compared as a string, and only "2", "3" and "4" change the marker
            // and label.
            if ("pedido_estado".equals(s)) {
                if (map.get(s).equals("3")){
                    ((ImageView) rowView.findViewById(R.id.marcador)).setImageResource(R.drawable.icon_user_en_transito);
                    ((CusFntTextView) rowView.findViewById(R.id.pedido_estadotxt)).setText("En Tránsito");
                }
                if (map.get(s).equals("2")){
                    ((ImageView) rowView.findViewById(R.id.marcador)).setImageResource(R.drawable.icon_user_reservado_pendiente);
                    ((CusFntTextView) rowView.findViewById(R.id.pedido_estadotxt)).setText("En Despacho");
                    rowView.findViewById(R.id.key).setVisibility(View.VISIBLE);
                    rowView.findViewById(R.id.key).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // map is final so the listener captures this row's map and reads its
                            // pedido_id at click time.
                            Intent i = new Intent(context.getApplicationContext(), CodigoEntregaActivity.class);
                            i.putExtra( "pedido_id" ,  map.get("pedido_id"));
                            // NEW_TASK is required because the context may not be an Activity, and
                            // starting an activity from a non-Activity context needs this flag.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }
                    });
                }
                if (map.get(s).equals("4")) {
                    ((ImageView) rowView.findViewById(R.id.marcador)).setImageResource(R.drawable.icon_user_entregado);
                    ((CusFntTextView) rowView.findViewById(R.id.pedido_estadotxt)).setText("Entregado");
                }
            }
        }
        return rowView;
    }
}
