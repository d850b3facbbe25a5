/*
 * Loads an ivy report for a teacher's class, sorts its students into four mastery buckets and
 * hands the counts and filtered lists to the view. onCreate finds the class id from the class list
 * entry whose subject matches the video, then calls loadStudentReports and subscribes to view
 * signals that either filter the stored report or reload it. ivyReport, teacherClassId and the
 * four counters are written by loadStudentReports and read by applyFilter, getPosition and the
 * viewFullReport handler.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.NewAnnouncementDetailModel
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.RxBus

class TeacherIvyReportPresenter(val view: TeacherIvyReportContract.View) :
    TeacherIvyReportContract.Presenter {
    private val presenterScope: CoroutineScope

    /**
     * Stays null until onCreate has resolved a class id.
     */
    override fun getPosition(): Int? {
        return teacherClassId
    }

    private var ivyReport: IvyReportPojo? = null
    private var teacherClassId: Int? = null
    private var completeMasteryCount: Int = 0
    private var adequateMasteryCount: Int = 0
    private var inadequateMasteryCount: Int = 0
    private var notCompletedCount: Int = 0

    private val model = TeacherIvyReportModel()

    init {
        CompositeSignal()
        val presenterJob = Job()
        // In a CoroutineContext sum the later dispatcher replaces the earlier one, so coroutines
        // launched here run on Dispatchers.Main.
        presenterScope = CoroutineScope(Dispatchers.Default + presenterJob + Dispatchers.Main)
        view.setPresenter(this)
    }

    private fun loadStudentReports(pClassId: String, shouldFetch: Boolean) {
        // A detached view gets onRetry instead of a load.
        if (view.isAttached()) {
            view.setRefreshing(true)
            view.setLoading(false)
            presenterScope.launch {
                // With no video, the nullable toString yields the text "null" as the id.
                val videoId = view.getVideo()?.videoId.toString()
                when (val result = model.getIvyReport(pClassId, videoId, shouldFetch)) {
                    is Result.Success -> {
                        RxBus.publish(pClassId, "IVY")
                        val data = result.data
                        // Counters are reset on every successful load so repeated loads do not add
                        // up.
                        completeMasteryCount = 0
                        adequateMasteryCount = 0
                        inadequateMasteryCount = 0
                        notCompletedCount = 0
                        if (data.isNotEmpty()) {
                            // Only the first report is kept; an empty result leaves ivyReport from
                            // the previous load but all counts at zero.
                            ivyReport = data.first()
                            // Bucket students by their rounded mastery percentage
                            ivyReport?.students?.map { pojo ->
                                val data = pojo.masteryStatus?.roundToInt() ?: 0
                                // The rounded value picks the bucket: 99.5 rounds to 100 and
                                // counts as complete, 89.6 rounds to 90 and counts as adequate,
                                // and a null status becomes 0 and counts as inadequate. Only
                                // negative values reach notCompletedCount.
                                return@map if (data >= 100) completeMasteryCount++
                                else if (data in 90..99) adequateMasteryCount++
                                else if (data in 0..89) inadequateMasteryCount++
                                else notCompletedCount++
                            }
                        }
                        view.setMargins(
                            complete = completeMasteryCount,
                            adequate = adequateMasteryCount,
                            inadequate = inadequateMasteryCount,
                            notApplicable = notCompletedCount
                        )
                        view.setRefreshing(false)
                        view.setLoading(true)
                    }
                    is Result.Error -> {
                        // On error the counters keep their previous values and loading is not
                        // changed.
                        view.toast(result.error.message)
                        view.setRefreshing(false)
                    }
                }
            }
        } else view.onRetry()
    }

    /**
     * ivyReport is null until a load has returned a non-empty list.
     */
    private fun applyFilter(status: String) {
        if (view.isAttached())
            view.showReport(status = status, ivyReport = ivyReport)

    }

    override fun onCreate() {
        view.showEmptyState()
        if (view.isAttached()) {
            presenterScope.launch {
                try {
                    val response = NewAnnouncementDetailModel().getClasses()
                    when (response) {
                        is Result.Success -> {
                            val data = response.data
                            if (data.isEmpty())
                                return@launch
                            // first throws when no class matches the video's subject; the catch
                            // below prints it and no report is loaded.
                            val subject = data.first {
                                it.getSubjectId() == view.getVideo()?.subjectId
                            }
                            teacherClassId = subject.getClassId()
                            // A view position above zero takes precedence over the class id found
                            // for the subject.
                            teacherClassId =
                                view.getPosition().let { if (it > 0) it else teacherClassId }
                            loadStudentReports(teacherClassId.toString(), true)
                            // launch does not wait for the load, so these calls run before the
                            // report result is handled.
                            kotlin.run {
                                view.hideContent()
                                view.setLoading(view.getVideo()?.hasEndOfLessonQuiz ?: false)
                            }

                        }
                        is Result.Error -> {
                            view.toast(response.error.message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            view.setError(true)
            view.hideContent()
            view.setRefreshing(false)
            RxBus.publish(null, "IVY")
        }
        // Subscriptions are added whether or not the view is attached, and a missing key is
        // skipped.
        val signals = view.getSignals()
        signals["openCompleteMastery"]?.subscribe {
            applyFilter("Complete Mastery")
        }
        signals["adequateMastery"]?.subscribe {
            applyFilter("Adequate Mastery")
        }
        signals["inadequateMastery"]?.subscribe {
            applyFilter("Inadequate Mastery")
        }
        signals["notCompleted"]?.subscribe {
            applyFilter("Not Completed & Not Accessed")
        }
        // Sends the counts from the last successful load.
        signals["viewFullReport"]?.subscribe {
            view.setBounds(
                complete = completeMasteryCount,
                adequate = adequateMasteryCount,
                inadequate = inadequateMasteryCount,
                notApplicable = notCompletedCount
            )
        }
        // An emitted 1 reloads with shouldFetch false; null or any other value reloads with
        // shouldFetch true.
        view.getSignal().subscribe {
            loadStudentReports(
                teacherClassId.toString(),
                if (it != null) it != 1 else true
            )
        }
    }
}
