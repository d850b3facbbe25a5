/*
 * Shows the final confirmation screen for giving a new class assignment or editing an existing
 * one, then passes the result to ConfirmAssignmentPresenter. onCreate copies the navigation
 * arguments into fields. onCreateView binds the layout and creates the presenter. The remaining
 * overrides implement the contract's view side: labels, click signals, connectivity, messages and
 * errors. prepareAndSubmit rewrites the form's date strings in place, then either submits a new
 * assignment or goes through sendAssignment to build an edit body. The binding and presenter
 * fields are filled in onCreateView, so any call that uses them depends on the view having been
 * created first.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.confirmAssignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentConfirmAssignmentBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentClasses
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassesAndFilesDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.SelectedClassAndSubjects
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.parseIntOrZero
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal

class ConfirmAssignmentFragment : Fragment(), ConfirmAssignmentContract.View {

    var className: String? = null
    var testPaper: String? = null
    var deadlineDate: String? = null
    var gradingSystem: String? = null
    /**
     * When true, sendAssignment rebuilds the edit body from the existing assignment instead of
     * from giveAssignment.
     */
    var extend: Boolean = false
    var timeZone: String? = null
    var classId: String? = null
    var classesAndFiles: ClassesAndFilesDAO? = null
    private var selectedClassAndSubjects: SelectedClassAndSubjects? = null
    var giveAssignment: UploadAssignmentDAO? = null
    var assignments: StudentAssignmentsDataPojo? = null
    /**
     * Stays null until onCreateView binds it, so every view access below uses safe calls.
     */
    var binding: FragmentConfirmAssignmentBinding? = null
    /**
     * Assigned in onCreateView and used by onResume and onDestroyView, which the fragment
     * lifecycle runs after view creation.
     */
    lateinit var presenter: ConfirmAssignmentContract.Presenter


    /**
     * Mutates giveAssignment in place before sending. A deadline in the pattern h:mm aa, d MMM,
     * yyyy becomes a UTC ISO string, and availableAt is converted the same way only when it holds
     * a value.
     */
    fun prepareAndSubmit(assignmentClasses: ArrayList<AssignmentClasses>) {
        giveAssignment?.assignmentClasses = assignmentClasses
        giveAssignment?.classes = null
        giveAssignment?.assignmentLink = null
        giveAssignment?.deadline = InteractionDateTimeUtil.toUtcIsoString(
            giveAssignment?.deadline ?: "",
            "h:mm aa, d MMM, yyyy"
        )
        if (!isNullOrEmpty(giveAssignment?.availableAt)) {
            giveAssignment?.availableAt = InteractionDateTimeUtil.toUtcIsoString(
                giveAssignment?.availableAt ?: "",
                "h:mm aa, d MMM, yyyy"
            )
        }

        // With neither an assignment id nor a class id, the assignment is new and is submitted.
        // Otherwise it is an edit: for example, a null assignments with classId "12" goes to
        // sendAssignment and edits under id "12".
        if (assignments?.id.isNullOrEmpty() && classId.isNullOrEmpty()) {
            presenter.submitAssignment(giveAssignment!!)
        } else {
            sendAssignment()
        }

    }

    fun sendAssignment() {
        val classes = arrayListOf<String>()
        val finalGiveAssignment: UploadAssignmentDAO
        if (extend) {
            classes.add(assignments?.classId ?: "")
            // Only the deadline and possibly the time zone come from this screen's arguments.
            // Every other field is copied from the existing assignment, so an extension keeps its
            // title, content and grading.
            finalGiveAssignment = UploadAssignmentDAO(
                availableAt = assignments?.availableAt,
                deadline = deadlineDate,
                title = assignments?.title,
                description = assignments?.description,
                gradingTypeId = assignments?.gradingTypeId,
                isScheduled = assignments?.isScheduled,
                richTextAssignment = assignments?.richTextAssignment,
                serviceData = assignments?.serviceData,
                serviceType = assignments?.serviceType,
                timeZone = if (timeZone.hasValue()) timeZone else assignments?.timeZone,
                timeZoneAbr = assignments?.timeZoneAbr,
                classId = parseIntOrZero(assignments?.classId),
                assignmentLink = if (assignments?.links.isNullOrEmpty()) {
                    emptyList()
                } else {
                    assignments?.links
                }
            )
        } else {
            // The link of the last assignment class is sent
            val assignmentLink = giveAssignment?.assignmentClasses?.map {
                it?.assignmentLink
            }?.lastOrNull()
            // When reached through prepareAndSubmit, classes has just been set to null. The class
            // id is taken from the first assignment class, while the link comes from the last one.
            finalGiveAssignment = UploadAssignmentDAO(
                assignmentLink = assignmentLink,
                classes = giveAssignment?.classes,
                availableAt = giveAssignment?.availableAt,
                deadline = giveAssignment?.deadline,
                title = giveAssignment?.title,
                description = giveAssignment?.description,
                gradingTypeId = giveAssignment?.gradingTypeId,
                isScheduled = giveAssignment?.isScheduled,
                richTextAssignment = giveAssignment?.richTextAssignment,
                serviceData = giveAssignment?.serviceData,
                serviceType = giveAssignment?.serviceType,
                timeZone = giveAssignment?.timeZone,
                timeZoneAbr = giveAssignment?.timeZoneAbr,
                classId = giveAssignment?.assignmentClasses?.firstOrNull()?.id
            )
        }
        // The existing assignment's id takes precedence over the CLASS_ID argument.
        presenter.editAssignment(
            id = (assignments?.id ?: classId).toString(),
            assignmentBody = finalGiveAssignment
        )
    }

    /**
     * Keyed by "back" for the back arrow and "continue" for the submit button, so callers must
     * look signals up by these exact strings.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "back",
                    ViewUtil.createClickSignal(binding?.ivBackButton)
                )
                put(
                    "continue",
                    ViewUtil.createClickSignal(binding?.btnSubmit)
                )
            }
        }
    }

    fun navigateToClassroom() {
        val bundle = Bundle()
        // Reads index 0 of each list, so both lists need at least one entry. The first class id is
        // stored under "SUBJECT" and the first subject id under "CLASS_ID".
        val subject = selectedClassAndSubjects?.classIds?.get(0)
        bundle.putString("SUBJECT", subject)
        val classId = selectedClassAndSubjects?.subjectIds?.get(0)
        bundle.putString("CLASS_ID", classId)
        // Tells the classroom screen it was reached after an assignment was given.
        bundle.putBoolean("ASSIGNMENT", true)
        findNavController().navigate(
            R.id.action_confirmAssignmentFragment_to_classroomFragment,
            bundle
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    /**
     * Every label and the submit button text are fetched through getStringForLocale with no format
     * arguments. If the binding is null, nothing is set.
     */
    override fun initialize() {
        binding?.tvAssignmentMessage?.text = getStringForLocale(requireContext(), R.string.giveAssignmentMessage, null)
        binding?.tvAssignmentNameLabel?.text = getStringForLocale(requireContext(), R.string.assignmentName, null)
        binding?.tvMessageLabel?.text = getStringForLocale(requireContext(), R.string.message, null)
        binding?.tvClassesTitle?.text = getStringForLocale(requireContext(), R.string.classes, null)
        binding?.tvDeadlineLabel?.text = getStringForLocale(requireContext(), R.string.cDeadline, null)
        binding?.tvGradingSystemLabel?.text = getStringForLocale(requireContext(), R.string.gradingSystem, null)
        binding?.tvAvailableFromTitle?.text = getStringForLocale(requireContext(), R.string.availableFrom, null)
        binding?.btnSubmit?.text = getStringForLocale(requireContext(), R.string.giveAssignment, null)
    }

    override fun showSuccess(text: String?, path: String?) {
        // Casts the host activity, so the fragment must live inside TeacherDashboardActivity or a
        // ClassCastException is thrown. A null text shows an empty bar, and path is not used.
        SnackBarUtil.showSuccessSnackBar(
            (requireActivity() as TeacherDashboardActivity).coordinatorLayout,
            text ?: ""
        )
    }

    fun setProgressVisible(visible: Boolean) {
        // Progress bar and main content are toggled in opposite directions, so only one of them is
        // visible at a time.
        ViewUtil.toggleView(binding?.progressBar, visible)
        ViewUtil.toggleView(binding?.clMain, !visible)
    }

    //Manage error dialog
    override fun showError(error: String?, type: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), error, type)
    }

    override fun getLocalizedString(id: Int): String {
        return getStringForLocale(requireContext(), id, null)
    }

    override fun getStringResource(id: Int): String = getStringForLocale(requireContext(), id, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: null, or false for extend.
        arguments?.let {
            classesAndFiles = it.getSerializableCompat("FILES", ClassesAndFilesDAO::class.java)
            giveAssignment = it.getSerializableCompat(
                "GIVE_ASSIGNMENT",
                UploadAssignmentDAO::class.java
            )
            selectedClassAndSubjects = it.getSerializableCompat(
                "SELECTEDCLASSANDSUBJECTS",
                SelectedClassAndSubjects::class.java
            )
            // giveAssignment is read first because its gradingTypeId is the fallback when
            // GRADING_SYSTEM is absent.
            gradingSystem = it.getString("GRADING_SYSTEM", giveAssignment?.gradingTypeId)
            className = it.getString("CLASS")
            timeZone = it.getString("TIMEZONE")
            extend = it.getBoolean("EXTEND")
            // This argument key contains spaces and must match the sender exactly.
            deadlineDate = it.getString("Deadline Date")
            classId = it.getString("CLASS_ID")
            testPaper = it.getString("TESTPAPER")
            assignments = it.getSerializableCompat(
                "ASSIGNMENTS",
                StudentAssignmentsDataPojo::class.java
            )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_confirm_assignment, container, false)
        binding = FragmentConfirmAssignmentBinding.bind(view)
        // A new presenter is created on every view creation, and its onResume runs at once, before
        // the fragment's own onResume calls dismiss.
        presenter = ConfirmAssignmentPresenter(this)
        presenter.onResume()

        return binding?.root
    }

    override fun onDestroyView() {
        // The presenter is released before the superclass tears down the view.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another screen.
        presenter.dismiss()
    }
}
