/*
 * Confirmation dialog for cancelling an order that already exists on the server. It keeps the
 * hosting activity and the order id, and eliminarPedido sends the delete route through
 * PedidoController. When "tipo" is "1" it closes, starts MainActivity on a cleared task and
 * finishes the host. Otherwise it shows the server's "mensaje" and stays open.
 */
package pe.garledor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import pe.garledor.controllers.PedidoController;
import pe.garledor.pickapplication.MainActivity;
import pe.garledor.pickapplication.R;

public class DialogCancelarPedido extends Dialog {

    final Activity activity;
    final String pedido_id;

    public DialogCancelarPedido(Activity activity, String pedido_id) {
        super(activity);
        this.activity = activity;
        this.pedido_id = pedido_id;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancelar_pedido);
        findViewById(R.id.btnSiCancelar).setOnClickListener(new DialogCancelarPedidoCancelListener(this));
        findViewById(R.id.btnNoCancelar).setOnClickListener(new DialogCancelarPedidoDismissListener(this));
    }

    /**
     * Elimina el pedido en el servidor y vuelve al inicio
     */
    void eliminarPedido() {
        // The id is appended to the route, so order 15 requests "pedido/eliminarPedido/15".
        PedidoController.consultar("eliminarPedido/" + pedido_id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString returns "" for a missing key, so a response without "tipo" takes the
                // message branch instead of throwing.
                if (response.optString("tipo").equals("1")) {
                    dismiss();
                    Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP drops any screens stacked above an existing MainActivity. The host
                    // is also finished, so the user cannot go back to the cancelled order.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                    activity.finish();
                } else {
                    Toast.makeText(activity, response.optString("mensaje"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
