/*
 * Drives a screen that lists a student's activity ebooks for one class, for both a parent and a
 * teacher role. onResume builds the list of classes to choose from out of the launch arguments,
 * wires the view's click signals, fills the student header and starts loading. fetchStudentEbooks
 * calls the model on a main-thread coroutine scope and sends taps on an ebook to either the parent
 * or the teacher chapter screen. selectedClass and studentDetail are shared across these paths:
 * the subject picker replaces selectedClass through pendingClass, and whether studentDetail is
 * empty decides which id is sent and which screen opens.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook

import com.ixrodor.api.Result
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassList
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityEbookPresenter(
    private val view: ActivityEbookContract.View
) : ActivityEbookContract.Presenter {

    private val signals = CompositeSignal()
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = ActivityEbookModel()

    private var selectedChild: ChildDetailPojo? = null
    private var studentDetail: StudentDetailPojo? = null
    /**
     * Starts from the "CHILD_CLASS" argument and is replaced only when "changeSubject" confirms a
     * class with a different classId.
     */
    private var selectedClass = view.getInitialArguments()?.getSerializableCompat(
        "CHILD_CLASS",
        ChildClassPojo::class.java
    )
    private val classList = view.getInitialArguments()?.getSerializableCompat(
        "CHILD_CLASSES",
        ChildClassList::class.java
    )
    private val classes = ArrayList<ChildClassPojo?>()
    /**
     * Holds the picker's latest choice until "changeSubject" confirms it; it stays null while
     * nothing has been picked.
     */
    private var pendingClass: ChildClassPojo? = null

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        classList?.classList?.forEach {
            // Keeps an entry only when both isIvyClass and isGeneralClass are explicitly false, so
            // entries where either flag is null are left out as well.
            if (isNotEmpty(it) && it?.isIvyClass == false && it.isGeneralClass == false) classes.add(it)
        }
        // For example, if the kept entries are classes X, Y and Z and the selected class is Y,
        // then pos is 1; it is -1 when no kept entry has the selected classId.
        val pos = classes.indexOfFirst { it?.classId == selectedClass?.classId }
        view
            .showSubjectSelector(pos, classes.filterNotNull())
            .subscribe {
                pendingClass = it as ChildClassPojo?
            }
        setClickListeners()
        setClickListeners()
        view.initialize()

        // Any role other than "Parent" or "Teacher" shows no header and loads nothing, but the
        // subject info is still set below.
        when (view.getRole()) {
            "Parent" -> {
                // The header is filled in whenever this callback fires, while the ebook request
                // starts at once, so selectedChild may still be null at that point.
                UserUtil.getStudent(view.getChildId(), object : UserUtil.Companion.SelectedStudent {
                    override fun onStudentSelected(student: ChildDetailPojo?, id: String?) {
                        selectedChild = student
                        val studentName = student?.studentName
                        val studentNick = student?.nickname
                        val isLite = student?.isLite == true
                        val studentImage = student?.photoUrl
                        view.showEbookInfo(studentName, studentNick, studentImage, isLite)
                    }

                    override fun onError(error: String?) {
                        view.showError(error)
                    }
                })
                fetchStudentEbooks()
            }

            "Teacher" -> {
                // Teachers read the student from the "STUDENT" parcelable argument, and the header
                // never uses the lite style for them.
                studentDetail = view.getInitialArguments()?.getParcelableCompat(
                    "STUDENT",
                    StudentDetailPojo::class.java
                )
                val studentName = studentDetail?.studentName
                val studentNick = studentDetail?.nickName
                val studentImage = studentDetail?.photoUrl
                view.showEbookInfo(studentName, studentNick, studentImage, false)
                fetchStudentEbooks()
            }
        }

        view.setSubjectInfo(selectedClass?.className, selectedClass?.subjectName)
    }

    fun fetchStudentEbooks() {
        if (view.isConnected()) {
            view.setLoadingVisibility(true)
            scope.launch {
                // An empty studentDetail marks the parent path, which uses the view's child id;
                // otherwise the teacher's student userId is sent.
                val childId = if (studentDetail.isEmpty()) view.getChildId().toString()
                else studentDetail?.userId.toString()
                val classId = selectedClass?.classId.toString()
                val getActivityEbooks = model.getActivityEbooks(childId, classId)
                if (getActivityEbooks is Result.Success) {
                    view.setLoadingVisibility(false)
                    val ebooks = getActivityEbooks.data as List<ActivityEbookPojo>
                    view.showEbooks(ebooks) { ebook ->
                        when {
                            // The same emptiness check as above chooses which chapter screen an
                            // ebook tap opens.
                            studentDetail.isEmpty() ->
                                view.navigateToParentEbookChapters(
                                    ebook,
                                    selectedChild,
                                    selectedClass
                                )
                            else ->
                                view.navigateToTeacherEbookChapters(
                                    ebook,
                                    studentDetail,
                                    selectedClass
                                )
                        }
                    }
                } else if (getActivityEbooks is Result.Error) {
                    view.setLoadingVisibility(false)
                    val errorMsg = getActivityEbooks.error.message
                    view.showError(errorMsg)
                }
            }
        } else {
            // When offline, no request is made; the loader is hidden and the view is asked to
            // offer a retry.
            view.setLoadingVisibility(false)
            view.onRetry()
        }
    }

    fun setClickListeners() {
        view.setClickListeners().run {
            this["back"]?.subscribe { view.navigateBack() }
            this["openSubject"]?.let {
                it.subscribe {
                    view.showBottomSheet()
                }
                // Only the "openSubject" subscription is collected into signals.
                signals.signals.add(it)
            }
            this["closeBottomDialog"]?.subscribe {
                view.dismissBottomSheet()
            }
            this["changeSubject"]?.subscribe {
                // If nothing was picked, this falls back to the current class, so the check below
                // fails and the sheet just closes without a reload.
                val changedClass = pendingClass ?: selectedClass
                // For example, with classId "A" selected, confirming "B" updates the header and
                // fetches again, while confirming "A" only closes the sheet.
                if (selectedClass?.classId != changedClass?.classId) {
                    selectedClass = changedClass
                    view.setSubjectInfo(changedClass?.className, changedClass?.subjectName)
                    fetchStudentEbooks()
                }
                view.dismissBottomSheet()
                view.dismissBottomSheet()
            }
        }
    }
}
