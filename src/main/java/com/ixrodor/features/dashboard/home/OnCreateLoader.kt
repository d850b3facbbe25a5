/*
 * Startup sequence: it fetches and stores the student profile, then requests user lounge details
 * with the presenter's three callbacks, loads the notification count, and finally launches
 * dashboard setup on mainScope.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.utils.HomepagePopupUtil
import kotlinx.coroutines.launch

class OnCreateLoader(private val presenter: HomePresenter) {
    suspend operator fun invoke() {
        //load student profile, then user lounge detail
        presenter.studentProfile = presenter.homeModel.getStudentProfile()
        // Connectivity is read once here and passed in, rather than checked inside this call.
        HomepagePopupUtil.getUserLoungeDetail(
            presenter.userLoungeNetworkErrorCallback(),
            presenter.userLoungeSuccessCallback(),
            presenter.userLoungeErrorCallback(),
            scope = presenter.scope,
            isNetworkAvailable = presenter.view.isConnected()
        )
        //load notification count
        presenter.loadNotificationCount()
        // Dashboard setup reads studentProfile, so it is launched only after the profile has been
        // assigned above.
        presenter.mainScope.launch { presenter.onCreateDashboardSetup() }
    }
}
