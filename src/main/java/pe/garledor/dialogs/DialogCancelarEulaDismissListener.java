/*
 * Click handler that only closes its owning DialogCancelarEula through dismiss, leaving every
 * other state untouched.
 */
package pe.garledor.dialogs;

import android.view.View;

class DialogCancelarEulaDismissListener implements View.OnClickListener {

	final DialogCancelarEula dialog;
	
	DialogCancelarEulaDismissListener(DialogCancelarEula dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
