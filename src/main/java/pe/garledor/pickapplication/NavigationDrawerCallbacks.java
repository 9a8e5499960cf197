/*
 * Implementers are called with the position of whichever navigation drawer item was selected.
 */
package pe.garledor.pickapplication;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
