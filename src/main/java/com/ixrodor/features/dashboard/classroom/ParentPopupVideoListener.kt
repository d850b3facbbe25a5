/*
 * Picks a parent classroom video URL by build flavour and passes it to the view's setTitle; the
 * argument is ignored.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.buildAssetUrlVariant
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.nepalAssetPathUrl

class ParentPopupVideoListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Indonesia builds use buildAssetUrlVariant with their own file; every other build uses
        // nepalAssetPathUrl.
        val string = if (isIndonesiaBuild()) {
            buildAssetUrlVariant("mobile/pop-videos/Parents/Activity%20on%20Classroom%20indo.mp4")
        } else {
            nepalAssetPathUrl("mobile/pop-videos/Parents/Activity%20on%20classroom.mp4")
        }

        presenter.view.setTitle(string)
    }
}
