/*
 * Shows the splash layout for two seconds (SPLASH_TIME_OUT, in milliseconds). A runnable posted on
 * the main thread's handler then opens LoginActivity and finishes the splash, so Back does not
 * return to it.
 */
package pe.garledor.pickapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity {

    // Tiempo que se muestra la pantalla de inicio
    private static final int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler().postDelayed(new AbrirLoginRunnable(this), SPLASH_TIME_OUT);
    }

    static class AbrirLoginRunnable implements Runnable {
        final SplashScreenActivity activity;

        AbrirLoginRunnable(SplashScreenActivity activity) {
            this.activity = activity;
        }

        public void run() {
            Intent i = new Intent(activity, LoginActivity.class);
            activity.startActivity(i);
            activity.finish();
        }
    }
}
