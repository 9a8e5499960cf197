/*
 * Collects the recipient and destination address for a new order. The fields can be filled from
 * the user's saved destination favorites. Everything is then sent on to LeerCodigoActivity. The
 * district id is tracked apart from the district text, in distritoId. It is set by picking an
 * autocomplete suggestion or by loading a favorite. continuar checks three required fields, then
 * copies the extras this screen was started with, the destination fields and two save-as-favorite
 * flags into the next intent.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.garledor.adapters.CalleDistritoAutoCompleteAdapter;
import pe.garledor.adapters.CustomFavoritoDestinoAdapter;
import pe.garledor.adapters.DistritosAutoCompleteAdapter;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.FavoritoDestino;
import pe.garledor.pickapplication.utilities.Util;

public class DatosEnvioActivity extends Activity {

    EditText txtReceptor, txtContacto, txtCelular, txtNumero, txtReferencia, txtUrbanizacion;
    AutoCompleteTextView txtCalle, txtDistrito;
    CheckBox chkGuardarOrigen, chkGuardarDestino;
    DistritosAutoCompleteAdapter distritosAdapter;
    /**
     * Stays "" until a district suggestion is picked or a favorite is loaded; typing a district
     * name by hand does not change it.
     */
    String distritoId = "";
    /**
     * Refilled on every favorites load; dialog row positions index into this list.
     */
    List<FavoritoDestino> favoritos = new ArrayList<FavoritoDestino>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_envio);
        txtReceptor = (EditText) findViewById(R.id.pedido_nombrereceptor);
        txtContacto = (EditText) findViewById(R.id.pedido_personacontactoreceptor);
        txtCelular = (EditText) findViewById(R.id.pedido_numeroreceptor);
        txtCalle = (AutoCompleteTextView) findViewById(R.id.pedido_callehasta);
        txtNumero = (EditText) findViewById(R.id.pedido_numerocallehasta);
        txtReferencia = (EditText) findViewById(R.id.pedido_referenciahasta);
        txtUrbanizacion = (EditText) findViewById(R.id.pedido_urbanizacionhasta);
        txtDistrito = (AutoCompleteTextView) findViewById(R.id.pedido_distritohastatxt);
        chkGuardarOrigen = (CheckBox) findViewById(R.id.chkGuardarOrigen);
        chkGuardarDestino = (CheckBox) findViewById(R.id.chkGuardarDestino);

        // The street and district fields each get their own suggestion adapter; only the district
        // adapter is kept in a field, because its results are read back on click.
        txtCalle.setAdapter(new CalleDistritoAutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line));
        distritosAdapter = new DistritosAutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line);
        txtDistrito.setAdapter(distritosAdapter);
        txtDistrito.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is looked up in the adapter's resultadosList to read that
                // suggestion's district id.
                distritoId = distritosAdapter.resultadosList.get(position).getDistrito_id();
            }
        });
        findViewById(R.id.btnFavoritosDestino).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarFavoritos();
            }
        });
        findViewById(R.id.btnLeerCodigos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continuar();
            }
        });
    }

    /**
     * Fetches the destination favorites each time the button is pressed and shows them in a list
     * dialog. A response without a "data" array still opens the dialog, with no rows.
     */
    void cargarFavoritos() {
        String url = Util.getBackendUri() + "favoritodestino/listar?token=" + Util.getToken();
        JsonObjectRequest req = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                // Clearing first stops repeated presses from piling up entries from earlier loads.
                favoritos.clear();
                // The null check sits in the loop condition, so a missing array simply skips the
                // loop.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    FavoritoDestino f = new FavoritoDestino();
                    f.setFavoritodestino_calleid(o.optString("favoritodestino_calleid"));
                    f.setFavoritodestino_numerocalle(o.optString("favoritodestino_numerocalle"));
                    f.setFavoritodestino_referencia(o.optString("favoritodestino_referencia"));
                    f.setFavoritodestino_distritoid(o.optString("favoritodestino_distritoid"));
                    f.setFavoritodestino_receptor(o.optString("favoritodestino_receptor"));
                    f.setFavoritodestino_personacontacto(o.optString("favoritodestino_personacontacto"));
                    f.setFavoritodestino_celular(o.optString("favoritodestino_celular"));
                    f.setFavoritodestino_urbanizacion(o.optString("favoritodestino_urbanizacion"));
                    // Each JSON key is copied into the setter of the same name; an absent key
                    // becomes "" through optString.
                    f.setFavoritodestino_callevalue(o.optString("favoritodestino_callevalue"));
                    f.setFavoritodestino_calle(o.optString("favoritodestino_calle"));
                    favoritos.add(f);
                }
                // The dialog is built inside the response, so it appears only once the list has
                // arrived.
                new AlertDialog.Builder(DatosEnvioActivity.this)
                        .setTitle("Destinos favoritos")
                        .setAdapter(new CustomFavoritoDestinoAdapter(DatosEnvioActivity.this, favoritos),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the tapped row's position, and it matches the
                                        // list index because the adapter was built from favoritos.
                                        llenarDestino(favoritos.get(which));
                                    }
                                })
                        .show();
            }
        }, null);
        VolleyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * El favorito solo guarda el id del distrito: el texto del distrito queda vacio
     */
    void llenarDestino(FavoritoDestino f) {
        txtReceptor.setText(f.getFavoritodestino_receptor());
        txtContacto.setText(f.getFavoritodestino_personacontacto());
        txtCelular.setText(f.getFavoritodestino_celular());
        txtCalle.setText(f.getFavoritodestino_calle());
        txtNumero.setText(f.getFavoritodestino_numerocalle());
        txtReferencia.setText(f.getFavoritodestino_referencia());
        txtUrbanizacion.setText(f.getFavoritodestino_urbanizacion());
        // Also replaces any id chosen earlier from the autocomplete with the favorite's stored id.
        txtDistrito.setText("");
        distritoId = f.getFavoritodestino_distritoid();
    }

    void continuar() {
        // Only receiver, mobile and street are required. Each value is trimmed, so input of only
        // spaces counts as empty. Contact, number, reference, urbanization and district may stay
        // blank.
        if (texto(txtReceptor).equals("") || texto(txtCelular).equals("") || texto(txtCalle).equals("")) {
            Toast.makeText(getApplicationContext(), "Ingrese receptor, celular y calle", Toast.LENGTH_LONG).show();
            return;
        }
        Intent i = new Intent(getApplicationContext(), LeerCodigoActivity.class);
        // Copies every extra this activity was started with before adding the destination keys.
        // Any incoming key with the same name as one below is overwritten.
        i.putExtras(getIntent());
        i.putExtra("pedido_nombrereceptor", texto(txtReceptor));
        i.putExtra("pedido_personacontactoreceptor", texto(txtContacto));
        i.putExtra("pedido_numeroreceptor", texto(txtCelular));
        i.putExtra("pedido_callehasta", texto(txtCalle));
        i.putExtra("pedido_numerocallehasta", texto(txtNumero));
        i.putExtra("pedido_referenciahasta", texto(txtReferencia));
        i.putExtra("pedido_urbanizacionhasta", texto(txtUrbanizacion));
        // The id in distritoId and the typed district text are sent as two separate extras, and
        // either may be empty.
        i.putExtra("pedido_distritohasta", distritoId);
        i.putExtra("pedido_distritohastatxt", texto(txtDistrito));
        // The flags are the strings "1" or "0"; LeerCodigoActivity compares them with "1" to
        // decide which favorites to save.
        i.putExtra("guardarOrigen", chkGuardarOrigen.isChecked() ? "1" : "0");
        i.putExtra("guardarDestino", chkGuardarDestino.isChecked() ? "1" : "0");
        startActivity(i);
    }

    /**
     * AutoCompleteTextView extends EditText, so this also reads the street and district fields.
     */
    String texto(EditText campo) {
        return campo.getText().toString().trim();
    }
}
