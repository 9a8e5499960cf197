/*
 * Hosts the login flow in one container, placing either the terms fragment or the login form
 * depending on the static acepto flag of TerminosCondicionesFragment.
 */
package pe.garledor.pickapplication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Skipped on restore because the fragment manager re-creates the fragment already in the
        // container, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            mostrarFragment();
        }
    }

    /**
     * Los terminos hasta que se aceptan, luego el formulario de ingreso
     */
    public void mostrarFragment() {
        Fragment fragment = TerminosCondicionesFragment.acepto ? new LoginActivityFragment() : new TerminosCondicionesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
