package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.garledor.adapters.CalleDistritoAutoCompleteAdapter;
import pe.garledor.controls.CusFntAutocompleteTextView;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Distrito;
import pe.garledor.pickapplication.utilities.Util;

public class OrigenActivity extends Activity {

    Spinner spinnerDistrito;
    CusFntAutocompleteTextView pedido_calle;
    EditText txtNumeroCalle;
    Button btnIngresarDestino;
    boolean validacion;
    String pedido_distritodesde = "", pedido_distritodesdetxt, pedido_nombreemisor, pedido_numerocalle,
            pedido_referenciadesde, pedido_latituddesde, pedido_longituddesde;
    ArrayAdapter<Distrito> distritos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_origen);
        spinnerDistrito = (Spinner) findViewById(R.id.spinnerDistrito);
        pedido_calle = (CusFntAutocompleteTextView) findViewById(R.id.pedido_calle);
        txtNumeroCalle = (EditText) findViewById(R.id.pedido_numerocalle);
        EditText txtReferencia = (EditText) findViewById(R.id.pedido_referenciadesde);
        EditText txtNombreEmisor = (EditText) findViewById(R.id.pedido_nombreemisor);
        btnIngresarDestino = (Button) findViewById(R.id.btnIngresarDestino);
        btnIngresarDestino.setEnabled(false);

        distritos = new ArrayAdapter<Distrito>(this, android.R.layout.simple_spinner_item);
        distritos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        distritos.add(new Distrito("Seleccione distrito", "-1"));
        spinnerDistrito.setAdapter(distritos);
        spinnerDistrito.setOnItemSelectedListener(new OrigenActivity$1(this));
        pedido_calle.setAdapter(new CalleDistritoAutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line));

        txtNumeroCalle.addTextChangedListener(new OrigenActivity$2(this, txtNombreEmisor, txtReferencia));
        txtReferencia.addTextChangedListener(new OrigenActivity$3(this, txtNombreEmisor));
        txtNombreEmisor.addTextChangedListener(new OrigenActivity$4(this, txtReferencia));
        findViewById(R.id.btnFavoritosOrigen).setOnClickListener(new OrigenActivity$5(this));
        btnIngresarDestino.setOnClickListener(new OrigenActivity$6(this));
        cargarDistritos();
    }

    void cargarDistritos() {
        String url = Util.getBackendUri() + "distrito/consultarDistrito/?token=" + Util.getToken();
        JsonObjectRequest req = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject d = data.optJSONObject(i);
                    distritos.add(new Distrito(d.optString("distrito_nombre"), d.optString("distrito_id")));
                }
            }
        }, null);
        VolleyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Origen favorito elegido: llena el formulario, el distrito y las coordenadas
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 || resultCode != RESULT_OK) {
            return;
        }
        for (int i = 0; i < distritos.getCount(); i++) {
            if (distritos.getItem(i).getDistrito_id().equals(data.getStringExtra("favoritoorigen_distritoid"))) {
                spinnerDistrito.setSelection(i);
            }
        }
        pedido_latituddesde = data.getStringExtra("favoritoorigen_latitud");
        pedido_longituddesde = data.getStringExtra("favoritoorigen_longitud");
        pedido_calle.setText(data.getStringExtra("favoritoorigen_calle"));
        txtNumeroCalle.setText(data.getStringExtra("favoritoorigen_numerocalle"));
        ((EditText) findViewById(R.id.pedido_referenciadesde)).setText(data.getStringExtra("favoritoorigen_referencia"));
        ((EditText) findViewById(R.id.pedido_nombreemisor)).setText(data.getStringExtra("favoritoorigen_emisor"));
    }
}
