package pe.garledor.pickapplication;

import android.view.View;
import android.widget.Toast;

class LeerCodigoActivity$1 implements View.OnClickListener {
    final LeerCodigoActivity activity;

    LeerCodigoActivity$1(LeerCodigoActivity activity) {
        this.activity = activity;
    }

    /**
     * Refuses to create an order from an empty scan list. Favorites flagged "1" are saved before
     * crearPedido runs.
     */
    public void onClick(View v) {
        if(activity.list.size()==0){
            Toast.makeText(activity.getApplicationContext(), "Debe escanear al menos un elemento", Toast.LENGTH_SHORT).show();
        }else{

            if(activity.guardarOrigen.equals("1")){
                activity.guardarFavoritoOrigen();
            }
            if(activity.guardarDestino.equals("1")){
                activity.guardarFavoritoDestino();
            }
            activity.crearPedido();
        }
    }
}
