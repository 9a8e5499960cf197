package pe.garledor.pickapplication;

import android.view.View;

class LeerCodigoActivity$2 implements View.OnClickListener {
    final LeerCodigoActivity activity;

    LeerCodigoActivity$2(LeerCodigoActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes the most recently scanned item and re-renders. An empty list is left untouched.
     */
    public void onClick(View v) {
        if(activity.list.size()>0){
            activity.list.remove(activity.list.size()-1);
            activity.renderNroElementosAndLista();
        }
    }
}
