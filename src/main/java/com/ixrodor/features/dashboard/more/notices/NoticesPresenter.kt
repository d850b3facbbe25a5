/*
 * Shows the notices for the view's role and sends the consent answers the user picks. onResume
 * wires the back tap and the refresh signal, removes the notification that opened the screen, and
 * then loads. loadNotices picks the parent, teacher or student endpoint. An empty list hides the
 * notices and shows the no-notice layout. Otherwise showAnnouncements returns a signal whose
 * values are consent objects. submitConsent posts each one to the parent or general endpoint and
 * reloads on success.
 */
package com.ixrodor.features.dashboard.more.notices

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementConsentDAO
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the notices of the signed-in role (Student, Teacher, or Parent for the selected child),
 * and sends the consent option the user picks; a push notification that opened the screen
 * (argument "NOTIFICATION_ID") is removed from the tray.
 */
class NoticesPresenter(val view: NoticesContract.View) : NoticesContract.Presenter {

    private val model = NoticesModel()
    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        view.setClickListeners()["back"]?.let {
            it.listen { view.navigateBack() }
            // Added to the composite's list so onDestroy disposes the back listener.
            signals.signals.add(it)
        }
        view.refreshSignal.listen { loadNotices() }
        // -1 stands for an absent argument. For example, an id of 42 is removed from the tray,
        // while a missing id is skipped.
        view.screenArguments?.getInt("NOTIFICATION_ID", -1)?.takeIf { it != -1 }?.let {
            view.onNotificationRemoved(it)
        }
        loadNotices()
    }

    private fun loadNotices() {
        // Offline loads only show the network snackbar, both on resume and on refresh.
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        scope.launch {
            val result = when (view.role) {
                "Parent" -> model.getNotices(view.childRole)
                "Teacher" -> model.getTeacherNotices()
                else -> model.getStudentNotices()
            }
            when (result) {
                is Result.Success -> {
                    val items = result.data.items
                    if (items.isEmpty()) {
                        view.setNoticesVisibility(false)
                        view.showNoNoticeLayout()
                    } else {
                        // Each load listens on the signal returned for the new items. Emitted
                        // values are cast to AnnouncementConsentDAO.
                        view.showAnnouncements(items).listen { submitConsent(it as AnnouncementConsentDAO) }
                    }
                }
                is Result.Error -> view.showError(result.error.message)
                else -> view.onRetry()
            }
        }
    }

    private fun submitConsent(consent: AnnouncementConsentDAO) {
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        scope.launch {
            // Parents answer through their own consent endpoint. Every other role uses the general
            // one.
            val result = if (view.role == "Parent") model.submitParentConsent(consent)
            else model.submitConsent(consent)
            when (result) {
                is Result.Success -> loadNotices()
                is Result.Error -> view.showError(result.error.message)
                else -> view.onRetry()
            }
        }
    }

    /**
     * Cancelling the scope drops pending loads and consent posts along with the back listener.
     */
    override fun onDestroy() {
        signals.dispose()
        scope.cancel()
    }
}
