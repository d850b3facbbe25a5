/*
 * Builds a map from fixed string keys to click signals for the assignment details screen's back,
 * history and edit buttons and three item cards.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

class AssignmentDetailsClickMap(fragment: AssignmentDetailsFragment):HashMap<String, Signal<Any>>() {
    /**
     * Reads the fragment's binding once, at construction; if there is no binding yet, every entry
     * gets a null view.
     */
    init {
        put("back", ViewUtil.createClickSignal(fragment.binding?.ivBackButton))
        put("history", ViewUtil.createClickSignal(fragment.binding?.btnViewHistory))
        put("editSubmission", ViewUtil.createClickSignal(fragment.binding?.btnEditSubmission))
        put("ivyItem", ViewUtil.createClickSignal(fragment.binding?.ivyItem?.card))
        put("rtfItem", ViewUtil.createClickSignal(fragment.binding?.rtfItem?.card))
        put("viewAnswers", ViewUtil.createClickSignal(fragment.binding?.viewAnswers?.card))
    }
}
