/*
 * Loads an end-of-lesson mastery report for one class and video and sorts its students into four
 * mastery buckets for the view. onCreate first picks the class id, either from the teacher's
 * classes that match the video's subject or from the view's position when that is positive. It
 * then calls loadStudentReports and connects the view's signals. loadStudentReports fetches the
 * report in a main-dispatcher coroutine, rebuilds the four bucket reports and their counts, and
 * pushes the counts to the view.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.NewAnnouncementDetailModel
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RxBus

class TeacherIvyReportPresenter(
    private val view: TeacherIvyReportContract.View
) : TeacherIvyReportContract.Presenter {
    private val model: TeacherIvyReportModel = TeacherIvyReportModel()
    private val compositeSignal = CompositeSignal()
    /**
     * The Main dispatcher keeps every view call made inside launched blocks on the UI thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Holds the first report from the last successful load that returned any reports; a later
     * empty result does not clear it.
     */
    var report: IvyReportPojo? = null
    /**
     * The four bucket reports share the video id and title of report and are reset to null at the
     * start of each successful load.
     */
    var completeMasteryReport: IvyReportPojo? = null
    var adequateMasteryReport: IvyReportPojo? = null
    var inadequateMasteryReport: IvyReportPojo? = null
    var notCompletedReport: IvyReportPojo? = null
    var classId: Int? = null
    /**
     * Each count equals the size of its bucket list from the last successful load, or zero when
     * that load returned no reports.
     */
    var completeCount = 0
    var adequateCount = 0
    var inadequateCount = 0
    var notCompletedCount = 0

    init {
        view.setPresenter(this)
    }

    /**
     * Returns the resolved class id, which stays null until onCreate's class lookup succeeds.
     */
    override fun getPosition(): Int? {
        return classId
    }

    private fun loadStudentReports(classId: String, showDialog: Boolean) {
        if (view.isAttached()) {
            view.setRefreshing(true)
            // Input stays disabled while loading; both result branches re-enable it only when the
            // video has an end-of-lesson quiz.
            view.setEnabled(false)
            scope.launch {
                when (val reportResult = model.getIvyReport(
                    classId,
                    view.getVideo()?.videoId.toString(),
                    showDialog,
                    false
                )) {
                    is Result.Success -> {
                        // Publishes the class whose report just loaded on the IVY bus channel,
                        // before the result is processed.
                        RxBus.publish(classId, "IVY")
                        val reports = reportResult.result
                        // Resetting before the emptiness check means an empty result leaves zero
                        // counts and null buckets, but updateCounts is not called then, so the
                        // view keeps its previous numbers.
                        completeCount = 0
                        adequateCount = 0
                        inadequateCount = 0
                        notCompletedCount = 0
                        completeMasteryReport = null
                        adequateMasteryReport = null
                        inadequateMasteryReport = null
                        notCompletedReport = null
                        if (reports.isNotEmpty()) {
                            report = reports.first()
                            val videoId = report?.videoId
                            val videoTitle = report?.title
                            val completeMastery = mutableListOf<IvyReportStudentPojo>()
                            val adequateMastery = mutableListOf<IvyReportStudentPojo>()
                            val inadequateMastery = mutableListOf<IvyReportStudentPojo>()
                            val notCompleted = mutableListOf<IvyReportStudentPojo>()
                            // Group students by their rounded mastery percentage
                            report?.students?.forEach { student ->
                                val mastery = student.masteryStatus?.roundToInt() ?: 0
                                // Buckets use the rounded value, with ties rounding up: 99.5
                                // becomes 100 and counts as complete, 89.5 becomes 90 and is
                                // adequate, and 89.4 stays inadequate. A null status counts as 0
                                // and lands in inadequate; only values that round below 0 reach
                                // notCompleted.
                                when {
                                    mastery >= 100 -> completeMastery.add(student)
                                    mastery in 90..99 -> adequateMastery.add(student)
                                    mastery in 0..89 -> inadequateMastery.add(student)
                                    else -> notCompleted.add(student)
                                }
                            }
                            // Each bucket report reuses the parent's video id and title, with an
                            // ArrayList copy of its own students.
                            completeMasteryReport = IvyReportPojo(
                                videoId,
                                videoTitle,
                                ArrayList(completeMastery)
                            )
                            adequateMasteryReport = IvyReportPojo(
                                videoId,
                                videoTitle,
                                ArrayList(adequateMastery)
                            )
                            inadequateMasteryReport = IvyReportPojo(
                                videoId,
                                videoTitle,
                                ArrayList(inadequateMastery)
                            )
                            notCompletedReport = IvyReportPojo(
                                videoId, videoTitle, ArrayList(notCompleted)
                            )
                            completeCount = completeMastery.size
                            adequateCount = adequateMastery.size
                            inadequateCount = inadequateMastery.size
                            notCompletedCount = notCompleted.size
                            view.updateCounts(
                                completeCount,
                                adequateCount,
                                inadequateCount,
                                notCompletedCount
                            )
                        }
                        view.setRefreshing(false)
                        view.setEnabled(view.getVideo()?.hasEndOfLessonQuiz ?: false)
                    }

                    is Result.Error -> {
                        // On failure, the counts and bucket reports keep whatever the previous
                        // load set.
                        view.showError(reportResult.error.message)
                        view.setRefreshing(false)
                        view.setEnabled(view.getVideo()?.hasEndOfLessonQuiz ?: false)
                    }
                }
            }
        } else {
            view.onNotAttached()
        }
    }

    override fun onCreate() {
        view.showEmpty()
        if (view.isAttached()) {
            scope.launch {
                try {
                    val resultTeacherClass = NewAnnouncementDetailModel().getTeacherClasses()
                    when (resultTeacherClass) {
                        is Result.Success -> {
                            val classes =
                                resultTeacherClass.result
                            if (classes.isEmpty()) return@launch
                            // first throws when no class matches the video's subject; the
                            // exception is caught below and only printed, so classId is not
                            // assigned and no report loads.
                            val relevantClass =
                                classes.first { it.subjectId == view.getVideo()?.subjectId }
                            classId = relevantClass.classId
                            val position = view.getPosition()
                            // A positive view position overrides the matched class: position 7
                            // makes classId 7, while 0 keeps the id found by subject.
                            classId = if (position > 0) {
                                position
                            } else {
                                classId
                            }
                            // loadStudentReports starts its own coroutine and returns at once, so
                            // refresh and setEnabled below run before the report arrives.
                            loadStudentReports(classId.toString(), true)
                            view.refresh()
                            val hasEndOfLessonQuiz = view.getVideo()?.hasEndOfLessonQuiz ?: false
                            view.setEnabled(hasEndOfLessonQuiz)
                        }

                        is Result.Error -> {
                            view.showError(resultTeacherClass.error.message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // When the view is not attached, the loading state is shown and null is published on
            // the IVY channel instead of fetching.
            view.setLoading(true)
            view.refresh()
            view.setRefreshing(false)
            RxBus.publish(null, "IVY")
        }
        // Signals are connected whether or not the view is attached; each handler reads the bucket
        // fields when it fires, so it shows the latest load, or null if none has completed.
        val signals = view.getSignals()
        signals["openCompleteMastery"]?.connect {
            if (view.isAttached()) view.showReport("Complete Mastery", completeMasteryReport)
        }
        signals["adequateMastery"]?.connect {
            if (view.isAttached()) view.showReport("Adequate Mastery", adequateMasteryReport)
        }
        signals["inadequateMastery"]?.connect {
            if (view.isAttached()) view.showReport("Inadequate Mastery", inadequateMasteryReport)
        }
        signals["notCompleted"]?.connect {
            if (view.isAttached()) view.showReport(
                "Not Completed & Not Accessed",
                notCompletedReport
            )
        }
        signals["viewFullReport"]?.connect {
            // Unlike the bucket handlers, this one shows counts without checking attachment.
            view.showCounts(
                completeCount,
                adequateCount,
                inadequateCount,
                notCompletedCount
            )
        }
        view.getSignal()?.connect {
            // Any signal value other than 1, including null, reloads with the progress dialog; a
            // value of 1 reloads without it.
            val showProgress = it == null || it != 1
            loadStudentReports(classId.toString(), showProgress)
        }
    }
}
