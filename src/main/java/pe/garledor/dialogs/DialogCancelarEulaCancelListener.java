/*
 * Click handler for the owning DialogCancelarEula that marks the terms as not accepted and then
 * runs the dialog's cancelarEula.
 */
package pe.garledor.dialogs;

import android.view.View;

import pe.garledor.pickapplication.TerminosCondicionesFragment;

class DialogCancelarEulaCancelListener implements View.OnClickListener {

	final DialogCancelarEula dialog;
	
	DialogCancelarEulaCancelListener(DialogCancelarEula dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The static flag is cleared before cancelarEula runs, so that code already sees
		// acceptance as false.
		TerminosCondicionesFragment.acepto = false;
		dialog.cancelarEula();
	}

}
