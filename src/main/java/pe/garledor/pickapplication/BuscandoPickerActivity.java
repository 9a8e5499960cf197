package pe.garledor.pickapplication;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONObject;

import pe.garledor.controllers.PedidoController;
import pe.garledor.dialogs.DialogCancelarPedido;
import pe.garledor.pickapplication.utilities.Rlog;

public class BuscandoPickerActivity extends Activity {

    Chronometer stopWatch;
    TextView timer_label;
    Button btnIntentarDeNuevo;
    int intentos = 0;
    long countUp;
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
        btnIntentarDeNuevo.setOnClickListener(new BuscandoPickerActivity$1(this));
        stopWatch.setOnChronometerTickListener(new BuscandoPickerActivity$2(this));
        findViewById(R.id.btnCancelarPedido).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCancelarPedido(BuscandoPickerActivity.this, pedido_id).show();
            }
        });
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
}
