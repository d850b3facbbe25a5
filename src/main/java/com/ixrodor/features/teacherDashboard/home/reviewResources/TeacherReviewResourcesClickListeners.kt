/*
 * Maps event names to click signals on the review-resources sheet's close button and three cards,
 * so callers look up each signal by name. Every view is read once from the fragment's binding in
 * init, so this map must be built only after that binding has been set.
 */
package com.ixrodor.features.teacherDashboard.home.reviewResources

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TeacherReviewResourcesClickListeners(teacherReviewResourcesFragment: TeacherReviewResourcesFragment) :
    HashMap<String, Signal<Any>>() {
    /**
     * registered events:
     *  close
     *  uploadResource
     *  openResources
     *  shareContentResources
     */
    init {
        ViewUtil.createClickSignal(teacherReviewResourcesFragment.binding?.btnClose)
            .also { put("close", it) }

        ViewUtil.createClickSignal(teacherReviewResourcesFragment.binding?.firstCard)
            .also { put("openResources", it) }

        ViewUtil.createClickSignal(teacherReviewResourcesFragment.binding?.secondCard)
            .also { put("uploadResource", it) }

        ViewUtil.createClickSignal(teacherReviewResourcesFragment.binding?.thirdCard)
            .also { put("shareContentResources", it) }
    }
}
