package pe.garledor.pickapplication;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

class BuscandoPickerActivity$2 implements Chronometer.OnChronometerTickListener {
    final BuscandoPickerActivity activity;

    BuscandoPickerActivity$2(BuscandoPickerActivity buscandopickeractivity) {
        this.activity = buscandopickeractivity;
    }

    /**
     * On each tick, a verificado of "2", "3" or "4" stops the stopwatch and opens the matching
     * screen with pedido_id. Any other value runs the countdown.
     */
    public void onChronometerTick(Chronometer cArg) {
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
            // Whole seconds since the base. For example, 14500 ms elapsed gives 14.
            activity.countUp = (SystemClock.elapsedRealtime() - cArg.getBase()) / 1000;
            String segundos;

            // Countdown from 59 seconds, zero-padded to two digits
            if (59 - activity.countUp % 60 < 10) {
                segundos = "0" + (59 - activity.countUp % 60);
            } else {
                segundos = "" + (59 - activity.countUp % 60);
            }


            // Example: countUp 52 gives 59 - 52 = 7, shown as "00:07". The modulo makes it wrap
            // back to 59 after 60 seconds.
            activity.timer_label.setText("00:" + segundos);
            // Parses the padded text back to a number, so "07" becomes 7. It reaches 0 when
            // countUp % 60 is 59.
            int segundosInt = Integer.parseInt(segundos);
            if (segundosInt <= 0) {
                activity.stopWatch.stop();
                Toast.makeText(activity.getApplicationContext(), "No se encontraron pickers disponibles", Toast.LENGTH_SHORT).show();
                // On the third attempt (intentos is 2 by then) the retry button is relabelled "Ok".
                if(activity.intentos==2){
                    activity.btnIntentarDeNuevo.setText("Ok");
                }
                activity.btnIntentarDeNuevo.setVisibility(View.VISIBLE);
            } else {
                // Polling continues only while time remains.
                activity.verificarPedido();
            }
        }


    }
}
