/*
 * Maps clicks in a BottomRangeDialog by clickType. A value of 0 emits the dialog's current
 * selectedRange on rangeSignal, values 1 to 4 select indexes 0 to 3, and every other value selects
 * index 4.
 */
package m0

import android.view.View
import com.ixrodor.features.parentDashboard.activity.helper.dialogs.BottomRangeDialog

class BottomRangeClickListener(
    @JvmField val dialog: BottomRangeDialog,
    @JvmField val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                dialog.rangeSignal.emit(dialog.selectedRange)
            }
            1 -> {
                dialog.selectRange(0)

            }
            2 -> {
                dialog.selectRange(1)

            }
            3 -> {
                dialog.selectRange(2)

            }
            4 -> {
                dialog.selectRange(3)

            }
            else -> {
                // This covers 5 and above as well as negative clickType values.
                dialog.selectRange(4)

            }
        }
    }
}
