/*
 * Delivered-order screen for the pedido_id passed in the launching intent. It asks
 * PedidoController for detallePedido/<id> and, when tipo is "1", writes the origin street, number
 * and reference from data into three text views. The Ver button toggles the origin block, and the
 * detail button opens DetallePedidoEntregadoActivity for the same id.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONObject;

import pe.garledor.controllers.PedidoController;

public class PedidoEntregadoActivity extends Activity {

    String pedido_id;
    LinearLayout linearLayoutDetalleOrigen;
    Button buttonVerOrigen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido_entregado);
        // If the extra is missing this is null, and string concatenation then builds the path
        // "detallePedido/null".
        pedido_id = getIntent().getStringExtra("pedido_id");
        linearLayoutDetalleOrigen = (LinearLayout) findViewById(R.id.linearLayoutDetalleOrigen);
        buttonVerOrigen = (Button) findViewById(R.id.buttonVerOrigen);
        buttonVerOrigen.setOnClickListener(new VerOrigenListener(this));
        findViewById(R.id.btnVerDetalle).setOnClickListener(new VerDetalleListener(this));
        // Datos del origen, visibles con el boton Ver
        PedidoController.consultar("detallePedido/" + pedido_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any other tipo, including a missing one that optString reads as "", leaves the
                // three views as the layout defines them.
                if (response.optString("tipo").equals("1")) {
                    JSONObject p = response.optJSONObject("data");
                    ((TextView) findViewById(R.id.origen_calle)).setText(p.optString("pedido_calledesde"));
                    ((TextView) findViewById(R.id.origen_numero)).setText(p.optString("pedido_numerocalledesde"));
                    ((TextView) findViewById(R.id.origen_referencia)).setText(p.optString("pedido_referenciadesde"));
                }
            }
        });
    }

    static class VerOrigenListener implements View.OnClickListener {
        final PedidoEntregadoActivity activity;

        VerOrigenListener(PedidoEntregadoActivity activity) {
            this.activity = activity;
        }

        /**
         * Toggles the origin details. Collapsed shows "Ver" with no icon; expanded shows only an up
         * arrow. The layout is looked up again on every click.
         */
        public void onClick(View view) {
            activity.linearLayoutDetalleOrigen = (LinearLayout) activity.findViewById(R.id.linearLayoutDetalleOrigen);
            // The first click depends on the block's visibility as set in the layout. If it starts
            // visible, the first click collapses it.
            if (activity.linearLayoutDetalleOrigen.getVisibility() == View.VISIBLE) {
                activity.linearLayoutDetalleOrigen.setVisibility(View.GONE);
                activity.buttonVerOrigen.setText("Ver");
                // All zeros remove every compound drawable, clearing the arrow set while expanded.
                activity.buttonVerOrigen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                activity.linearLayoutDetalleOrigen.setVisibility(View.VISIBLE);
                // The first argument is the left position, so the up arrow appears to the left of
                // the now empty text.
                activity.buttonVerOrigen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up, 0, 0, 0);
                activity.buttonVerOrigen.setText("");
            }
        }
    }

    static class VerDetalleListener implements View.OnClickListener {
        final PedidoEntregadoActivity activity;

        VerDetalleListener(PedidoEntregadoActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens the detail screen for the same pedido_id, with request code 0.
         */
        public void onClick(View v) {
            Intent i = new Intent(activity.getApplicationContext(), DetallePedidoEntregadoActivity.class);
            // The same pedido_id read from the launching intent is forwarded, null included.
            i.putExtra("pedido_id",activity.pedido_id);
            activity.startActivityForResult(i, 0);
        }
    }
}
