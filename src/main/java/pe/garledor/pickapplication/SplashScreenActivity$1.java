package pe.garledor.pickapplication;

import android.content.Intent;

class SplashScreenActivity$1 implements Runnable {
    final SplashScreenActivity activity;

    SplashScreenActivity$1(SplashScreenActivity splashscreenactivity) {
        this.activity = splashscreenactivity;
    }

    /**
     * finish() after starting LoginActivity, so Back does not return to the splash.
     */
    public void run() {
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
