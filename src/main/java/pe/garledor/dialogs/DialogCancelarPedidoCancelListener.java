/*
 * Click handler that passes the click on to the owning DialogCancelarPedido's eliminarPedido,
 * doing nothing else itself.
 */
package pe.garledor.dialogs;

import android.view.View;

class DialogCancelarPedidoCancelListener implements View.OnClickListener {

	final DialogCancelarPedido dialog;
	
	DialogCancelarPedidoCancelListener(DialogCancelarPedido dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.eliminarPedido();
	}

}
