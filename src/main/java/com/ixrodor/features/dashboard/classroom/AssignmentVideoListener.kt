/*
 * Builds the URL of a fixed student video asset and passes it to the view's setTitle; the argument
 * is ignored.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.nepalAssetPathUrl

class AssignmentVideoListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val videoUrl = nepalAssetPathUrl("mobile/pop-videos/Students/Assignments%20and%20contents.mp4")
        presenter.view.setTitle(videoUrl)
    }
}
