/*
 * Drives the session details screen. The presenter registers itself with the view when it is
 * constructed. On each resume it sets up the views, hides navigation when the arguments carry the
 * classroom-activity flag, and subscribes to the view's click signals so that back, join and add
 * taps call the matching view action.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.details

import com.ixrodor.features.teacherDashboard.classroom.schedule.NewSessionModel
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SessionDetailsPresenter(private val view: SessionDetailsContract.View) : SessionDetailsContract.Presenter {

    /**
     * Holds each click signal subscribed in onResume.
     */
    private val signals: CompositeSignal = CompositeSignal()
    private val model = NewSessionModel()
    private val job = Job()
    private val defaultDispatcher = Dispatchers.Default
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        // Registering in init gives the view its presenter as soon as the presenter is
        // constructed.
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        view.setupViews()
        val bundle = view.getArguments()
        // The comparison is with true, so a null bundle (which gives null) or a missing flag
        // (which gives false) keeps navigation visible.
        if (bundle?.getBoolean("ActivityClassroom") == true) {
            view.hideNavigation()
        }

        val clickData = view.getClickData()
        // A key with no signal in the map is skipped, so the view decides which actions exist.
        clickData["back"]?.let { signal ->
            signal.subscribe {
                view.navigateBack()
            }
            signals.add(signal)
        }
        // Both the external-link tap and the join button call the same joinSession action.
        clickData["externalLink"]?.let { signal ->
            signal.subscribe {
                view.joinSession()
            }
            signals.add(signal)
        }
        clickData["join"]?.let { signal ->
            signal.subscribe {
                view.joinSession()
            }
            signals.add(signal)
        }
        clickData["add"]?.let { signal ->
            signal.subscribe {
                view.addDetails()
            }
            signals.add(signal)
        }
    }
}
