/*
 * Handles a tap on one consent option by updating the adapter's selected row and redrawing the
 * list. It then emits the announcement and option ids on the adapter's signal, adding a child id
 * for parents.
 */
package app.announcement.listeners

import android.view.View
import com.ixrodor.features.dashboard.more.notices.helper.adapter.OptionRecyclerAdapter
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementConsentDAO
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementConsentOptionsPojo
import com.ixrodor.utils.PreferenceUtil

/**
 * position indexes adapter.announcementConsent, and the element there must be an
 * AnnouncementConsentOptionsPojo.
 */
class ConsentOptionClickListener(
    val adapter: OptionRecyclerAdapter,
    val position: Int,
    val selectable: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val data = adapter.announcementConsent[position] as AnnouncementConsentOptionsPojo
        // Clicking an already selected option clears the selection
        adapter.selectedPosition = if (selectable) -1 else position
        // Every row is rebound, so both the old and the new selected rows redraw.
        adapter.notifyDataSetChanged()
        // A role other than these three exact strings updates the selection but emits nothing.
        when (adapter.role) {
            "Student" -> {
                adapter.signal.emit(
                    AnnouncementConsentDAO(
                        data.announcementId(),
                        data.optionId()
                    )
                )
            }
            "Teacher" -> {
                adapter.signal.emit(
                    AnnouncementConsentDAO(
                        data.announcementId(),
                        data.optionId()
                    )
                )
            }
            "Parent" -> {
                // Parents also send the stored CHILD preference as an Int, and toInt throws
                // NumberFormatException if that value is not numeric.
                adapter.signal.emit(
                    AnnouncementConsentDAO(
                        data.announcementId(),
                        data.optionId(),
                        PreferenceUtil.getString(adapter.context, "CHILD").toInt()
                    )
                )
            }
        }
    }

}
