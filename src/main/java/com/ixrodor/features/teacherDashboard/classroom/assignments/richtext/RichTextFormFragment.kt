/*
 * Hosts a Compose rich text editor for one of two flows: a student writing a submission, or a
 * teacher reviewing a submission or form, with the mode and data read from navigation arguments in
 * onCreate. onCreateView creates the presenter and calls refresh, and onStart forwards to it; the
 * presenter reads the getters and calls back into showEditor, showError or onNetworkError. An
 * image attachment goes from the file picker launcher to presenter.attachFile, and signUrl or
 * showErrorMessage later hands a signed URL or null to filePickCallback, the function the editor
 * registered. On submit, the edited HTML has query parameters stripped from its image tags and is
 * forwarded through navigation or the previous back stack entry.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.chatroom.utils.appendSignedQuery
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentRichTextFormBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmptyData
import com.ixrodor.utils.isValidSubmission
import unnamed.getFilePath

/**
 * This Fragment handles all views in Rich text form
 */
class RichTextFormFragment : BaseFragment(), RichTextFormContract.View {
    /**
     * Set in onCreateView; every use goes through a safe call because it is null before that.
     */
    private var binding: FragmentRichTextFormBinding? = null
    /**
     * Created in onCreateView; setPresenter can replace it.
     */
    private var presenter: RichTextFormContract.Presenter? = null
    private var isAssignment: Boolean = false
    /**
     * Chooses the student path over the teacher path in showEditor and onSubmit.
     */
    private var isStudentSubmission: Boolean = false
    private var isHidden: Boolean = false
    private var classId: String? = null
    private var userId: String? = null
    private var studentAssignmentData: StudentSubmissionPojo? = null
    private var assignmentReport: StudentAssignmentsDataPojo? = null
    private var username: String? = null
    private var studentSubmission: StudentSubmission? = null
    private var assignmentSummary: AssignmentSummary? = null
    private var assignmentId: String? = null
    private var signedCookie: SignedCookie? = null
    private var submissionSignedCookie: SignedCookie? = null
    /**
     * showEditor renders only while this is true; a call made while it is false sets it and
     * recurses once, as long as a context exists.
     */
    private var fallbackPending: Boolean = false
    /**
     * Builds the editor content for the current mode and wires its callbacks to navigation, the
     * file picker and the presenter-driven signing flow.
     */
    override fun showEditor(content: StudentSubmissionPojo?, report: StudentSubmission?) {
        if (fallbackPending) {
            val assignment = when {
                // In student mode the student's text is used unless it is null or empty, in which
                // case richTextAssignment is used. For example, "" gives richTextAssignment.
                // Teacher mode uses the RICH_TEXT argument.
                isStudentSubmission -> content?.studentRichTextAssignment.let {
                    if (it.isNullOrEmpty()) content?.richTextAssignment else content?.studentRichTextAssignment
                }
                else -> arguments?.getString("RICH_TEXT")
            }
            // Each call replaces the whole composition, so a later showEditor call redraws the
            // editor with fresh data.
            binding?.cvRichTextForm?.setContent {
                RichTextFormCompose(
                    isAssignment = isAssignment,
                    isStudentSubmission = isStudentSubmission,
                    studentRichTextAssignment = assignment,
                    studentName = username,
                    signedCookie = signedCookie,
                    submissionSignedCookie = submissionSignedCookie,
                    onBackPress = { navigateBack() },
                    onSubmit = { response ->
                        response?.let { rich_text ->
                            val text =
                                RichTextQueryUtil.imgTagPattern.replace(
                                    rich_text,
                                    { RichTextQueryUtil.removeQueryParametersFromImageTags(it.value) }
                                )
                            // Student path: the stripped text is stored in
                            // RichTextQueryUtil.defaultQuery and sent to the submit screen.
                            if (isStudentSubmission) {
                                text?.let {
                                    RichTextQueryUtil.defaultQuery =
                                        RichTextQueryUtil.imgTagPattern.replace(
                                            it,
                                            { RichTextQueryUtil.removeQueryParametersFromImageTags(it.value) }
                                        )
                                }
                                // The submit screen receives the assignment id, both signed
                                // cookies and the stripped text.
                                var bundle = Bundle()
                                bundle.putString("ASSIGNMENT_ID", assignmentId)
                                bundle.putSerializable("SIGNED_COOKIE", signedCookie)
                                bundle.putSerializable(
                                    "SUBMISSION_SIGNED_COOKIE",
                                    submissionSignedCookie
                                )
                                bundle.putString("RICH_TEXT", text)

                                findNavController().navigate(
                                    R.id.action_richTextFormFragment_to_submitAssignmentsFragment,
                                    bundle
                                )
                            } else {
                                // Teacher path: the check is made on the report passed into
                                // showEditor, while the bundle carries the summary and submission
                                // read from arguments.
                                if (isValidSubmission(report)) {
                                    text?.let {
                                        RichTextQueryUtil.defaultQuery =
                                            RichTextQueryUtil.imgTagPattern.replace(
                                                it,
                                                { RichTextQueryUtil.removeQueryParametersFromImageTags(it.value) }
                                            )
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("RICH_TEXT", text)
                                    bundle.putSerializable("ASSIGNMENT_SUMMARY", assignmentSummary)
                                    bundle.putSerializable("STUDENT_SUBMISSION", studentSubmission)
                                    findNavController().navigate(
                                        R.id.action_richTextFormFragment_to_teacherRemarksFragment,
                                        bundle
                                    )
                                } else {
                                    // Otherwise the text is written into the previous entry's
                                    // saved state before popping, so the earlier screen can read
                                    // it under "RICH_TEXT" once it is shown again.
                                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                        "RICH_TEXT",
                                        text
                                    )
                                    findNavController().popBackStack()
                                }
                            }
                        }
                    },
                    onAttachmentClick = {
                        val filePickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            // The picker only offers images that are already on the device.
                            type = "image/*"
                            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                        }
                        filePickerLauncher.launch(
                            Intent.createChooser(
                                filePickerIntent,
                                context.getStringForLocale(R.string.selectFile, null)
                            )
                        )
                    },
                    navigateWebView = { link ->
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(link)
                            )
                        )
                    },
                    filePickCallback = { callback ->
                        filePickCallback = callback
                    },
                    isHidden = isHidden
                )
            }
        } else {
            // With no context nothing is rendered, and the flag stays false.
            context?.let {
                fallbackPending = true
                showEditor(content, report)
            }
        }
    }

    /**
     * After this, the next showEditor call sets the flag again and renders.
     */
    override fun clearFallback() {
        fallbackPending = false
    }


    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun onNetworkError() {
        UserInterfaceUtil.showNetworkError(context, binding?.contentLayout)
    }

    /**
     * In student mode the id is assignmentId when studentAssignmentData counts as empty, otherwise
     * the data's own id; a null id becomes "".
     */
    override fun onSubmit() {
        if (isStudentSubmission) {
            presenter?.submitRichText(
                id = if (isEmptyData(studentAssignmentData)) {
                    assignmentId ?: ""
                } else {
                    studentAssignmentData?.id ?: ""
                }
            )
        } else {
            // In teacher mode a valid submission is sent as a report; otherwise the presenter is
            // only told to stop.
            if (isValidSubmission(studentSubmission)) {
                studentSubmission?.let { presenter?.submitReport(it) }
            } else {
                presenter?.onStop()
            }
        }
    }

    /**
     * Adds signed query parameters to an uploaded file's URL and returns it to the editor's
     * pending pick.
     */
    override fun signUrl(url: String?) {
        // When a student profile is ready the submission cookie is used; otherwise the assignment
        // cookie is used.
        val cookie =
            if (UserUtil.isStudentProfileReady) submissionSignedCookie else signedCookie
        // Each signing part is the "value" entry of the cookie's map; a null url gives a null
        // result.
        val signedQuery: String? = url?.let {
            appendSignedQuery(
                url,
                cookie?.signedKeyPairId?.get("value"),
                cookie?.signedCookieSignature?.get("value"),
                cookie?.signedCookiePolicy?.get("value")
            )
        }
        // Called even when the result is null, so the editor's pending pick always gets an answer.
        filePickCallback(signedQuery)
    }

    override fun getAssignmentId(): String? {
        return assignmentId
    }

    override fun getAssignmentReport(): StudentAssignmentsDataPojo? {
        return assignmentReport
    }

    /**
     * Shows a plain info dialog, which also covers the presenter's status errors.
     */
    override fun showError(title: String?, desc: String?) {
        UserInterfaceUtil.showInfoDialog(
            context,
            title,
            desc
        )
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Missing boolean arguments default to false and missing objects to null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isAssignment = it.getBoolean("ASSIGNMENT")
            classId = it.getString("CLASS_ID")
            userId = it.getString("USER_ID")
            isStudentSubmission = it.getBoolean("STUDENT_SUBMISSION")
            isHidden = it.getBoolean("HIDE")
            studentAssignmentData =
                it.getSerializableCompat("STUDENT_ASSIGNMENT_DATA", StudentSubmissionPojo::class.java)
            studentSubmission =
                it.getSerializableCompat("REPORT", StudentSubmission::class.java)
            // The username comes from the USERNAME argument only when the REPORT submission counts
            // as empty; otherwise the submission's own name is used.
            username = if (isEmptyData(studentSubmission)) {
                it.getString("USERNAME")
            } else {
                studentSubmission?.name
            }
            assignmentReport =
                it.getSerializableCompat("ASSIGNMENT_REPORT", StudentAssignmentsDataPojo::class.java)
            assignmentSummary =
                it.getSerializableCompat("ASSIGNMENT_SUMMARY", AssignmentSummary::class.java)
            // Becomes "" when the key is absent.
            assignmentId = it.getString("ASSIGNMENT_ID", "")
            signedCookie =
                it.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java)
            submissionSignedCookie =
                it.getSerializableCompat("SUBMISSION_SIGNED_COOKIE", SignedCookie::class.java)
        }
    }

    /**
     * Read from preferences, not from the arguments.
     */
    override fun getRole(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The presenter is created on each view creation and refreshed at once, before onStart
        // runs.
        binding = FragmentRichTextFormBinding.inflate(layoutInflater, container, false)
        presenter = RichTextFormPresenter(this)
        (presenter as? RichTextFormPresenter)?.refresh()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun getStudentAssignmentData(): StudentSubmissionPojo? {
        return studentAssignmentData
    }

    /**
     * Falls back to a generic message when msg is null, then tells the editor that the pending
     * pick produced nothing.
     */
    override fun showErrorMessage(msg: String?) {

        showError(
            msg
                ?: context.getStringForLocale(R.string.somethingWentWrong, null), null
        )
        filePickCallback(null)

    }

    /**
     * A teacher gets the userId argument, or "" when it is missing; any other profile gets the
     * CHILD preference.
     */
    override fun getUserId(): String? {
        return if (UserUtil.isTeacherProfileReady) userId ?: ""
        else PreferenceUtil.getString(context, "CHILD")
    }

    override fun getClassId(): String? {
        return classId
    }

    override fun setPresenter(presenter: RichTextFormContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Replaced by the editor through its filePickCallback parameter; until then it ignores its
     * argument.
     */
    var filePickCallback: (String?) -> Unit = { _ -> }

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            result?.data?.data?.let { uri ->
                presenter?.attachFile(getFilePath(context, uri))
            }
        } else {
            // A cancelled or failed pick answers the editor with null.
            filePickCallback(null)
        }
    }
}
