/*
 * Loads and shows a child's assignments for one class and lets the user switch classes. onResume
 * sets up the view and click handlers, and for the Teacher role it reads the student from the
 * arguments. handleClasses records the class list, fetches assignments in a coroutine when
 * connected, and binds the class selector. A picked class is only staged until the changeSubject
 * click, which makes it current and runs handleClasses again.
 */
package com.ixrodor.features.parentDashboard.activity.assignments

import com.ixrodor.api.Result
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.assignments.helper.Item
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNull
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChildAssignmentPresenter(val view: ChildAssignmentContract.View) :
    ChildAssignmentContract.Presenter {
    private val model: ChildAssignmentsModel = ChildAssignmentsModel()
    private var student: StudentDetailPojo? = null
    private val signals = CompositeSignal()
    private var classes: List<ChildClassPojo>? = null
    private var selectedClass: ChildClassPojo? = null
    /**
     * Main comes last in the context sum, so it replaces Default and launched blocks run on the
     * main dispatcher, where the view calls happen.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Job() + Dispatchers.Default + Dispatchers.Main)
    /**
     * Class picked in the selector but not yet applied.
     */
    private var tempClassPojo: ChildClassPojo? = null

    init {
        view.attachPresenter(this)
    }

    override fun onResume() {
        view.setupViews()
        setClickListeners()
        // Only for this role is student set; otherwise it stays null, and handleClasses falls back
        // to the view's own student id.
        if (view.getUserRole() == "Teacher") {
            student = view.getArguments()?.getParcelableCompat("STUDENT", StudentDetailPojo::class.java)
            view.showStudentHeader(
                student?.studentName, student?.nickName, student?.photoUrl, false
            )
        }
        view.initialize()
    }

    fun handleClasses(
        data: ChildClassPojo?,
        list: List<ChildClassPojo>?,
    ) {
        this.classes = list
        if (list.isNotEmptyList()) {
            this.selectedClass = data
            view.showClassInfo(data?.className, data?.subjectName)
        }
        // A null class or classId turns into the string "null" here.
        val classId = data?.classId.toString()
        val studentId = if (student.isNull()) view.getStudentUserId() else student?.userId.toString()

        if (view.isConnected()) {
            view.setLoading(true)
            coroutineScope.launch {
                when (val assignment = model.getChildAssignments(classId, studentId)) {
                    is Result.Success -> {
                        view.setLoading(false)
                        val assignments = assignment.data.items

                        // A null items list, or one that isNotEmptyList rejects, shows the empty
                        // state; otherwise null entries are dropped, and each emitted tap is cast
                        // to Item and opened.
                        if (assignments == null || !assignments.isNotEmptyList())
                            view.showEmptyAssignments()
                        else
                            view.showAssignments(
                                assignments.filterNotNull(), assignment.data.signedCookieSubmission
                            ).observe {
                                view.openAssignment(it as Item)
                            }
                    }

                    is Result.Error -> {
                        // On failure the message is shown and the screen is left.
                        view.showError(assignment.error.message)
                        view.goBack()
                    }
                }
            }
        }

        // indexOfFirst gives -1 when no class matches and null when list is null; for example,
        // classes with ids 5 and 7 and a selected id of 7 give 1.
        val selectedIndex = list?.indexOfFirst { it?.classId == data?.classId }
        val currentClass = view.setClassList(selectedIndex, list)
        currentClass?.observe {
            tempClassPojo = it as ChildClassPojo?
        }
        setClickListeners()
    }

    /**
     * The back button of the remarks sheet closes it.
     */
    override fun onCloseBottomSheet() {
        view.hideBottomSheet()
    }

    private fun setClickListeners() {
        val clickData = view.setClickListeners()
        clickData["back"]?.observe {
            view.goBack()
        }?.add(signals)
        clickData["filter"]?.observe {
            view.goBack()
        }?.add(signals)
        clickData["selectClasses"]?.observe {
            view.openClassSelector()
        }?.add(signals)
        clickData["closeBottomSheet"]?.observe {
            view.hideBottomSheet()
        }?.add(signals)
        clickData["closeBottomDialog"]?.observe {
            view.hideProgress()
        }?.add(signals)
        clickData["changeSubject"]?.observe {
            // Falls back to the current class when nothing was picked, then reloads with it.
            selectedClass = tempClassPojo ?: (selectedClass)
            view.hideProgress()
            handleClasses(selectedClass, classes)
            view.hideProgress()
        }?.add(signals)
    }
}

/** Keeps the subscribed signal in the presenter's composite. */
private fun Signal<*>.add(signals: CompositeSignal) = signals.add(this)
