/*
 * Drives the order-tracking screens under Robolectric against the in-process BackendServer. Each
 * test starts a session, creates orders through the REST call in pedido(), and moves them with
 * BackendServer.moverPedido as a picker would. It then checks both what the screens show and what
 * the backend stored. Screens load their data from asynchronous requests, so text checks go
 * through esperar or esperarTexto, while timer checks advance the main looper's fake clock with
 * pasar. Every screen gets the order id in the pedido_id extra, and each following screen is built
 * from the Intent the previous one started, the same path a user takes.
 */
package pe.garledor.pickapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pe.garledor.backend.BackendServer;
import pe.garledor.dialogs.DialogCancelarPedido;
import pe.garledor.pickapplication.utilities.Util;

public class PedidoSeguimientoTest extends BaseTest {

    /** Crea un pedido de la sesion actual con dos codigos; devuelve su id */
    static String pedido() throws Exception {
        // The order carries two codes because crearPedido rejects an empty or missing codigos
        // list, and the detail screen later lists both; the origin street and reference are read
        // back by the delivered screen.
        JSONObject p = new JSONObject().put("pedido_nombrereceptor", "Luis Rojas").put("pedido_calledesde", "Av. Arequipa")
                .put("pedido_numerocalledesde", "123").put("pedido_referenciadesde", "Frente al parque")
                .put("codigos", new JSONArray().put("A1").put("B2"));
        // The backend answers {tipo, data}; for crearPedido, data is the new id, numbered "1",
        // "2"... in creation order, which the tracking-list test relies on.
        return llamar("POST", Util.getBackendUri() + "pedido/crearPedido?token=" + Util.getToken(), p).getString("data");
    }

