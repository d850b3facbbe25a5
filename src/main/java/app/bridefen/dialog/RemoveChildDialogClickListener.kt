/*
 * Routes a tap on the remove dialog: action 0 dismisses the dialog, and any other action emits
 * true on its removeSignal.
 */
package app.bridefen.dialog

import android.view.View
import com.ixrodor.features.dashboard.more.linkChildAccount.helper.RemoveChildAccountDialog

class RemoveChildDialogClickListener(val dialog: RemoveBrideFenDialog, val action:Int):View.OnClickListener{
    override fun onClick(view: View) {
        when(action){
            0->{
                dialog.dismissDialog(false,false)
            }
            else->{
                dialog.removeSignal.emit(true)
            }
        }
    }
}
