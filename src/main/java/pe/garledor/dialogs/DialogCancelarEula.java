/*
 * Confirmation dialog without a title bar, shown for backing out of the terms. Its two buttons get
 * listener objects built with this dialog. cancelarEula dismisses the dialog and finishes the
 * hosting activity only while the terms are not accepted.
 */
package pe.garledor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import pe.garledor.pickapplication.R;
import pe.garledor.pickapplication.TerminosCondicionesFragment;

public class DialogCancelarEula extends Dialog {

    final Activity activity;

    public DialogCancelarEula(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancelar_eula);
        findViewById(R.id.btnSalirEula).setOnClickListener(new DialogCancelarEulaCancelListener(this));
        findViewById(R.id.btnVolverEula).setOnClickListener(new DialogCancelarEulaDismissListener(this));
    }

    /**
     * Cierra el dialogo y, sin terminos aceptados, tambien la aplicacion
     */
    public void cancelarEula() {
        dismiss();
        // The static acepto flag is read at the moment of the call, so an acceptance recorded
        // after the dialog opened still keeps the activity running.
        if (!TerminosCondicionesFragment.acepto) {
            activity.finish();
        }
    }
}
