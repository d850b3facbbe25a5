/*
 * Hands HomeModel's count of unseen notifications to the view through setSelectedItem.
 */
package com.ixrodor.features.dashboard.classroom

class ClassroomPresenterSetNotificationCount(private val presenter: ClassroomPresenter) {

    suspend operator fun invoke() {
        presenter.view.setSelectedItem(com.ixrodor.features.dashboard.home.HomeModel.countUnseenNotifications())
    }
}
