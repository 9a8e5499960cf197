package pe.garledor.pickapplication;

import android.app.Activity;
import android.os.Bundle;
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
        pedido_id = getIntent().getStringExtra("pedido_id");
        linearLayoutDetalleOrigen = (LinearLayout) findViewById(R.id.linearLayoutDetalleOrigen);
        buttonVerOrigen = (Button) findViewById(R.id.buttonVerOrigen);
        buttonVerOrigen.setOnClickListener(new PedidoEntregadoActivity$1(this));
        findViewById(R.id.btnVerDetalle).setOnClickListener(new PedidoEntregadoActivity$2(this));
        // Datos del origen, visibles con el boton Ver
        PedidoController.consultar("detallePedido/" + pedido_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optString("tipo").equals("1")) {
                    JSONObject p = response.optJSONObject("data");
                    ((TextView) findViewById(R.id.origen_calle)).setText(p.optString("pedido_calledesde"));
                    ((TextView) findViewById(R.id.origen_numero)).setText(p.optString("pedido_numerocalledesde"));
                    ((TextView) findViewById(R.id.origen_referencia)).setText(p.optString("pedido_referenciadesde"));
                }
            }
        });
    }
}
