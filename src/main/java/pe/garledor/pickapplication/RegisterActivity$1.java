package pe.garledor.pickapplication;

import android.view.View;

class RegisterActivity$1 implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterActivity$1(RegisterActivity registeractivity) {
        this.activity = registeractivity;
    }

    /**
     * Closes registration without sending anything.
     */
    public void onClick(View view) {
    	activity.finish();
    }
}
