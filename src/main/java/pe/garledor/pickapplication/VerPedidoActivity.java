/*
 * Base for order-detail screens. Each subclass supplies only the title, while onCreate reads the
 * pedido_id extra, requests detallePedido/<id> through PedidoController and fills the TextViews
 * from the reply's data object. A reply whose tipo is not "1" only shows its mensaje as a toast
 * and leaves the fields as the layout set them.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.garledor.controllers.PedidoController;

/**
 * Base de las pantallas que muestran un pedido: lee pedido_id y carga su detalle
 */
public abstract class VerPedidoActivity extends Activity {

    String pedido_id;

    abstract String titulo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_pedido);
        ((TextView) findViewById(R.id.titulo)).setText(titulo());
        // Not checked: with no extra the id is null, and the path becomes "detallePedido/null".
        pedido_id = getIntent().getStringExtra("pedido_id");
        PedidoController.consultar("detallePedido/" + pedido_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!response.optString("tipo").equals("1")) {
                    Toast.makeText(getApplicationContext(), response.optString("mensaje"), Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject p = response.optJSONObject("data");
                mostrar(R.id.pedido_transportista, p.optString("pedido_transportista"));
                mostrar(R.id.pedido_nombrereceptor, p.optString("pedido_nombrereceptor"));
                mostrar(R.id.pedido_codigocorto, p.optString("pedido_codigocorto"));
                mostrar(R.id.pedido_fechaentrega, p.optString("pedido_fechaentrega"));
                // A newline follows each code and trim drops the last one, so ["A1","B2"] gives
                // "A1\nB2"; a missing or empty array leaves the text empty.
                String codigos = "";
                JSONArray lista = p.optJSONArray("codigos");
                for (int i = 0; lista != null && i < lista.length(); i++) {
                    codigos += lista.optString(i) + "\n";
                }
                mostrar(R.id.codigos, codigos.trim());
            }
        });
    }

    void mostrar(int id, String texto) {
        ((TextView) findViewById(id)).setText(texto);
    }
}
