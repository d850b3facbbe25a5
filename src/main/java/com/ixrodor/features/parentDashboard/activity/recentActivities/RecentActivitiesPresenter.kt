/*
 * Drives a recent-activities screen. On start it connects each click signal the view returns to a
 * view action, loads today's activity details, and fetches activity types when online. The subject
 * is a passed student when the role is "Teacher", otherwise the view's child id. Fetches run in
 * one scope built on a single Job, and onDestroy cancels that Job and disposes every registered
 * signal.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Covers the cast of result.data to List<ActivityTypesPojo>, whose element type cannot be checked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST")
class RecentActivitiesPresenter(private val view: RecentActivitiesContract.View) :
    RecentActivitiesContract.Presenter {

    /**
     * Holds every signal given a listener, so onDestroy can dispose them together.
     */
    private val signals = CompositeSignal()

    private val job = Job()
    private val defaultDispatcher = Dispatchers.Default
    private val mainDispatcher = Dispatchers.Main
    /**
     * The scope is given job, which onDestroy cancels.
     */
    private val scope = ChatComponentHelpers.createMainScope(mainDispatcher, mainDispatcher, job)
    private val model = RecentActivitiesModel()

    /**
     * Stays null unless the role is "Teacher". While it is null, both fetches use
     * view.getChildId() instead.
     */
    var student: StudentDetailPojo? = null
    var activityTypes: List<ActivityTypesPojo> = listOf()
    /**
     * Set by the "creditSelection" signal, which emits an index into activityTypes.
     */
    var selectedActivityType: ActivityTypesPojo? = null

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun start() {
        view.updateTexts()

        if (view.getRole() == "Teacher") {
            student = view.getPassedArguments()?.getParcelableCompat(
                "STUDENT", StudentDetailPojo::class.java
            )
        }

        // Each key is optional. A missing key is skipped by ?. and adds nothing to signals.
        val signalMap = view.setClickListeners()
        signalMap["back"]?.apply {
            listen {
                view.navigateBack()
            }
            signals.add(this)
        }
        signalMap["showHide"]?.apply {
            listen {
                view.toggleDetails()
            }
            signals.add(this)
        }
        signalMap["filter"]?.apply {
            listen {
                view.showBottomSheet()
            }
            signals.add(this)
        }
        signalMap["goBackFromFilter"]?.apply {
            listen {
                view.dismissBottomSheet()
            }
            signals.add(this)
        }
        signalMap["startDate"]?.apply {
            listen {
                view.openDatePicker("Start Date")
            }
            signals.add(this)
        }
        signalMap["endDate"]?.apply {
            listen {
                view.openDatePicker("End Date")
            }
            signals.add(this)
        }
        signalMap["applyFilter"]?.apply {
            listen {
                view.applyFilters()
            }
            signals.add(this)
        }
        signalMap["resetFilter"]?.apply {
            listen {
                view.resetFilters()
            }
            signals.add(this)
        }
        signalMap["creditSelection"]?.apply {
            listen {
                // Expects an Int index within activityTypes, which stays empty until the types
                // fetch succeeds.
                selectedActivityType = activityTypes[it as Int]
            }
            signals.add(this)
        }

        // When offline, types are not fetched and no message is shown here. The call to
        // loadActivityDetail below shows the no-network message.
        if (view.isNetworkConnected()) {
            scope.launch {
                // The teacher path sends userId as a string, so userId 42 sends "42".
                when (
                    val result = model.fetchActivityTypes(
                        if (student == null) view.getChildId() else student?.userId.toString()
                    )
                ) {
                    is Result.Success<*> -> {
                        activityTypes = result.data as List<ActivityTypesPojo>
                        view.showActivityTypes(activityTypes)
                    }

                    is Result.Error -> {
                        view.showMessageDialog(result.error.message, null)
                    }
                }

            }

        }

        // Asks for today's details with no type or status filter. It runs without waiting for the
        // types fetch.
        loadActivityDetail(
            InteractionDateTimeUtil.formatDashDate(Date(InteractionDateTimeUtil.getCurrentMillis())), null, null
        )
    }

    /**
     * Progress is shown before the network check, in both the online and offline branches.
     */
    fun loadActivityDetail(date: String, type: String?, status: String?) {
        view.setProgressVisible(true)
        if (view.isNetworkConnected()) {
            scope.launch {
                // The parent path converts getChildId() with toInt(), which throws for a
                // non-numeric id. The teacher path sends 0 if userId is null.
                when (
                    val result = model.fetchActivityDetail(
                        if (student == null) view.getChildId().toInt() else student?.userId ?: 0,
                        date,
                        type,
                        status
                    )
                ) {
                    is Result.Success<*> -> {
                        view.showDetailedActivities(result.data as DetailActivityResultPojo)
                    }

                    is Result.Error -> {
                        view.showMessageDialog(result.error.message, null)
                    }
                }
            }
        } else {
            // The offline case reports the missing network instead of launching a request.
            view.showNoNetworkMessage()
        }
    }

}
