/*
 * Last step of order entry. The user scans barcodes with an external scanner app, and the codes
 * collect in list. Creating the order posts the intent extras plus the codes to the backend. When
 * the flags ask for it, the origin and destination favorites are queued first as separate requests
 * built from the same extras. They are not waited for, and their replies are ignored. A successful
 * creation opens BuscandoPickerActivity with the new order id.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.pickapplication.utilities.Util;

public class LeerCodigoActivity extends Activity {

    /**
     * Scanned codes in scan order. The last one is what the remove button takes off, and the whole
     * list is sent as the "codigos" array.
     */
    ArrayList<String> list = new ArrayList<String>();
    String guardarOrigen, guardarDestino;
    TextView txtNroElementos;
    ListView listCodigos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leer_codigo);
        guardarOrigen = getIntent().getStringExtra("guardarOrigen");
        guardarDestino = getIntent().getStringExtra("guardarDestino");
        txtNroElementos = (TextView) findViewById(R.id.txtNroElementos);
        listCodigos = (ListView) findViewById(R.id.listCodigos);
        findViewById(R.id.btnEscanear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends the implicit SCAN action of the ZXing barcode scanner app; request
                    // code 0 is the one onActivityResult checks.
                    startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), 0);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Instale un lector de códigos de barras", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.btnCrearPedido).setOnClickListener(new CrearPedidoListener(this));
        findViewById(R.id.btnQuitarUltimo).setOnClickListener(new QuitarUltimoListener(this));
        renderNroElementosAndLista();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or another request code adds nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // SCAN_RESULT holds the decoded text; a code scanned twice is added twice.
            list.add(data.getStringExtra("SCAN_RESULT"));
            renderNroElementosAndLista();
        }
    }

    void renderNroElementosAndLista() {
        // Singular only for exactly one: 0 gives "0 elementos", 1 gives "1 elemento", 3 gives "3
        // elementos".
        txtNroElementos.setText(list.size() + (list.size() == 1 ? " elemento" : " elementos"));
        // A new adapter over the same list is built on every change instead of notifying an
        // existing one.
        listCodigos.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
    }

    void guardarFavoritoOrigen() {
        // Maps extras from earlier screens onto favorite field names, for example extra
        // pedido_calledesde becomes body field favoritoorigen_calle.
        enviar("favoritoorigen/guardar", campos("favoritoorigen_calle", "pedido_calledesde",
                "favoritoorigen_numerocalle", "pedido_numerocalle", "favoritoorigen_referencia", "pedido_referenciadesde",
                "favoritoorigen_distritoid", "pedido_distritodesde", "favoritoorigen_distrito", "pedido_distritodesdetxt",
                "favoritoorigen_emisor", "pedido_nombreemisor", "favoritoorigen_latitud", "pedido_latituddesde",
                "favoritoorigen_longitud", "pedido_longituddesde"), sinRespuesta);
    }

    void guardarFavoritoDestino() {
        // The destination favorite sends only the district id from pedido_distritohasta, not the
        // district text.
        enviar("favoritodestino/guardar", campos("favoritodestino_calle", "pedido_callehasta",
                "favoritodestino_numerocalle", "pedido_numerocallehasta", "favoritodestino_referencia", "pedido_referenciahasta",
                "favoritodestino_distritoid", "pedido_distritohasta", "favoritodestino_receptor", "pedido_nombrereceptor",
                "favoritodestino_personacontacto", "pedido_personacontactoreceptor",
                "favoritodestino_celular", "pedido_numeroreceptor",
                "favoritodestino_urbanizacion", "pedido_urbanizacionhasta"), sinRespuesta);
    }

    void crearPedido() {
        // The one field whose body name differs from its extra: body pedido_numerocalledesde takes
        // extra pedido_numerocalle.
        JSONObject pedido = campos("pedido_numerocalledesde", "pedido_numerocalle");
        // These keys are copied from extra to body under the same name.
        String[] iguales = {"pedido_calledesde", "pedido_referenciadesde", "pedido_distritodesde",
                "pedido_distritodesdetxt", "pedido_nombreemisor", "pedido_latituddesde", "pedido_longituddesde",
                "pedido_nombrereceptor", "pedido_personacontactoreceptor", "pedido_numeroreceptor", "pedido_callehasta",
                "pedido_numerocallehasta", "pedido_referenciahasta", "pedido_urbanizacionhasta", "pedido_distritohasta",
                "pedido_distritohastatxt"};
        try {
            for (String campo : iguales) {
                pedido.put(campo, getIntent().getStringExtra(campo));
            }
            // Two scans "A1" and "B2" become ["A1","B2"].
            pedido.put("codigos", new JSONArray(list));
        } catch (JSONException e) {
        }
        // Posted with a JSON body, so Volley sends a POST. Success is "tipo" equal to "1", with
        // the new order id in "data".
        enviar("pedido/crearPedido", pedido, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optString("tipo").equals("1")) {
                    Intent i = new Intent(getApplicationContext(), BuscandoPickerActivity.class);
                    i.putExtra("pedido_id", response.optString("data"));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), response.optString("mensaje"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Used for the two favorite saves, whose replies are not read.
     */
    Response.Listener<JSONObject> sinRespuesta = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
        }
    };

    /**
     * Pares (campo del cuerpo, extra recibido)
     */
    JSONObject campos(String... pares) {
        JSONObject o = new JSONObject();
        try {
            // Steps by two: pares[i] is the body key and pares[i + 1] the extra name, so the
            // argument count must be even. A missing extra gives null, and JSONObject.put with
            // null leaves that key out.
            for (int i = 0; i < pares.length; i += 2) {
                o.put(pares[i], getIntent().getStringExtra(pares[i + 1]));
            }
        } catch (JSONException e) {
        }
        return o;
    }

    void enviar(String ruta, JSONObject cuerpo, Response.Listener<JSONObject> listener) {
        // The token travels in the query string, even when a body is posted.
        String url = Util.getBackendUri() + ruta + "?token=" + Util.getToken();
        // No error listener is given, so a failed request reaches no callback here.
        VolleyApplication.getInstance().addToRequestQueue(new JsonObjectRequest(url, cuerpo, listener, null));
    }

    static class CrearPedidoListener implements View.OnClickListener {
        final LeerCodigoActivity activity;

        CrearPedidoListener(LeerCodigoActivity activity) {
            this.activity = activity;
        }

        /**
         * Refuses to create an order from an empty scan list. Favorites flagged "1" are saved before
         * crearPedido runs.
         */
        public void onClick(View v) {
            // Nothing is sent while the list is empty; the user only gets a notice.
            if(activity.list.size()==0){
                Toast.makeText(activity.getApplicationContext(), "Debe escanear al menos un elemento", Toast.LENGTH_SHORT).show();
            }else{

                // The flags arrive as "1" or "0" from the previous screen.
                if(activity.guardarOrigen.equals("1")){
                    activity.guardarFavoritoOrigen();
                }
                if(activity.guardarDestino.equals("1")){
                    activity.guardarFavoritoDestino();
                }
                // Queued after the favorite saves, but it does not wait for their replies.
                activity.crearPedido();
            }
        }
    }

    static class QuitarUltimoListener implements View.OnClickListener {
        final LeerCodigoActivity activity;

        QuitarUltimoListener(LeerCodigoActivity activity) {
            this.activity = activity;
        }

        /**
         * Removes the most recently scanned item and re-renders. An empty list is left untouched.
         */
        public void onClick(View v) {
            // Guards against removing from an empty list, which would throw.
            if(activity.list.size()>0){
                // Removes by index, the last position, that is the most recent scan.
                activity.list.remove(activity.list.size()-1);
                activity.renderNroElementosAndLista();
            }
        }
    }
}
