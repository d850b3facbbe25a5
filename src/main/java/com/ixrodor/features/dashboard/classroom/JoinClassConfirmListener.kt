/*
 * Stops the refresh indicator, opens settings, reports the presenter invisible and asks the view
 * to confirm joining the given class, reloading classroom details on confirm.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.features.login.helper.ClassDetailPojo

class JoinClassConfirmListener(private val presenter: ClassroomPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any other argument type throws ClassCastException.
        val pojo = p1 as ClassDetailPojo
        presenter.view.setRefreshing(false)
        presenter.view.openSettings()
        presenter.onVisibilityChanged(false)
        presenter.view.confirmClassJoin(
            classInfo = pojo,
            onConfirm = JoinClassReloadCallback(presenter)
        )
    }
}
