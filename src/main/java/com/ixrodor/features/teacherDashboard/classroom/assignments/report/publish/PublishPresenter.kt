/*
 * Drives a screen for publishing assignment reports, linking a view to a report model. On resume
 * it connects the view's back, publish and select-all signals, then loads the unpublished reports
 * for the view's id in a main-thread coroutine and lists them. Picking a listed item opens its
 * review. The publish method sends the chosen remarks and returns to the previous screen either
 * way. onDestroy disposes the signals and cancels the coroutine scope.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportModel
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.PublishAssignmentDAO
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PublishPresenter(
    val view: PublishContract.View
) : PublishContract.Presenter {

    private val compositeSignal = CompositeSignal()
    private val job = Job()
    /**
     * Coroutines run on the main dispatcher under job, so view calls after a request are on the
     * main thread and stop when the scope is cancelled.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val reportModel: TeacherAssignmentReportModel = TeacherAssignmentReportModel()

    init {
        // Hands this presenter to the view at construction.
        view.setPresenter(this)
    }

    override fun onDestroy() {
        compositeSignal.dispose()
        scope.cancel()
        job.complete()
    }

    override fun onResume() {

        view.initialize()

        //set on click or selection listener for each view

        val clickData = view.getClickData()
        (clickData["back"] as Signal<Any>?)?.connect {
            view.navigateBack()
        }
        (clickData["publish"] as Signal<Any>?)?.connect {
            view.submitPublish()
        }
        (clickData["selectAll"] as Signal<Any>?)?.connect {
            view.setAllSelected()
        }

        val classIdNotNull: String = view.getAssignmentId()

        // When offline, the signals stay connected but no report request is made.
        if (!view.isConnected()) {
            return
        }

        scope.launch {
            when (
                val result = reportModel.getUnpublishedAssignmentReport(
                    classIdNotNull, "page=0&limit=0"
                )
            ) {
                is Result.Success -> {
                    view.showLoading()
                    // The returned signal emits a list position, cast to Int to index result.data;
                    // position 2 opens the third report.
                    view.showUnpublishedReports(result.data).connect {
                        view.navigateToReview(
                            result.data[it as Int]
                        )
                    }
                }
                is Result.Error -> {
                    view.goBackWithMessage(result.error.message)
                }
            }
        }
    }

    override fun publish(classroomId: String, publishDAO: PublishAssignmentDAO) {
        // The message shows only when both submission and userIds are null or empty; one non-empty
        // list is enough to publish.
        if (publishDAO.submission.isNullOrEmpty() && publishDAO.userIds.isNullOrEmpty()) {
            view.showSelectToPublishMessage()
        } else {
            if (!view.isConnected()) {
                return
            }

            scope.launch {
                when (
                    val result = reportModel.publishAssignmentRemarks(
                        classroomId, publishDAO
                    )
                ) {
                    is Result.Success -> {
                        view.showUpdateSuccess()
                        view.navigateBack()
                    }
                    is Result.Error -> {
                        // On failure the screen is left before the error message is shown.
                        view.navigateBack()
                        view.showError(result.error.message)
                    }
                }
            }
        }
    }
}
