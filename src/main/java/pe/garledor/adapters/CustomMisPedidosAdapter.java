/*
 * Shows the user's orders. Each Pedido at a position fills a list_item_mis_pedidos row with its
 * id, receiver, carrier and state code. The state code then picks the marker icon, the state label
 * and whether the key icon and short delivery code are visible. Rows are recycled through
 * convertView, so getView rewrites the fields of a reused row.
 */
package pe.garledor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import pe.garledor.controls.CusFntTextView;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Pedido;
import pe.garledor.pickapplication.R;

public class CustomMisPedidosAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Fetched on the first getView and reused for every later row.
     */
    private LayoutInflater inflater;
    private List<Pedido> items;
    ImageLoader imageLoader = VolleyApplication.getInstance().getImageLoader();

    public CustomMisPedidosAdapter(Activity activity, List<Pedido> items) {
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
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_mis_pedidos, null);

        TextView txtPedidoId = (TextView) convertView.findViewById(R.id.pedido_id);
        TextView txtPedidoNombreReceptor = (TextView) convertView.findViewById(R.id.pedido_nombrereceptor);
        TextView txtPedidoTransportista = (TextView) convertView.findViewById(R.id.pedido_transportista);
        TextView txtPedidoEstado = (TextView) convertView.findViewById(R.id.pedido_estado);
        ImageView marcador = (ImageView)convertView.findViewById(R.id.marcador);
        // The found view is cast to CusFntTextView, so the layout must use that class at
        // pedido_estadotxt.
        TextView estadotxt = (CusFntTextView) convertView.findViewById(R.id.pedido_estadotxt);
        ImageView key = (ImageView)convertView.findViewById(R.id.key);
        final TextView codigocorto = (TextView)convertView.findViewById(R.id.pedido_codigocorto);

        Pedido m = items.get(position);

        txtPedidoId.setText(m.getPedido_id());

        txtPedidoNombreReceptor.setText(m.getPedido_nombrereceptor());

        txtPedidoTransportista.setText(m.getPedido_transportistaid());

        txtPedidoEstado.setText(m.getPedido_estado());

        // Codes are compared as strings; a code other than "2", "3" or "4" changes none of the
        // marker, label or visibility, so those views keep whatever the layout or a recycled row
        // last held.
        if(m.getPedido_estado().equals("3")){

            key.setVisibility(View.GONE);
            codigocorto.setVisibility(View.GONE);

            marcador.setImageResource(R.drawable.icon_user_en_transito);
            estadotxt.setText("En Tránsito");
        }

        // State "2" is the only one that shows the key icon and the short code, e.g. an order in
        // dispatch shows its codigocorto next to the key.
        if(m.getPedido_estado().equals("2")){

            marcador.setImageResource(R.drawable.icon_user_reservado_pendiente);
            estadotxt.setText("En Despacho");
            key.setVisibility(View.VISIBLE);
            codigocorto.setVisibility(View.VISIBLE);
            codigocorto.setText(m.getPedido_codigocorto());

        }

        // State "4" shows the delivered icon and label and hides the key and code, as state "3"
        // does.
        if(m.getPedido_estado().equals("4")){

            marcador.setImageResource(R.drawable.icon_user_entregado);
            estadotxt.setText("Entregado");
            key.setVisibility(View.GONE);
            codigocorto.setVisibility(View.GONE);
        }

        return convertView;
    }

}
