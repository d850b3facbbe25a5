/*
 * Builds a map from action keys to click signals, one for each view of the fragment's binding, so
 * callers can subscribe to each tap by its key. The map is filled once in init from the binding as
 * it is at that moment, so views replaced later are not tracked. There are fourteen keys in all,
 * and each appears once.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class NewAnnouncementDetailFragmentSetClickListeners1(fragment: NewAnnouncementDetailFragment) :
    HashMap<String, Signal<Any>>() {

    init {

        // headerBinding is the root binding and contentBinding its nested container; either may be
        // null, and the resulting nullable views are passed to createClickSignal as they are.
        val headerBinding = fragment.binding
        val contentBinding = fragment.binding?.container

        put("back", ViewUtil.createClickSignal(headerBinding?.backButton))
        put("edit", ViewUtil.createClickSignal(contentBinding?.cancelButton))
        put("continue", ViewUtil.createClickSignal(contentBinding?.submitButton))
        put("attach", ViewUtil.createClickSignal(contentBinding?.clearImage))
        // Keys name actions rather than the views behind them, so look up the view here before
        // wiring a key. A later put with an existing key would replace the earlier signal.
        put("endDate", ViewUtil.createClickSignal(contentBinding?.dateInput))
        put("availableLater", ViewUtil.createClickSignal(contentBinding?.titleInput))
        put("endTime", ViewUtil.createClickSignal(contentBinding?.timeInput))
        put("availableTime", ViewUtil.createClickSignal(contentBinding?.descriptionInput))
        put("cbLaterDate", ViewUtil.createClickSignal(contentBinding?.checkBox))
        put(
            "mcDottedAdd",
            ViewUtil.createClickSignal(contentBinding?.emptyStateLayout)
        )
        put("timezone", ViewUtil.createClickSignal(contentBinding?.classDropdown))
        put("info", ViewUtil.createClickSignal(contentBinding?.attachImage))
        put("selectClass", ViewUtil.createClickSignal(contentBinding?.headerImage))
        put("classSpace", ViewUtil.createClickSignal(contentBinding?.footerLayout))

    }

}
