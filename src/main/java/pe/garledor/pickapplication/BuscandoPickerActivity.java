/*
 * Waits for a picker to take the order given as the "pedido_id" extra. It first tells the backend
 * about the order, then starts a chronometer whose ticks drive everything else. While time
 * remains, each tick polls the order's state. Once a poll reports "2", "3" or "4", the next tick
 * opens the matching screen. Otherwise the label counts down from 00:59, and at 00:00 the clock
 * stops and the retry button appears. The retry listener and the tick listener share the attempt
 * counter intentos. The tick listener reads the state verificado, which the Volley response
 * writes.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import pe.garledor.controllers.PedidoController;
import pe.garledor.dialogs.DialogCancelarPedido;
import pe.garledor.pickapplication.utilities.Rlog;

public class BuscandoPickerActivity extends Activity {

    Chronometer stopWatch;
    TextView timer_label;
    Button btnIntentarDeNuevo;
    /**
     * Number of retries pressed so far: 0 during the first minute, 1 after the first retry and 2
     * after the second. Both nested listeners read it, and only the retry listener raises it.
     */
    int intentos = 0;
    long countUp;
    /**
     * Last order state the backend reported. "1" keeps the ticks counting down, while "2", "3" or
     * "4" makes the next tick stop the clock and open the matching screen.
     */
    String verificado = "1";
    String pedido_id;

    // Solo deja la respuesta en el log
    final Response.Listener<JSONObject> registrar = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            Rlog.i("RESPUESTA PEDIDO:", response.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscando_picker);
        pedido_id = getIntent().getStringExtra("pedido_id");
        stopWatch = (Chronometer) findViewById(R.id.stopWatch);
        timer_label = (TextView) findViewById(R.id.timer_label);
        btnIntentarDeNuevo = (Button) findViewById(R.id.btnIntentarDeNuevo);
        btnIntentarDeNuevo.setOnClickListener(new IntentarDeNuevoListener(this));
        stopWatch.setOnChronometerTickListener(new StopWatchTickListener(this));
        findViewById(R.id.btnCancelarPedido).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCancelarPedido(BuscandoPickerActivity.this, pedido_id).show();
            }
        });
        // The backend is told about the order before the countdown starts. The base is set to now
        // so the first minute is counted from this point.
        notificarPedido();
        stopWatch.setBase(SystemClock.elapsedRealtime());
        stopWatch.start();
    }

    /**
     * Avisa a los pickers cercanos que hay un pedido
     */
    void notificarPedido() {
        PedidoController.consultar("notificarPedido/" + pedido_id, registrar);
    }

    /**
     * Trae el estado del pedido; el siguiente tick abre la pantalla que le corresponde
     */
    void verificarPedido() {
        PedidoController.consultar("verificarPedido/" + pedido_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a successful answer (tipo "1") replaces verificado. An error answer keeps
                // the previous state, so the countdown goes on.
                if (response.optString("tipo").equals("1")) {
                    verificado = response.optString("data");
                }
            }
        });
    }

    /**
     * Marca el pedido como no atendido por ningun picker
     */
    void enviarPedidoDesatendido() {
        PedidoController.consultar("pedidoDesatendido/" + pedido_id, registrar);
    }

    static class IntentarDeNuevoListener implements View.OnClickListener {
        final BuscandoPickerActivity activity;

        IntentarDeNuevoListener(BuscandoPickerActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            // After the third minute runs out, intentos is already 2 and the button reads "Ok".
            // This press then goes back to MainActivity instead of searching again.
            if (activity.intentos==2){

                Intent myIntent = new Intent(activity.getApplicationContext(),MainActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(myIntent);
            }else {
                // Only the second retry (intentos 1) reports the order as unattended before
                // notifying the pickers once more.
                if (activity.intentos == 1) {
                    activity.enviarPedidoDesatendido();
                }
                // Resetting the base restarts the countdown at 00:59. The button stays hidden
                // until that new minute runs out.
                activity.stopWatch.setBase(SystemClock.elapsedRealtime());
                activity.stopWatch.start();
                activity.btnIntentarDeNuevo.setVisibility(View.GONE);
                activity.intentos++;
                activity.notificarPedido();
            }
        }
    }

    static class StopWatchTickListener implements Chronometer.OnChronometerTickListener {
        final BuscandoPickerActivity activity;

        StopWatchTickListener(BuscandoPickerActivity activity) {
            this.activity = activity;
        }

        public void onChronometerTick(Chronometer cArg) {
            // Stopping the chronometer ends the ticks, so the screen for the reported state is
            // started only once.
            if(activity.verificado.equals("2")){
                activity.stopWatch.stop();
                Intent i = new Intent(activity.getApplicationContext(), PickerEnCaminoActivity.class);
                i.putExtra("pedido_id",activity.pedido_id);
                activity.startActivityForResult(i, 0);
            }else if(activity.verificado.equals("3")){
                activity.stopWatch.stop();
                Intent i = new Intent(activity.getApplicationContext(), PickerEnTransitoActivity.class);
                i.putExtra("pedido_id", activity.pedido_id);
                activity.startActivityForResult(i, 0);
            }else if(activity.verificado.equals("4")){
                activity.stopWatch.stop();
                Intent i = new Intent(activity.getApplicationContext(), PedidoEntregadoActivity.class);
                i.putExtra("pedido_id",activity.pedido_id);
                activity.startActivityForResult(i,0);
            }else {
                // countUp holds the whole seconds since the base, and the label shows 59 minus
                // countUp modulo 60. For example, 7 s elapsed gives "00:52", and 53 s gives 6,
                // padded to "00:06".
                activity.countUp = (SystemClock.elapsedRealtime() - cArg.getBase()) / 1000;
                String segundos;

                // Countdown from 59 seconds, zero-padded to two digits
                if (59 - activity.countUp % 60 < 10) {
                    segundos = "0" + (59 - activity.countUp % 60);
                } else {
                    segundos = "" + (59 - activity.countUp % 60);
                }


                activity.timer_label.setText("00:" + segundos);
                int segundosInt = Integer.parseInt(segundos);
                // Zero is reached at 59 s elapsed, so each search lasts about a minute before the
                // retry button shows.
                if (segundosInt <= 0) {
                    activity.stopWatch.stop();
                    Toast.makeText(activity.getApplicationContext(), "No se encontraron pickers disponibles", Toast.LENGTH_SHORT).show();
                    // On the third attempt (intentos is 2 by then) the retry button is relabelled "Ok".
                    if(activity.intentos==2){
                        activity.btnIntentarDeNuevo.setText("Ok");
                    }
                    activity.btnIntentarDeNuevo.setVisibility(View.VISIBLE);
                } else {
                    // Each tick with time left sends another state query. Its answer is acted on
                    // by a later tick, not this one.
                    activity.verificarPedido();
                }
            }


        }
    }
}
