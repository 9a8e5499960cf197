/*
 * Robolectric tests for the order flow, from the main screen's tabs through OrigenActivity,
 * DatosEnvioActivity and LeerCodigoActivity to BuscandoPickerActivity. They check the extras each
 * screen hands to the next, the origin and destination favourites, and the street and district
 * autocomplete adapters. Tests that touch the backend first call sesionNueva so app requests carry
 * a token, then wait with esperar; expected values are either fixed backend data or read directly
 * with listar. Robolectric records started activities instead of launching them, so each next
 * screen is built by hand from the recorded intent.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pe.garledor.adapters.CalleDistritoAutoCompleteAdapter;
import pe.garledor.adapters.DistritosAutoCompleteAdapter;
import pe.garledor.adapters.ViewPagerAdapter;
import pe.garledor.backend.BackendServer;
import pe.garledor.objetos.Calle;
import pe.garledor.objetos.Distrito;
import pe.garledor.pickapplication.utilities.Util;

public class OrdenTest extends BaseTest {

    /**
     * Reads a list straight from the backend with the current token, so assertions compare the
     * screen with the same data the app received.
     */
    static JSONArray listar(String ruta) throws Exception {
        return llamar("GET", Util.getBackendUri() + ruta + "?token=" + Util.getToken(), null).getJSONArray("data");
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the activity through its full setup lifecycle, then waits for more than one spinner
     * entry, meaning the district list has arrived beyond the placeholder at position 0.
     */
    static OrigenActivity origen() throws Exception {
        OrigenActivity a = Robolectric.buildActivity(OrigenActivity.class).setup().get();
        esperar(() -> a.spinnerDistrito.getCount() > 1);
        return a;
    }

    @Test
    public void pestanasYBotonEnviar() throws Exception {
        sesionNueva();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPagerAdapter tabs = (ViewPagerAdapter) m.viewPager.getAdapter();
        assertEquals("Enviar", tabs.getPageTitle(0));
        assertEquals("Rastrear", tabs.getPageTitle(1));
        // Flushes tasks posted during setup before the click.
        shadowOf(Looper.getMainLooper()).idle();
        m.findViewById(R.id.btnEnviar).performClick();
        // getNextStartedActivity returns the recorded intent; no OrigenActivity is actually
        // launched.
        assertEquals(OrigenActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void origenDistritosCallesYContinuar() throws Exception {
        sesionNueva();
        OrigenActivity a = origen();
        JSONArray distritos = listar("distrito/consultarDistrito/");
        assertEquals("-1", ((Distrito) a.spinnerDistrito.getItemAtPosition(0)).getDistrito_id());
        // The spinner holds every backend district plus the placeholder whose id is "-1", and
        // position 1 is the backend's first district, so order is kept.
        assertEquals(distritos.length() + 1, a.spinnerDistrito.getCount());
        assertEquals(distritos.getJSONObject(0).getString("distrito_nombre"), a.spinnerDistrito.getItemAtPosition(1).toString());
        assertFalse(a.btnIngresarDestino.isEnabled());

        a.pedido_calle.setText("arequipa");
        CalleDistritoAutoCompleteAdapter calles = (CalleDistritoAutoCompleteAdapter) a.pedido_calle.getAdapter();
        // Typing starts the adapter's filter asynchronously, and the backend's data for this query
        // yields two suggestions.
        esperar(() -> calles.getCount() == 2);
        assertEquals("Av. Arequipa, cuadra 25, Lince", calles.getItem(0));

        a.spinnerDistrito.setSelection(1);
        // Lets the spinner's posted selection callback run before the other fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        a.pedido_calle.setText(calles.getItem(0));
        ((EditText) a.findViewById(R.id.pedido_nombreemisor)).setText("Ana");
        a.txtNumeroCalle.setText("120");
        // Setting district, street, sender and number is enough to enable the button, and the
        // extras below carry the district id and name from spinner position 1.
        assertTrue(a.btnIngresarDestino.isEnabled());
        a.btnIngresarDestino.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DatosEnvioActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("pedido_distritodesde"));
        assertEquals("Miraflores", i.getStringExtra("pedido_distritodesdetxt"));
        assertEquals("Av. Arequipa, cuadra 25, Lince", i.getStringExtra("pedido_calledesde"));
        assertEquals("120", i.getStringExtra("pedido_numerocalle"));
        assertEquals("Ana", i.getStringExtra("pedido_nombreemisor"));
    }

    @Test
    public void origenFavoritoVuelveAlFormulario() throws Exception {
        sesionNueva();
        FavoritoOrigenActivity vacio = Robolectric.buildActivity(FavoritoOrigenActivity.class).setup().get();
        // With no favourites saved yet, the empty-state text is shown.
        esperar(() -> vacio.findViewById(R.id.txtSinFavoritos).getVisibility() == View.VISIBLE);
        llamar("POST", Util.getBackendUri() + "favoritoorigen/guardar?token=" + Util.getToken(), new JSONObject()
                .put("favoritoorigen_calle", "Ca. Schell, Miraflores").put("favoritoorigen_numerocalle", "120")
                .put("favoritoorigen_referencia", "Parque").put("favoritoorigen_distritoid", "3")
                .put("favoritoorigen_distrito", "Barranco").put("favoritoorigen_emisor", "Ana")
                .put("favoritoorigen_latitud", "-12.12").put("favoritoorigen_longitud", "-77.03"));
        OrigenActivity a = origen();
        a.findViewById(R.id.btnFavoritosOrigen).performClick();
        // The favourites screen is requested for a result; the test builds it from that same
        // intent and later feeds its result back.
        Intent pedido = shadowOf(a).getNextStartedActivityForResult().intent;
        FavoritoOrigenActivity f = Robolectric.buildActivity(FavoritoOrigenActivity.class, pedido).setup().get();
        esperar(() -> f.adapter.getCount() == 1);
        ListView lista = f.findViewById(R.id.listFavoritosOrigen);
        lista.performItemClick(null, 0, 0);
        assertTrue(f.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());

        // receiveResult replays onActivityResult on the origin screen with the request intent and
        // the favourite's result intent, and idle then lets the resulting UI updates run.
        shadowOf(a).receiveResult(pedido, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ca. Schell, Miraflores", a.pedido_calle.getText().toString());
        assertEquals("120", a.txtNumeroCalle.getText().toString());
        assertEquals("Parque", texto(a, R.id.pedido_referenciadesde));
        assertEquals("Ana", texto(a, R.id.pedido_nombreemisor));
        // Every stored favourite field comes back, including district id "3", whose name the
        // spinner then shows, and both coordinates.
        assertEquals("3", a.pedido_distritodesde);
        assertEquals("Barranco", a.spinnerDistrito.getSelectedItem().toString());
        assertEquals("-12.12", a.pedido_latituddesde);
        assertEquals("-77.03", a.pedido_longituddesde);
        assertTrue(a.btnIngresarDestino.isEnabled());
    }

    @Test
    public void destinoFavoritosDistritoYCasillas() throws Exception {
        sesionNueva();
        llamar("POST", Util.getBackendUri() + "favoritodestino/guardar?token=" + Util.getToken(), new JSONObject()
                .put("favoritodestino_receptor", "Luis").put("favoritodestino_celular", "999111222")
                .put("favoritodestino_calle", "Av. José Pardo").put("favoritodestino_numerocalle", "500")
                .put("favoritodestino_distritoid", "1"));
        Intent origen = new Intent().putExtra("pedido_calledesde", "Ca. Schell").putExtra("pedido_distritodesde", "1");
        DatosEnvioActivity d = Robolectric.buildActivity(DatosEnvioActivity.class, origen).setup().get();
        d.findViewById(R.id.btnLeerCodigos).performClick();
        // With receptor, mobile and street empty, the click is refused and nothing is started.
        assertEquals("Ingrese receptor, celular y calle", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());

        d.findViewById(R.id.btnFavoritosDestino).performClick();
        // The wait covers a dialog that may appear only after the asynchronous favourites reply.
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialogo.getListView().getAdapter().getCount());
        // Choosing the only entry fills receptor, street and district id from the saved favourite,
        // along with its number "500", which is checked later in the extras.
        shadowOf(dialogo).clickOnItem(0);
        assertEquals("Luis", d.txtReceptor.getText().toString());
        assertEquals("Av. José Pardo", d.txtCalle.getText().toString());
        assertEquals("1", d.distritoId);

        d.txtDistrito.setText("barr");
        // Typing "barr" filters the district adapter down to one match.
        esperar(() -> d.distritosAdapter.getCount() == 1);
        d.txtDistrito.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        d.txtDistrito.setListSelection(0);
        // showDropDown, idle and setListSelection put the suggestion in place so performCompletion
        // picks it, replacing the favourite's district "1" with "3".
        d.txtDistrito.performCompletion();
        assertEquals("3", d.distritoId);
        d.chkGuardarOrigen.setChecked(true);
        d.findViewById(R.id.btnLeerCodigos).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(LeerCodigoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Ca. Schell", i.getStringExtra("pedido_calledesde"));
        assertEquals("Luis", i.getStringExtra("pedido_nombrereceptor"));
        assertEquals("500", i.getStringExtra("pedido_numerocallehasta"));
        assertEquals("3", i.getStringExtra("pedido_distritohasta"));
        assertEquals("Barranco", i.getStringExtra("pedido_distritohastatxt"));
        // Only the origin checkbox was ticked, so guardarOrigen is "1" and guardarDestino "0";
        // origin extras from the incoming intent pass through unchanged.
        assertEquals("1", i.getStringExtra("guardarOrigen"));
        assertEquals("0", i.getStringExtra("guardarDestino"));
    }

    @Test
    public void escanearYCrearPedido() throws Exception {
        sesionNueva();
        Intent datos = new Intent().putExtra("guardarOrigen", "1").putExtra("guardarDestino", "1")
                .putExtra("pedido_calledesde", "Ca. Schell").putExtra("pedido_numerocalle", "120")
                .putExtra("pedido_nombrereceptor", "Luis").putExtra("pedido_callehasta", "Av. José Pardo");
        LeerCodigoActivity l = Robolectric.buildActivity(LeerCodigoActivity.class, datos).setup().get();
        l.findViewById(R.id.btnCrearPedido).performClick();
        assertEquals("Debe escanear al menos un elemento", ShadowToast.getTextOfLatestToast());
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the screen turns into the install toast; switching it
        // off lets the scan intent be recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        l.findViewById(R.id.btnEscanear).performClick();
        assertEquals("Instale un lector de códigos de barras", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        l.findViewById(R.id.btnEscanear).performClick();
        Intent scan = shadowOf(l).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // Each result is delivered against the same scan intent and appends one code, giving three
        // codes in order.
        for (String codigo : new String[] {"A1", "B2", "C3"}) {
            shadowOf(l).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", codigo));
        }
        assertEquals("3 elementos", texto(l, R.id.txtNroElementos));
        assertEquals("C3", l.listCodigos.getAdapter().getItem(2));
        // Removes the last code, C3, leaving A1 and B2.
        l.findViewById(R.id.btnQuitarUltimo).performClick();
        assertEquals("2 elementos", texto(l, R.id.txtNroElementos));
        assertEquals(2, l.listCodigos.getAdapter().getCount());

        l.findViewById(R.id.btnCrearPedido).performClick();
        // A one-element array is used because the lambda may capture only effectively final
        // variables; it keeps the intent found while waiting.
        Intent[] siguiente = new Intent[1];
        esperar(() -> (siguiente[0] = shadowOf(l).getNextStartedActivity()) != null);
        assertEquals(BuscandoPickerActivity.class.getName(), siguiente[0].getComponent().getClassName());
        // The backend copy of the order holds only the remaining codes in scan order, plus the
        // origin number passed in as pedido_numerocalle.
        JSONObject pedido = BackendServer.pedido(siguiente[0].getStringExtra("pedido_id"));
        assertEquals("[\"A1\",\"B2\"]", pedido.getJSONArray("codigos").toString());
        assertEquals("120", pedido.getString("pedido_numerocalledesde"));
        assertEquals("Luis", pedido.getString("pedido_nombrereceptor"));
        // Both favourites are saved because both guardar extras were "1", and the wait covers
        // saves that finish after the navigation.
        esperar(() -> listar("favoritoorigen/listar").length() == 1 && listar("favoritodestino/listar").length() == 1);
        assertEquals("Ca. Schell", listar("favoritoorigen/listar").getJSONObject(0).getString("favoritoorigen_calle"));
        assertEquals("Luis", listar("favoritodestino/listar").getJSONObject(0).getString("favoritodestino_receptor"));
    }

    /**
     * Sets one field and returns the button state right after, so each assertion captures the
     * effect of that single edit.
     */
    static boolean tras(OrigenActivity a, int campo, String valor) {
        ((EditText) a.findViewById(campo)).setText(valor);
        return a.btnIngresarDestino.isEnabled();
    }

    @Test
    public void reglasDeLosCamposDeOrigen() throws Exception {
        // No session and no waiting: only the enabling of the origin button is exercised, with the
        // district set directly in pedido_distritodesde.
        OrigenActivity a = Robolectric.buildActivity(OrigenActivity.class).setup().get();
        int nom = R.id.pedido_nombreemisor, num = R.id.pedido_numerocalle, ref = R.id.pedido_referenciadesde;
        a.pedido_distritodesde = "1";
        assertFalse(tras(a, nom, "Ana"));
        assertTrue(tras(a, num, "5"));
        assertFalse(tras(a, nom, ""));
        // Forcing the button on before an edit shows whether that edit alone switches it off.
        a.btnIngresarDestino.setEnabled(true);
        assertFalse(tras(a, num, "6"));
        a.btnIngresarDestino.setEnabled(true);
        assertTrue(tras(a, ref, "Esquina"));
        assertTrue(tras(a, num, ""));
        assertFalse(tras(a, ref, ""));
        tras(a, nom, "Ana");
        assertTrue(tras(a, ref, "Esquina"));
        // An empty district keeps the button off even with sender and reference filled, and
        // restoring "1" turns it back on at the next edit.
        a.pedido_distritodesde = "";
        assertFalse(tras(a, nom, "Ana M"));
        a.pedido_distritodesde = "1";
        assertTrue(tras(a, nom, "Ana"));
    }

    @Test
    public void continuarRechazaCalleVaciaYSinDistrito() throws Exception {
        sesionNueva();
        OrigenActivity a = origen();
        a.spinnerDistrito.setSelection(1);
        a.btnIngresarDestino.performClick();
        assertEquals("La calle no debe de estar vacía", ShadowToast.getTextOfLatestToast());
        // The placeholder address text is refused like an empty street, as the second toast shows.
        a.pedido_calle.setText("Bucando direccion ...");
        a.btnIngresarDestino.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        a.pedido_calle.setText("Ca. Schell");
        a.spinnerDistrito.setSelection(0);
        a.btnIngresarDestino.performClick();
        assertEquals("Por favor, seleccione distrito", ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void calleMuestraSoloLasPartesPresentes() {
        assertEquals("Av. Arequipa, cuadra 25, Lince", new Calle("1", "Arequipa", "1", "Lince", "", "25", "Av.").toString());
        // Null or empty parts are dropped: the first street's empty fifth argument leaves no gap,
        // while the second street, which lacks a type and a block, starts with a space before its
        // name and shows its fifth part before the district.
        assertEquals(" Las Begonias, Jardín, San Isidro", new Calle("7", "Las Begonias", "1", "San Isidro", "Jardín", null, null).toString());
    }

    @Test
    public void adaptadoresLeenLasRespuestas() throws Exception {
        sesionNueva();
        CalleDistritoAutoCompleteAdapter calles = new CalleDistritoAutoCompleteAdapter(RuntimeEnvironment.getApplication(), 0);
        DistritosAutoCompleteAdapter distritos = new DistritosAutoCompleteAdapter(RuntimeEnvironment.getApplication(), 0);
        // performFiltering runs on the filter's thread on a phone: the shown lists stay as they are
        calles.resultadosList = new ArrayList<>(Arrays.asList(new Calle("1", "Arequipa", "1", "Lince", "", "25", "Av.")));
        distritos.resultadosList = new ArrayList<>(Arrays.asList(new Distrito("Lince", "5")));
        // performFiltering is protected in Filter, so reflection calls it directly on the calling
        // thread.
        Method filtrar = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtrar.setAccessible(true);
        filtrar.invoke(calles.getFilter(), "jose larco");
        filtrar.invoke(distritos.getFilter(), "san");
        assertEquals(1, calles.getCount());
        assertEquals(1, distritos.getCount());
        calles.getFilter().filter("jose larco");
        // The seeded lists also hold one entry each, so the count alone cannot tell old entries
        // from new ones; the contents checked below can.
        esperar(() -> calles.getCount() == 1);
        distritos.getFilter().filter("san");
        esperar(() -> distritos.getCount() == 1);
        Calle c = calles.resultadosList.get(0);
        // Both adapters now hold the backend's answers for the two queries, not the seeded
        // entries.
        assertEquals("3 Miraflores Av.", c.getCalle_id() + " " + c.getDistrito() + " " + c.getTipo());
        assertEquals("Av. José Larco, Miraflores", calles.getItem(0));
        assertEquals("San Isidro 2", distritos.resultadosList.get(0).toString2());
    }
}
