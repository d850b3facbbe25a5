/*
 * Forwards a user lounge detail unchanged to the presenter's view for display, with no filtering
 * or transformation.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo

internal class UserLoungeDetailHandler(private val presenter: HomePresenter) : (UserLoungeDetailPojo) -> Unit {

    override fun invoke(detail: UserLoungeDetailPojo) {
        presenter.view.showUserLoungeDetail(detail)
    }
}
