/*
 * Drives the teacher announcement history screen by moving data from
 * TeacherAnnouncementHistoryModel into the view and toggling its loading, empty and error states.
 * onResume wires the view's refresh signal, starts a load and then initializes the view.
 * loadAnnouncements checks connectivity, hides the list and fetches the history in a coroutine. On
 * success it either shows the empty state or passes the items to the view's recycler and observes
 * its "edit" signal to open a report for the chosen item.
 */
package com.ixrodor.features.teacherDashboard.announcement.history

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeacherAnnouncementHistoryPresenter(private val view: TeacherAnnouncementHistoryContract.View) : TeacherAnnouncementHistoryContract.Presenter {

    private val model = TeacherAnnouncementHistoryModel()
    private var compositeSignal = CompositeSignal()
    /**
     * Dispatchers.Main runs the view calls that follow the suspending fetch on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        // Swipe-to-refresh resets the screen state and reloads the history
        view.getRefreshSignal().connect {
            // Only an explicit true starts a reload, so false or null refresh values are ignored.
            if (it == true) {
                view.showLoading(true)
                view.showEmptyState(false)
                view.showErrorState(null, false)
                loadAnnouncements()
            }
        }
        loadAnnouncements()
        view.initialize()
    }

    fun loadAnnouncements() {
        if (view.isConnected()) {
            view.setRecyclerVisible(false)
            scope.launch {
                when (val result = model.getAnnouncementHistory()) {
                    is Result.Success -> {
                        view.setRecyclerVisible(true)
                        // A totalCount of zero shows the empty state, and the items are never
                        // passed to the recycler.
                        if (result.data.totalCount == 0) {
                            view.showLoading(false)
                            view.showEmptyState(true)
                            view.stopRefreshing()
                        } else {
                            view.showAnnouncements(result.data)
                            // The cast assumes items holds TeacherAnnouncementItemPojo elements.
                            val list = result.data.items as List<TeacherAnnouncementItemPojo>
                            val signal = view.setAnnouncementRecycler(list)
                            // The view returns a map of named signals, and only the "edit" key is
                            // used here.
                            signal["edit"]?.let { editSignal ->
                                editSignal.observe {
                                    view.openAnnouncementReport(it as TeacherAnnouncementItemPojo)
                                }
                                // Each successful load replaces the composite, so it holds only
                                // the latest edit signal.
                                compositeSignal = CompositeSignal()
                                compositeSignal.add(editSignal)
                            }
                            view.showLoading(false)
                            view.showEmptyState(false)
                            view.stopRefreshing()
                        }
                    }
                    is Result.Error -> {
                        view.showLoading(false)
                        // A null message becomes the text "null" through toString.
                        view.showErrorState(result.error.message.toString(), true)
                        view.stopRefreshing()
                    }
                }
            }
        } else view.onRetry()
    }

}
