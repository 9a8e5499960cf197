package pe.garledor.pickapplication;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

class BuscandoPickerActivity$1 implements View.OnClickListener {
    final BuscandoPickerActivity activity;

    BuscandoPickerActivity$1(BuscandoPickerActivity buscandopickeractivity) {
        this.activity = buscandopickeractivity;
    }

    /**
     * Retry handler. When intentos is 2 it returns to MainActivity instead of retrying. When
     * intentos is 1, enviarPedidoDesatendido runs before the second retry.
     */
    public void onClick(View v) {
        if (activity.intentos==2){

            Intent myIntent = new Intent(activity.getApplicationContext(),MainActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);
        }else {
            if (activity.intentos == 1) {
                activity.enviarPedidoDesatendido();
            }
            // Resetting the base to now restarts the elapsed count, so the tick listener's
            // countdown starts again from 59.
            activity.stopWatch.setBase(SystemClock.elapsedRealtime());
            activity.stopWatch.start();
            activity.btnIntentarDeNuevo.setVisibility(View.GONE);
            activity.intentos++;
            activity.notificarPedido();
        }
    }
}
