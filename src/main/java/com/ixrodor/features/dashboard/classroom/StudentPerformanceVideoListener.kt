/*
 * Builds the URL of a fixed teachers' video asset and passes it to the view's setTitle; the
 * argument is ignored.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.nepalAssetPathUrl

class StudentPerformanceVideoListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val videoUrl = nepalAssetPathUrl("mobile/pop-videos/Teachers/Review%20Student_s%20Performance.mp4")
        presenter.view.setTitle(videoUrl)
    }
}
