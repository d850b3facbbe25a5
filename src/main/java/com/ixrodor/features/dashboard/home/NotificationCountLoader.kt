/*
 * Suspending loader that counts unseen notifications and passes that count to the view's
 * setSelectedItem.
 */
package com.ixrodor.features.dashboard.home

class NotificationCountLoader(private val presenter: HomePresenter) {
    suspend operator fun invoke() {
        //load current notifications count
        presenter.view.setSelectedItem(HomeModel.countUnseenNotifications())
    }
}
