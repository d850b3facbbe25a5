/*
 * Drives the teacher announcement screen: each resume wires the view's back and new-announcement
 * click signals, initializes the view, then launches three independent coroutines that fill
 * nullable caches of announcement types, groups and receivers. The public properties read those
 * caches. onDestroy cancels the shared job and disposes the collected signals.
 */
package com.ixrodor.features.teacherDashboard.announcement

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeacherAnnouncementPresenter(private val view: TeacherAnnouncementContract.View) :
    TeacherAnnouncementContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * All three loads run on the main dispatcher under job, so cancelling it in onDestroy stops
     * any pending request.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val model = TeacherAnnouncementModel()

    private var _announcementTypes: List<*>? = null
    /**
     * Stays an empty list until a successful, non-empty load stores data.
     */
    override val announcementTypes: List<*>
        get() = _announcementTypes ?: emptyList<Any>()

    private var _receivers: List<*>? = null
    override val receivers: List<*>
        get() = _receivers ?: emptyList<Any>()

    private var _groups: List<*>? = null
    override val groups: List<*>
        get() = _groups ?: emptyList<Any>()


    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        handleViewClicks(view.getClickData())

        view.initialize()

        // When offline, only this branch asks the view to retry; the groups and receivers loads
        // are skipped without notice.
        if (view.isConnected()) {
            scope.launch {
                // Non-Success results match no branch and change nothing, so a failed load keeps
                // the earlier value.
                when (val result = model.getAnnouncementTypes()) {
                    is Result.Success<*> -> {
                        if (result.isNotNullOrEmpty()) {
                            _announcementTypes = result.data as List<*>
                        }
                    }
                }
            }
        } else view.onRetry()

        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getGroups()) {
                    is Result.Success<*> -> {
                        if (result.isNotNullOrEmpty()) {
                            _groups = result.data as List<*>
                        }
                    }
                }
            }
        }
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getReceivers()) {
                    is Result.Success<*> -> {
                        if (result.isNotNullOrEmpty()) {
                            _receivers = result.data as List<*>
                        }
                    }
                }
            }
        }

    }

    /**
     * A missing key is ignored; each found signal is observed and kept in signals so onDestroy can
     * dispose it.
     */
    private fun handleViewClicks(clickData: HashMap<String, Signal<Any>?>) {
        clickData["back"]?.let {
            it.observe {
                view.goBack()
            }
            signals.signals.add(it)
        }
        clickData["newAnnouncement"]?.let {
            it.observe {
                view.openNewAnnouncement()
            }
            signals.signals.add(it)
        }
    }

}