    static <T extends Activity> T abrir(Class<T> c, String id) {
        // setup() takes the activity through create, start and resume, so any request made there
        // is already under way when this returns.
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("pedido_id", id)).setup().get();
    }

    static void pasar(int segundos) {
        // Advances the main looper's fake clock and runs every task due in that span, Chronometer
        // ticks included; tasks posted to the main looper run only when it is idled like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void esperarTexto(Activity a, int id, String campo, String pedidoId) throws Exception {
        // The backend field is re-read on every check, since the screen fills the view from its
        // own request and the value may still be missing.
        esperar(() -> texto(a, id).equals(BackendServer.pedido(pedidoId).getString(campo)));
    }

    @Test
    public void buscandoNotificaCuentaYAbreLaPantallaDeCadaEstado() throws Exception {
        sesionNueva();
        // Index i pairs an order state with the screen the search screen must open for it: 2 gives
        // PickerEnCaminoActivity, 3 PickerEnTransitoActivity and 4 PedidoEntregadoActivity.
        String[] estados = {"2", "3", "4"};
        List<Class<? extends Activity>> pantallas = List.of(PickerEnCaminoActivity.class, PickerEnTransitoActivity.class,
                PedidoEntregadoActivity.class);
        for (int i = 0; i < 3; i++) {
            String id = pedido();
            BuscandoPickerActivity a = abrir(BuscandoPickerActivity.class, id);
            // Opening the search screen notifies pickers once, and the backend counts each
            // notification in pedido_notificado.
            esperar(() -> BackendServer.pedido(id).getString("pedido_notificado").equals("1"));
            assertTrue(a.stopWatch.getOnChronometerTickListener() instanceof BuscandoPickerActivity.StopWatchTickListener);
            // The countdown starts at 00:59 and loses one second per second of fake clock.
            assertEquals("00:59", a.timer_label.getText().toString());
            pasar(1);
            assertEquals("00:58", a.timer_label.getText().toString());

            // State "2" is applied first because only that move assigns the picker name and short
            // code. For i = 0 the second call repeats it and draws a new random picker and code,
            // so the screens are compared with the backend's current values, not fixed text.
            BackendServer.moverPedido(id, "2");
            BackendServer.moverPedido(id, estados[i]);
            // Un tick pide el estado, el siguiente abre la pantalla
            esperar(() -> {
                pasar(1);
                return shadowOf(a).peekNextStartedActivity() != null;
            });
            // getNextStartedActivity consumes the recorded Intent, unlike the peek used while
            // waiting.
            Intent siguiente = shadowOf(a).getNextStartedActivity();
            assertEquals(pantallas.get(i).getName(), siguiente.getComponent().getClassName());
            assertEquals(id, siguiente.getStringExtra("pedido_id"));
            // The delivered screen has its own test, so only the first two states are opened here.
            if (i < 2) {
                Activity p = Robolectric.buildActivity(pantallas.get(i), siguiente).setup().get();
                esperarTexto(p, R.id.pedido_codigocorto, "pedido_codigocorto", id);
                assertEquals(BackendServer.pedido(id).getString("pedido_transportista"), texto(p, R.id.pedido_transportista));
                assertEquals(i == 0 ? "Picker en camino" : "Pedido en tránsito", texto(p, R.id.titulo));
            }
        }
    }

    @Test
    public void sinPickerReintentaMarcaDesatendidoYAlTercerIntentoVuelve() throws Exception {
        sesionNueva();
        String id = pedido();
        BuscandoPickerActivity a = abrir(BuscandoPickerActivity.class, id);
        // Sixty seconds of fake clock run the countdown from 00:59 to 00:00 and end the first
        // search with no picker.
        pasar(60);
        assertEquals("00:00", a.timer_label.getText().toString());
        assertEquals("No se encontraron pickers disponibles", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.btnIntentarDeNuevo.getVisibility());
        assertEquals("Intentar de nuevo", a.btnIntentarDeNuevo.getText().toString());

        // The first retry hides the button, restarts the countdown and notifies again, so
        // pedido_notificado goes from 1 to 2 while the order is still not unattended.
        a.btnIntentarDeNuevo.performClick();
        assertEquals(View.GONE, a.btnIntentarDeNuevo.getVisibility());
        assertEquals("00:59", a.timer_label.getText().toString());
        esperar(() -> BackendServer.pedido(id).getString("pedido_notificado").equals("2"));
        assertEquals("0", BackendServer.pedido(id).getString("pedido_desatendido"));

        pasar(60);
        // The second retry marks the order unattended and notifies a third time.
        a.btnIntentarDeNuevo.performClick();
        esperar(() -> BackendServer.pedido(id).getString("pedido_desatendido").equals("1"));
        esperar(() -> BackendServer.pedido(id).getString("pedido_notificado").equals("3"));

        pasar(60);
        // After the third search the button reads "Ok" and leads back to MainActivity; intentos
        // ends at 2 after three searches.
        assertEquals("Ok", a.btnIntentarDeNuevo.getText().toString());
        a.btnIntentarDeNuevo.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, a.intentos);
    }

    @Test
    public void cuentaRegresivaConDosDigitosYVuelta() throws Exception {
        sesionNueva();
        BuscandoPickerActivity a = abrir(BuscandoPickerActivity.class, pedido());
        long[] segundos = {5, 52, 60, 125};
        // The label shows 59 minus the elapsed seconds modulo 60, with two digits. So 5 gives 54,
        // 52 gives 07, 60 starts a fresh minute at 59, and 125 mod 60 = 5 gives 54 again.
        String[] textos = {"00:54", "00:07", "00:59", "00:54"};
        for (int i = 0; i < segundos.length; i++) {
            // Chronometer.setBase dispatches a tick at once, so countUp and the label change
            // without idling the looper; Robolectric's clock does not move meanwhile, so the
            // elapsed time is exactly segundos[i].
            a.stopWatch.setBase(SystemClock.elapsedRealtime() - segundos[i] * 1000);
            assertEquals(segundos[i], a.countUp);
            assertEquals(textos[i], a.timer_label.getText().toString());
        }
    }

    @Test
    public void cancelarPideConfirmacionYEliminaElPedido() throws Exception {
        sesionNueva();
        String id = pedido();
        BuscandoPickerActivity a = abrir(BuscandoPickerActivity.class, id);
        a.findViewById(R.id.btnCancelarPedido).performClick();
        Dialog no = ShadowDialog.getLatestDialog();
        assertTrue(no instanceof DialogCancelarPedido);
        // Answering no only closes the dialog; the search screen keeps running.
        no.findViewById(R.id.btnNoCancelar).performClick();
        assertFalse(no.isShowing());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.btnCancelarPedido).performClick();
        Dialog si = ShadowDialog.getLatestDialog();
        si.findViewById(R.id.btnSiCancelar).performClick();
        // Once the screen has finished, the backend must already hold pedido_eliminado "1".
        esperar(() -> a.isFinishing());
        assertEquals("1", BackendServer.pedido(id).getString("pedido_eliminado"));
        assertFalse(si.isShowing());
        Intent inicio = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
        // assertEquals on the whole int fails if any flag besides NEW_TASK and CLEAR_TOP is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, inicio.getFlags());
    }

    @Test
    public void entregadoMuestraElOrigenYAbreElDetalle() throws Exception {
        sesionNueva();
        String id = pedido();
        // State 3 is skipped, so the order has a delivery date but no reception date; state 2 is
        // still needed for the picker and short code.
        BackendServer.moverPedido(id, "2");
        BackendServer.moverPedido(id, "4");
        PedidoEntregadoActivity a = abrir(PedidoEntregadoActivity.class, id);
        // The origin fields arrive with the order's detail request, so the street is awaited
        // before the other fields are read.
        esperar(() -> texto(a, R.id.origen_calle).equals("Av. Arequipa"));
        assertEquals("Frente al parque", texto(a, R.id.origen_referencia));
        assertEquals(View.GONE, a.linearLayoutDetalleOrigen.getVisibility());

        // Expanded, the button loses its text and shows arrow_up as its left (index 0) compound
        // drawable; collapsed, it reads "Ver" with no left drawable.
        a.buttonVerOrigen.performClick();
        assertEquals(View.VISIBLE, a.linearLayoutDetalleOrigen.getVisibility());
        assertEquals("", a.buttonVerOrigen.getText().toString());
        assertEquals(R.drawable.arrow_up, shadowOf(a.buttonVerOrigen.getCompoundDrawables()[0]).getCreatedFromResId());
        a.buttonVerOrigen.performClick();
        assertEquals(View.GONE, a.linearLayoutDetalleOrigen.getVisibility());
        assertEquals("Ver", a.buttonVerOrigen.getText().toString());
        assertNull(a.buttonVerOrigen.getCompoundDrawables()[0]);

        a.findViewById(R.id.btnVerDetalle).performClick();
        Intent detalle = shadowOf(a).getNextStartedActivity();
        assertEquals(DetallePedidoEntregadoActivity.class.getName(), detalle.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(DetallePedidoEntregadoActivity.class, detalle).setup().get();
        esperarTexto(d, R.id.pedido_fechaentrega, "pedido_fechaentrega", id);
        // The two codes sent by pedido() are listed one per line.
        assertEquals("A1\nB2", texto(d, R.id.codigos));
        assertEquals("Luis Rojas", texto(d, R.id.pedido_nombrereceptor));
    }

    @Test
    public void rastrearListaCadaEstadoYLaLlaveMuestraElCodigo() throws Exception {
        sesionNueva();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        // Page 1 of the pager holds the order list, which shows txtSinPedidos while the user has
        // no orders.
        m.viewPager.setCurrentItem(1);
        esperar(() -> m.findViewById(R.id.txtSinPedidos).getVisibility() == View.VISIBLE);
        assertEquals("No tiene pedidos", texto(m, R.id.txtSinPedidos));

        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = pedido();
            // Order i goes through states 2 to i+2: ids[0] stays at 2, ids[1] reaches 3 and ids[2]
            // reaches 4.
            for (int estado = 2; estado <= i + 2; estado++) {
                BackendServer.moverPedido(ids[i], "" + estado);
            }
        }
        // Driving pause and resume makes the list read the orders again, now three of them.
        c.pause().resume();
        ListView lista = (ListView) m.findViewById(R.id.listaPedidos);
        // misPedidos walks ids from the highest down, so row 0 is ids[2] (delivered) and row 2 is
        // ids[0] (state 2).
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 3);
        // Del mas nuevo (entregado) al mas antiguo (en despacho)
        String[] etiquetas = {"Entregado", "En Tránsito", "En Despacho"};
        int[] iconos = {R.drawable.icon_user_entregado, R.drawable.icon_user_en_transito, R.drawable.icon_user_reservado_pendiente};
        View fila = null;
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter build a fresh row; fila keeps the last one,
            // ids[0]'s row, for the click below.
            fila = lista.getAdapter().getView(i, null, lista);
            assertEquals(etiquetas[i], ((TextView) fila.findViewById(R.id.pedido_estadotxt)).getText().toString());
            ImageView marcador = (ImageView) fila.findViewById(R.id.marcador);
            assertEquals(iconos[i], shadowOf(marcador.getDrawable()).getCreatedFromResId());
            // Only the order still in state 2 shows the key button.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, fila.findViewById(R.id.key).getVisibility());
        }

        fila.findViewById(R.id.key).performClick();
        // The key opens the delivery-code screen for that row's order.
        Intent codigo = shadowOf(m).getNextStartedActivity();
        assertEquals(ids[0], codigo.getStringExtra("pedido_id"));
        Activity ce = Robolectric.buildActivity(CodigoEntregaActivity.class, codigo).setup().get();
        esperarTexto(ce, R.id.pedido_codigocorto, "pedido_codigocorto", ids[0]);
        assertEquals("Código de entrega", texto(ce, R.id.titulo));
    }
}
