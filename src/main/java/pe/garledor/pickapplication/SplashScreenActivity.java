package pe.garledor.pickapplication;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity {

    // Tiempo que se muestra la pantalla de inicio
    private static final int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler().postDelayed(new SplashScreenActivity$1(this), SPLASH_TIME_OUT);
    }
}
