/*
 * Click handler that only closes its owning DialogCancelarPedido through dismiss, without touching
 * any other state.
 */
package pe.garledor.dialogs;

import android.view.View;

class DialogCancelarPedidoDismissListener implements View.OnClickListener {

	final DialogCancelarPedido dialog;
	
	DialogCancelarPedidoDismissListener(DialogCancelarPedido dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
