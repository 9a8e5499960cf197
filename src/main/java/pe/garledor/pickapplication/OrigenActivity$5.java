package pe.garledor.pickapplication;

import android.content.Intent;
import android.view.View;

class OrigenActivity$5 implements View.OnClickListener {
    final OrigenActivity activity;

    OrigenActivity$5(OrigenActivity origenactivity) {
        this.activity = origenactivity;
    }

    /**
     * Opens the favorite-origin picker with request code 0. The activity handles the result.
     */
    public void onClick(View v) {
        Intent i = new Intent(activity, FavoritoOrigenActivity.class);
        activity.startActivityForResult(i, 0);
    }
}
