/*
 * Handles a click on one row of ChildAssignmentsRecyclerAdapter: clickType 0 emits the item at pos
 * on the adapter's signal, and any other value passes it to onItemClick.
 */
package l0

import android.view.View
import com.ixrodor.features.parentDashboard.activity.assignments.helper.ChildAssignmentsRecyclerAdapter

class ChildAssignmentClickListener(
    @JvmField val adapter: ChildAssignmentsRecyclerAdapter,
    @JvmField val pos: Int,
    @JvmField val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // items[pos] is read at click time, so a list that has shrunk below pos throws
                // IndexOutOfBoundsException here.
                val item = adapter.items[pos]
                adapter.signal.emit(item)
            }
            else -> {
                val item = adapter.items[pos]
                adapter.onItemClick(item)
            }
        }
    }
}
