/*
 * Collects the pickup origin of an order, which is then passed with its coordinates to
 * DatosEnvioActivity. The origin is made of a district from a spinner filled by the backend, a
 * street from an autocomplete, a street number, a reference and a sender name. The spinner's first
 * item is a placeholder with id "-1", and choosing a district stores its id and name in fields
 * that three text watchers read to enable or disable the continue button. Coordinates are set only
 * when a favorite origin comes back through onActivityResult with request code 0, which also fills
 * the form. The continue listener checks the street and district, copies the text fields into the
 * pedido_ fields and starts the next screen.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.garledor.adapters.CalleDistritoAutoCompleteAdapter;
import pe.garledor.controls.CusFntAutocompleteTextView;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Distrito;
import pe.garledor.pickapplication.utilities.Rlog;
import pe.garledor.pickapplication.utilities.Util;

public class OrigenActivity extends Activity {

    Spinner spinnerDistrito;
    CusFntAutocompleteTextView pedido_calle;
    EditText txtNumeroCalle;
    Button btnIngresarDestino;
    /**
     * Set to true at the start of every continue click and cleared by each failed check, so it
     * reflects only the current click.
     */
    boolean validacion;
    /**
     * pedido_distritodesde starts as "", which the watchers read as no district. Once the spinner
     * reports the placeholder as selected, it holds "-1", which passes the watchers' equals("")
     * test, so only the continue listener rejects "-1". The latitude and longitude stay null
     * unless a favorite origin is returned.
     */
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
        // The button starts disabled and is enabled only by one of the text watchers.
        btnIngresarDestino.setEnabled(false);

        distritos = new ArrayAdapter<Distrito>(this, android.R.layout.simple_spinner_item);
        distritos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The placeholder takes position 0, and loaded districts are appended after it, so each
        // district's spinner position is its index in the response plus one.
        distritos.add(new Distrito("Seleccione distrito", "-1"));
        spinnerDistrito.setAdapter(distritos);
        spinnerDistrito.setOnItemSelectedListener(new DistritoSelectedListener(this));
        // Suggestions for the street field come from CalleDistritoAutoCompleteAdapter.
        pedido_calle.setAdapter(new CalleDistritoAutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line));

        // Each watcher listens to one field but reads the others, so the button state depends on
        // whichever field changed last.
        txtNumeroCalle.addTextChangedListener(new NumeroCalleWatcher(this, txtNombreEmisor, txtReferencia));
        txtReferencia.addTextChangedListener(new ReferenciaWatcher(this, txtNombreEmisor));
        txtNombreEmisor.addTextChangedListener(new NombreEmisorWatcher(this, txtReferencia));
        findViewById(R.id.btnFavoritosOrigen).setOnClickListener(new FavoritosOrigenListener(this));
        btnIngresarDestino.setOnClickListener(new IngresarDestinoListener(this));
        // Issued after the adapter is attached to the spinner, so the loaded districts show up in
        // the visible list.
        cargarDistritos();
    }

    void cargarDistritos() {
        // The session token is sent as a query parameter. With a null body, Volley sends this
        // request as GET.
        String url = Util.getBackendUri() + "distrito/consultarDistrito/?token=" + Util.getToken();
        JsonObjectRequest req = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                // A missing or non-array data skips the loop, leaving only the placeholder. The
                // error listener is null, so a failed request also leaves just the placeholder.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject d = data.optJSONObject(i);
                    // ArrayAdapter.add notifies the spinner by default, so each district appears
                    // as soon as it is added.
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
        // DatosEnvioActivity is also started with request code 0, so a RESULT_OK from it takes
        // this path too.
        if (requestCode != 0 || resultCode != RESULT_OK) {
            return;
        }
        // Every item is compared, including the placeholder, and the last match wins. If the
        // districts have not loaded yet or the extra is missing, nothing matches and the selection
        // stays as it is.
        for (int i = 0; i < distritos.getCount(); i++) {
            if (distritos.getItem(i).getDistrito_id().equals(data.getStringExtra("favoritoorigen_distritoid"))) {
                // The selection listener then stores this district's id and name in
                // pedido_distritodesde and pedido_distritodesdetxt.
                spinnerDistrito.setSelection(i);
            }
        }
        pedido_latituddesde = data.getStringExtra("favoritoorigen_latitud");
        pedido_longituddesde = data.getStringExtra("favoritoorigen_longitud");
        // Setting text fires the text watchers, so filling the form from a favorite can enable the
        // continue button.
        pedido_calle.setText(data.getStringExtra("favoritoorigen_calle"));
        txtNumeroCalle.setText(data.getStringExtra("favoritoorigen_numerocalle"));
        ((EditText) findViewById(R.id.pedido_referenciadesde)).setText(data.getStringExtra("favoritoorigen_referencia"));
        ((EditText) findViewById(R.id.pedido_nombreemisor)).setText(data.getStringExtra("favoritoorigen_emisor"));
    }

    static class DistritoSelectedListener implements AdapterView.OnItemSelectedListener {
        final OrigenActivity activity;

        DistritoSelectedListener(OrigenActivity activity) {
            this.activity = activity;
        }

        /**
         * Reads the spinner's current selection rather than position. The stored district id is what
         * the text watchers test against "".
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Distrito distrito = (Distrito) activity.spinnerDistrito.getSelectedItem();
            // Choosing the placeholder stores "-1" and its label here, not "".
            activity.pedido_distritodesde = distrito.getDistrito_id();
            activity.pedido_distritodesdetxt = distrito.getDistrito_nombre();
            Rlog.i("Valor de distrito", activity.pedido_distritodesdetxt);
        }

        /**
         * The previously stored district values stay as they were.
         */
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    static class NumeroCalleWatcher implements TextWatcher {
        final OrigenActivity activity;
        final EditText txtNombreEmisor;
        final EditText txtReferencia;

        NumeroCalleWatcher(OrigenActivity activity, EditText txtNombreEmisor, EditText txtReferencia) {
            this.activity = activity;
            this.txtNombreEmisor = txtNombreEmisor;
            this.txtReferencia = txtReferencia;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Enables the button when a district is set, this field is non-empty and the sender name is
         * non-empty. Otherwise it disables only if the reference is empty, so a filled reference keeps
         * the button's current state.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, with district "15" set, number "12" just typed, sender empty and
            // reference "casa", neither branch runs and the button keeps its state.
            if (!activity.pedido_distritodesde.equals("") && s.length() > 0 && this.txtNombreEmisor.getText().length() > 0) {
                activity.btnIngresarDestino.setEnabled(true);
            } else if (this.txtReferencia.getText().length() == 0) {
                activity.btnIngresarDestino.setEnabled(false);
            }
        }
    }

    static class ReferenciaWatcher implements TextWatcher {
        final OrigenActivity activity;
        final EditText txtNombreEmisor;

        ReferenciaWatcher(OrigenActivity activity, EditText txtNombreEmisor) {
            this.activity = activity;
            this.txtNombreEmisor = txtNombreEmisor;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Same rule as the reference watcher, except the fallback disables only when the street number
         * is empty.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, with district set, reference "casa" typed and sender "Ana", the button
            // is enabled even if the street number is empty.
            if (!activity.pedido_distritodesde.equals("") && s.length() > 0 && this.txtNombreEmisor.getText().length() > 0) {
                activity.btnIngresarDestino.setEnabled(true);
            } else if (activity.txtNumeroCalle.getText().length() == 0) {
                activity.btnIngresarDestino.setEnabled(false);
            }
        }
    }

    static class NombreEmisorWatcher implements TextWatcher {
        final OrigenActivity activity;
        final EditText txtReferencia;

        NombreEmisorWatcher(OrigenActivity activity, EditText txtReferencia) {
            this.activity = activity;
            this.txtReferencia = txtReferencia;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Disables when there is no district, this field is empty, or both the reference and the
         * street number are empty. Otherwise it enables.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, with district set, sender "Ana", and both reference and number empty,
            // the button is disabled. Filling either of those two fields makes it pass.
            if (activity.pedido_distritodesde.equals("") || s.length() <= 0 || (this.txtReferencia.getText().length() <= 0 && activity.txtNumeroCalle.getText().length() <= 0)) {
                activity.btnIngresarDestino.setEnabled(false);
            } else {
                activity.btnIngresarDestino.setEnabled(true);
            }
        }
    }

    static class FavoritosOrigenListener implements View.OnClickListener {
        final OrigenActivity activity;

        FavoritosOrigenListener(OrigenActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens the favorite-origin picker with request code 0. The activity handles the result.
         */
        public void onClick(View v) {
            Intent i = new Intent(activity, FavoritoOrigenActivity.class);
            // Request code 0 matches the check in onActivityResult, which fills the form from the
            // returned extras.
            activity.startActivityForResult(i, 0);
        }
    }

    static class IngresarDestinoListener implements View.OnClickListener {
        final OrigenActivity activity;

        IngresarDestinoListener(OrigenActivity activity) {
            this.activity = activity;
        }

        /**
         * validacion is reset on every click. Both checks always run, so two toasts can appear
         * together.
         */
        public void onClick(View v) {
            activity.validacion = true;
            // Also rejects the lookup placeholder. The comparison is exact, so this text must match
            // the placeholder character for character.
            if (activity.pedido_calle.getText().toString().equals("")||activity.pedido_calle.getText().toString().equals("Bucando direccion ...")) {
                activity.validacion = false;
                Toast.makeText(activity.getApplicationContext(), "La calle no debe de estar vacía", Toast.LENGTH_LONG).show();
            }
            // The placeholder is always in the adapter, so there is always a selected item to
            // cast.
            Distrito distrito = (Distrito) activity.spinnerDistrito.getSelectedItem();

            // An id of "-1" means no district has been chosen.
            if (distrito.getDistrito_id().equals("-1")) {
                activity.validacion = false;
                Toast.makeText(activity.getApplicationContext(), "Por favor, seleccione distrito", Toast.LENGTH_LONG).show();
            }
            if (activity.validacion) {

                // The analytics event fires only after validation passes.
                VolleyApplication.getInstance().trackEvent("Pedido","Continuar","Ingreso de datos de origen");

                // The views are looked up again by id, and only the text present at click time is
                // copied into the pedido_ fields.
                EditText editTextPedidoNombreEmisor = (EditText)activity.findViewById(R.id.pedido_nombreemisor);
                activity.pedido_nombreemisor = editTextPedidoNombreEmisor.getText().toString();

                EditText editTextPedidoNumeroCalle = (EditText)activity.findViewById(R.id.pedido_numerocalle);
                activity.pedido_numerocalle = editTextPedidoNumeroCalle.getText().toString();

                EditText editTextPedidoreferencia = (EditText)activity.findViewById(R.id.pedido_referenciadesde);
                activity.pedido_referenciadesde = editTextPedidoreferencia.getText().toString();
                Intent i = new Intent(activity.getApplicationContext(), DatosEnvioActivity.class);
                // If no favorite origin was chosen, the coordinates are sent as null extras.
                i.putExtra("pedido_latituddesde", activity.pedido_latituddesde);
                i.putExtra("pedido_longituddesde", activity.pedido_longituddesde);
                i.putExtra("pedido_distritodesde", activity.pedido_distritodesde);
                i.putExtra("pedido_distritodesdetxt", activity.pedido_distritodesdetxt);
                // The same street text is sent under two keys, pedido_calledesde and pedido_calle.
                i.putExtra("pedido_calledesde", activity.pedido_calle.getText().toString());
                i.putExtra("pedido_calle", activity.pedido_calle.getText().toString());
                i.putExtra("pedido_referenciadesde", activity.pedido_referenciadesde);
                i.putExtra("pedido_nombreemisor",activity.pedido_nombreemisor);
                i.putExtra("pedido_numerocalle",activity.pedido_numerocalle);
                // This also uses request code 0, so its RESULT_OK goes through the favorite-origin
                // handling in onActivityResult.
                activity.startActivityForResult(i, 0);
            }
        }
    }
}
