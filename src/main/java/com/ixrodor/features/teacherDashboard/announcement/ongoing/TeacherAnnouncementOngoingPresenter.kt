/*
 * Loads the ongoing announcements from TeacherAnnouncementOngoingModel on a main-thread coroutine
 * scope and hands them to the view. Each load wires the "edit" and "stop" signals that the
 * recycler returns for the cards. Stopping an announcement goes to the model and, on success,
 * reloads the list. Every card signal is collected in one CompositeSignal, and onDestroy disposes
 * it and cancels the scope, so no later result reaches the view.
 */
package com.ixrodor.features.teacherDashboard.announcement.ongoing

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.StopAnnouncementIdPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the ongoing announcements into TeacherAnnouncementOngoingFragment: a card's "edit" opens
 * it (edit or report, chosen by the view), "stop" asks the view to confirm and then stops it.
 */
class TeacherAnnouncementOngoingPresenter(private val view: TeacherAnnouncementOngoingContract.View) :
    TeacherAnnouncementOngoingContract.Presenter {

    private val model = TeacherAnnouncementOngoingModel()
    private val compositeSignal = CompositeSignal()
    /**
     * With Dispatchers.Main, code after each suspending model call can touch the view directly.
     * Cancelling this Job in onDestroy stops any request still running.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        // Pull-to-refresh reloads the list
        view.getSignal().observe {
            loadAnnouncements()
        }
        view.initialize()
        loadAnnouncements()
    }

    /**
     * When offline, no request is made and the view offers a retry instead.
     */
    private fun loadAnnouncements() {
        // Offline, the list's refresh state is reset and the view offers a retry, with no call to
        // the model.
        if (!view.isConnected()) {
            view.refreshList()
            view.onRetry()
            return
        }
        view.showLoading(true)
        scope.launch {
            // A success with items fills and wires the list. A success with zero items shows only
            // the empty state. An error shows a dialog with the message. In every case the loading
            // indicator is hidden and refreshList runs afterwards.
            when (val result = model.getAnnouncementOngoing()) {
                is Result.Success -> {
                    val items = result.data.items
                    view.setEmptyVisible(items.isEmpty())
                    view.showAnnouncementList(items.isNotEmpty())
                    if (items.isNotEmpty()) {
                        view.showAnnouncement(result.data)
                        // The recycler returns its signals by name, and a name missing from the
                        // map is skipped.
                        val signals = view.setAnnouncementRecycler(items)
                        signals["edit"]?.let { signal ->
                            signal.observe { view.showDeletedItem(it as TeacherAnnouncementItemPojo) }
                            // Kept so that onDestroy can dispose the signal with the others.
                            compositeSignal.add(signal)
                        }
                        signals["stop"]?.let { signal ->
                            signal.observe { view.stopAnnouncement(it as TeacherAnnouncementItemPojo) }
                            compositeSignal.add(signal)
                        }
                    }
                }
                is Result.Error -> view.showError(result.error.message.toString(), null)
            }
            view.showLoading(false)
            view.refreshList()
        }
    }

    override fun stopAnnouncement(announcement: StopAnnouncementIdPojo) {
        view.showLoading(true)
        scope.launch {
            when (val result = model.stopAnnouncement(announcement)) {
                is Result.Success -> loadAnnouncements()
                is Result.Error -> {
                    // Only the error path hides the loading indicator itself before showing the
                    // message.
                    view.showLoading(false)
                    view.showError(result.error.message.toString(), null)
                }
            }
        }
    }

    override fun onDestroy() {
        compositeSignal.dispose()
        scope.cancel()
    }
}
