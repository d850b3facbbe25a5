/*
 * Presenter for a student's subject progress screen, built from the view's arguments. On each
 * resume it keeps only the classes flagged as Ivy classes, wires the view's signals, shows a
 * student header that depends on the user role, and fetches the average tree for the selected
 * class. The fetch runs in a Main-dispatcher scope. On success it stores the tree in subjectTree
 * and walks chapters, topics and videos to build the totals and a flat diagnostic list.
 * updateProgress shows completion or mastery depending on selectedTab, which the back signal sets.
 * A new subject is taken from pendingClass and loaded only when a change-subject click names a
 * different class id.
 */
package com.ixrodor.features.parentDashboard.activity.activityIvy

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatDecimal
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ActivityIvyPresenter(private val view: ActivityIvyContract.View) : ActivityIvyContract.Presenter {

    /**
     * Holds the back signal and the "back" and "openSubject" click signals that this presenter
     * subscribes to.
     */
    private val signals = CompositeSignal()
    /**
     * The scope has its own Job, so cancelling it in onDestroy2 stops a running fetch. Its Main
     * dispatcher keeps the view calls inside launch on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = ActivityIvyModel()
    /**
     * Assigned only when a fetch succeeds. updateProgress checks isInitialized before reading it.
     */
    private lateinit var subjectTree: LibraryAverageTreePojo

    /**
     * This is a var because changeSubject replaces it. It is null when the arguments or the
     * "CLASS_ID" key are missing.
     */
    private var selectedClass = view.getArguments()?.getSerializableCompat<ChildClassPojo>("CLASS_ID")
    private val classes = view.getArguments()?.getSerializableCompat<ArrayList<ChildClassPojo>>("CLASSES")
    /**
     * Rebuilt on every onResume from classes. Entries whose isIvyClass is false or null are left
     * out.
     */
    private val activeClasses = arrayListOf<ChildClassPojo>()
    /**
     * The class last emitted by the chapter signal. It takes effect only when "changeSubject" is
     * clicked.
     */
    private var pendingClass: ChildClassPojo? = null
    // 0 shows completion progress, 1 shows mastery progress
    private var selectedTab = 0
    /**
     * Set only for the "Teacher" role. While it is empty, the student id comes from
     * view.getPosition().
     */
    private var studentDetail: StudentDetailPojo? = null

    init {
        view.attachPresenter(this)
    }

    override fun onResume() {

        // Cleared first so that a repeated onResume does not add the same classes twice.
        activeClasses.clear()
        classes?.forEach {
            if (it.isIvyClass == true) activeClasses.add(it)
        }
        // The index is -1 when selectedClass is null or not among the active classes, so the view
        // gets no valid starting position.
        view.getChapterSignal(activeClasses.indexOfFirst { it.classId == selectedClass?.classId }, activeClasses).subscribe {
            pendingClass = it as ChildClassPojo?
        }
        setClickListeners()
        view.initialize()
        setClickListeners()

        // Role strings must match exactly. Any other role shows no student header.
        when (view.getUserRole()) {
            "Parent" -> {
                UserUtil.getStudent(view.getPosition(), object : UserUtil.Companion.SelectedStudent {
                    override fun onStudentSelected(student: ChildDetailPojo?, info: String?) {
                        view.showStudentHeader(student?.studentName, student?.nickname, student?.photoUrl, student?.isLite == true)
                    }

                    override fun onError(message: String?) {
                        view.onError(message)
                    }
                })
            }
            "Teacher" -> {
                // The teacher's header comes from the parcelable "STUDENT" argument, and the lite
                // flag is always false.
                studentDetail = view.getArguments()?.getParcelableCompat("STUDENT", StudentDetailPojo::class.java)
                view.showStudentHeader(studentDetail?.studentName, studentDetail?.nickName, studentDetail?.photoUrl, false)
            }
        }
        
        loadSubjectTree(selectedClass?.classId.toString())

        view.showMessage(selectedClass?.className, selectedClass?.subjectName)
        view.showNoData()
        view.showProgress()
        // A title of "MASTERY" in any letter case selects tab 1 and shows the filters. Any other
        // title returns to tab 0. Both paths then refresh the progress bar.
        view.getBackSignal().let {
            it.subscribe{ title ->
                if ((title as String).uppercase() == "MASTERY") {
                    selectedTab = 1
                    view.showFilters()
                    view.showContent()
                } else {
                    selectedTab = 0
                    view.refreshList()
                    view.clearFilters()
                }
                updateProgress()
            }
            signals.add(it)
        }
    }

    /**
     * When the view reports no connection, onRetry is called and no fetch is made.
     */
    private fun loadSubjectTree(classId: String) {
        if (view.isConnected()) {
            view.setRefreshing(true)
            scope.launch {
                // Uses the view position when studentDetail is empty, otherwise studentDetail's
                // userId, falling back to 0 when it is null.
                val studentId = if (isEmptyValue(studentDetail)) view.getPosition() else studentDetail?.userId ?: 0
                when (val response = model.fetchAverageTree(studentId, classId)) {
                    is Result.Success -> {
                        subjectTree = response.data

                        val diagnosticList = arrayListOf<DiagnosticReportPojo>()
                        var totalMinute: Int = 0
                        var completedObjectives: Int = 0
                        var mastery: Int = 0
                        var reports: Int =0

                        // Every video adds its viewCount to totalMinute and its report count to
                        // reports. Example: two videos with viewCount 3 and 5 and masteryLevel 100
                        // and 40 give totalMinute 8 and mastery 1.
                        subjectTree.chapters?.map { chapter ->
                            chapter.topics?.map {topic ->
                                topic.videos?.map { video ->
                                    totalMinute += video.viewCount ?: 0
                                    reports += LibraryHelper.countVideoReports(video)
                                    if (video.percentageCompleted?.toInt() == 100){
                                        completedObjectives++
                                    }
                                    if (video.masteryLevel?.toInt() == 100){
                                        mastery++
                                    }
                                    // Each report of each interaction becomes one entry. The title
                                    // and subject come from the enclosing video, and the user
                                    // comes from the interaction.
                                    video.videoInteraction?.map { videoInteraction ->
                                        videoInteraction.reports?.map { reports ->
                                            diagnosticList.add(DiagnosticReportPojo(
                                                reports.videoId,
                                                video.videoTitle,
                                                reports.interactionId,
                                                reports.mastery,
                                                reports.interactionDate,
                                                videoInteraction.userId,
                                                video.subjectId
                                            ))
                                        }
                                    }
                                }
                            }
                        }

                        // Divides the seconds by 60 twice to get hours, so 7200 gives 2 before
                        // formatDecimal. A null total leaves totalViewTime null.
                        val totalViewTime = subjectTree.totalVideoWatchedTimeInSeconds?.let {
                            formatDecimal(1, (it / 60 / 60).toDouble())
                        }

                        // Completed objectives are counted but not passed to the view.
                        completedObjectives.toString()

                        view.setUserInfo(
                            totalMinute.toString(),
                            totalViewTime,
                            mastery.toString(),
                            reports.toString()
                        )

                        // Tabs are built only when at least one report exists. Tapping a report
                        // opens its average view, passing the currently selected class id.
                        val hasData = diagnosticList.size > 0
                        if (hasData) {
                            view.setupTabs(diagnosticList){ diagnosticReportPojo ->
                                view.showAverage(
                                    diagnosticReportPojo.subjectId,
                                    diagnosticReportPojo.userId,
                                    "${selectedClass?.classId}",
                                    diagnosticReportPojo.videoId,
                                    diagnosticReportPojo.interactionId,
                                    diagnosticReportPojo.videoTitle,
                                )
                            }
                        }
                        view.setLoadingVisible(hasData)
                        // topicSize sums the videos across all topics. Example: one chapter whose
                        // topics hold 3 and 4 videos gives chapterSize 1 and topicSize 7.
                        val chapterSize = subjectTree.chapters?.size
                        var topicSize = 0
                        subjectTree.chapters?.forEach {
                            it.topics?.forEach {
                                topicSize += it.videos?.size ?: 0
                            }
                        }
                        view.showSubjectMarks(selectedClass?.className, chapterSize ?: 0, topicSize, selectedClass?.subjectName)
                        // Called here because subjectTree has just been assigned. Before this, the
                        // isInitialized guard in updateProgress hides the progress.
                        updateProgress()
                        // Without a studentDetail, the chapter and class id go to
                        // onChapterSelected. Otherwise the chapter detail opens for studentDetail.
                        view.getClassSignal(subjectTree.chapters ?: emptyList()).subscribe {

                            if (isEmptyValue(studentDetail)) {
                                view.onChapterSelected(it as ChapterPojo, selectedClass?.classId)
                            } else {
                                view.showChapterDetail(it as ChapterPojo, studentDetail!!)
                            }
                        }

                        view.setRefreshing(false)
                        view.showBottomSheet()

                    }
                    is Result.Error -> {
                        // Stops the refresh indicator before showing the error message, so the
                        // view does not stay in a loading state.
                        view.setRefreshing(false)
                        view.onError(response.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    private fun updateProgress(){
        // subjectTree is lateinit and set only on a successful fetch, so nothing is shown until
        // it is loaded. A null progress shows as 0.
        if (!::subjectTree.isInitialized) return
        // Tab 0 reads the tree's completion value and any other tab reads its mastery value.
        // Either value is converted to an Int for the tab position.
        val progress = if (selectedTab == 0) subjectTree.completion else subjectTree.mastery
        view.setTabPosition(progress?.toInt() ?: 0)
    }

    private fun setClickListeners() {
        // The view returns signals keyed by name. A missing key skips that listener because of the
        // safe calls.
        val clickData = view.setClickListeners()

        clickData["back"]?.let { signal ->
            signal.subscribe {
                view.dismissLoader()
            }
            signals.add(signal)
        }
        clickData["openSubject"]?.let { signal ->
            signal.subscribe {
                view.closeFilter()
            }
            signals.add(signal)
        }

        clickData["closeBottomDialog"]?.subscribe {
            view.hideEmpty()
        }

        clickData["changeSubject"]?.subscribe {
            // Falls back to selectedClass when nothing is pending. Example: selected id 5 and
            // pending 5 cause no reload, while pending 9 makes 9 the selected class and reloads
            // the tree.
            val changeTo = pendingClass ?: selectedClass
            if (selectedClass?.classId != changeTo?.classId){
                selectedClass = changeTo
                loadSubjectTree(changeTo?.classId.toString())
            }
            view.hideEmpty()
            view.hideEmpty()
        }
    }

    override fun onDestroy2() {
        // Cancelling the scope before the view call ends any fetch still running, so it cannot
        // update the view after destroy.
        scope.cancel()
        view.refreshList()
    }
}
