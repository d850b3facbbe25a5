/*
 * Shows a teacher the report for one assignment: its details, a paged and filterable list of
 * student submissions, and bottom sheets for grading, history, options, filters and downloads.
 * onCreateView builds a TeacherAssignmentReportPresenter around this fragment and asks it for the
 * first, unfiltered report; the presenter then fills the screen through the View methods here,
 * such as showAssignmentSummaryWithCookie, setStudentSubmissionReport, showStudentList and
 * showReportSummary. The assignment id comes from notificationData when it is set and from
 * assignmentData otherwise. The grading sheet, file picker, URL field and save path all share the
 * attachments list and its adapter, so openBottomDialog must run before any of them.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.LinkedTreeMap
import com.lanlelio.validator.Validator
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.databinding.AssignmentOptionsBottomsheetBinding
import com.ixrodor.databinding.DownloadClosedAssignmentReportBottomsheetBinding
import com.ixrodor.databinding.FragmentTeacherAssignmentReportBinding
import com.ixrodor.databinding.StudentSubmisionHistoryBottomsheetBinding
import com.ixrodor.databinding.TeacherAddRemarksBottomsheetBinding
import com.ixrodor.databinding.TeacherAssignmentReportFilterBottomsheetBinding
import com.ixrodor.extensions.getArrayList
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.extensions.resolveString
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.adapter.SubmissionHistoryRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.Report
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.adapter.TeacherAssignmentReportRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.InputFilterMinMax
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NestedRecyclerScrollListener
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getColorCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNull
import com.ixrodor.utils.isValidURL
import com.ixrodor.utils.loadImage
import com.ixrodor.utils.manipulateGrade
import com.ixrodor.utils.parseHtml
import com.ixrodor.utils.removeTokenFromAWSUrl
import com.ixrodor.utils.sanitizeUrl
import com.ixrodor.utils.setTint
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath

/**
 * The fragment is the View half of the contract; the presenter calls back into these overrides,
 * and navigation goes through the fragment's NavController.
 */
class TeacherAssignmentReportFragment : Fragment(), TeacherAssignmentReportContract.View {

    /**
     * Filter sheet binding; null until setupFilterDialog runs, so every use goes through a safe
     * call and does nothing before then.
     */
    var filterBinding: TeacherAssignmentReportFilterBottomsheetBinding? = null
    /**
     * Options sheet; lateinit, so showMenuDialog and hideMenuDialog throw if setupMenuDialog has
     * not run or ran without a context.
     */
    lateinit var menuBottomDialog: BottomSheetDialog
    lateinit var filterBottomDialog: BottomSheetDialog
    lateinit var downloadBottomDialog: BottomSheetDialog
    /**
     * Binding of the download sheet; initialize and showAssignmentSummaryWithCookie write to it
     * only after setupDownloadDialog has created it.
     */
    var downloadBinding: DownloadClosedAssignmentReportBottomsheetBinding? = null
    /**
     * Set by openBottomDialog; saveRemarks and onFilesUploaded read its submissionId and studentId
     * when they build the remarks request.
     */
    var selectedSubmission: StudentSubmission? = null
    /**
     * When non-null, the screen was opened from a notification and its assignmentId is used
     * instead of assignmentData's id.
     */
    var notificationData: UserNotificationDetailPojo? = null
    /**
     * Starts from the SIGNED_COOKIE argument and is replaced by showSignedCookies and
     * showAssignmentSummaryWithCookie; the attachment and history adapters dereference it with !!.
     */
    var signedCookie: SignedCookie? = null
    /**
     * Copied from the summary type in showAssignmentSummaryWithCookie; setStudentSubmissionReport
     * passes it to the list adapter and checks it for COMPETENCYTESTPAPER.
     */
    var assignmentType: String? = null
    var classId: String? = null
    var className: String? = null
    var subjectName: String? = null
    var assignmentId: String? = null
    /**
     * Summary contentData; navigateToQuestionAnalytics casts it to a Gson LinkedTreeMap to read
     * its paper and video ids.
     */
    var testpaperData: Any? = null
    /**
     * Last summary passed to showAssignmentSummaryWithCookie; used to rebuild assignment data when
     * the screen came from a notification.
     */
    var assignmentSummary: AssignmentSummary? = null
    /**
     * Cookie for submission files; with signedCookie, setSubmissionHistory requires it to be
     * non-null.
     */
    var submissionSignedCookie: SignedCookie? = null
    /**
     * Created in setUiValidations; validate throws until that has run.
     */
    lateinit var validator: Validator
    /**
     * Recreated each time openBottomDialog runs, over the attachments list then in use; the file
     * picker and addUrlAttachment notify it after adding an item.
     */
    lateinit var adapter: AttachmentSubmissionLinksAdapter
    /**
     * List adapter from setStudentSubmissionReport; showStudentList appends later pages to it.
     */
    var submissionAdapter: TeacherAssignmentReportRecyclerAdapter? = null

    //views
    var fragmentBinding: FragmentTeacherAssignmentReportBinding? = null
    /**
     * Grading sheet binding; many methods write to it with safe calls, so they do nothing until
     * setupRemarksDialog has run.
     */
    var remarksBinding: TeacherAddRemarksBottomsheetBinding? = null

    //variables
    @set:JvmName("setPresenterValue")
    lateinit var presenter:
            TeacherAssignmentReportContract.Presenter
    /**
     * The JvmName keeps the property's generated setter from clashing on the JVM with the
     * setPresenter override below, which has the same signature.
     */
    var assignmentData: StudentAssignmentsDataPojo? = null

    /**
     * Attachments of the submission in the grading sheet: existing files and links, new links, and
     * picked files that still carry a multipart part; openBottomDialog replaces it with a fresh
     * list.
     */
    var attachments = ArrayList<AttachmentBasePojo>()

    /**
     * Registered at construction, as the Activity Result API requires; it handles the document
     * chosen in openFilePicker and runs only for RESULT_OK, with result data and its Uri asserted
     * non-null.
     */
    val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Resolves the picked content Uri to a path, which is then turned back into a File
                // so its length, name and extension can be checked.
                val filePath = getFilePath(
                    context,
                    result.data!!.data!!
                )
                val fileToUpload = File(
                    Uri.parse(filePath).path!!
                )
                // Existing labels, used below to reject a second file with the same name.
                val attachmentFiles = attachments.map { it.label }
                // Checks run in order size, then extension, then name; the first failing check
                // decides the snackbar, and only a file that passes all three is added.
                if (presenter.isSizeAllowed(fileToUpload.length())) {
                    if (presenter.isValidExtension(fileToUpload.extension.lowercase(Locale.getDefault()))) {
                        // The part uses the form field name file and a wildcard media type; it
                        // stays on the attachment so saveRemarks can tell this file still needs
                        // uploading.
                        val fileToPart: MultipartBody.Part =
                            MultipartBody.Part.createFormData(
                                "file",
                                fileToUpload.name,
                                fileToUpload.asRequestBody("*/*".toMediaTypeOrNull())
                            )
                        // Duplicates are matched by exact file name against labels, so picking
                        // a.pdf twice shows the alreadyExists message the second time.
                        if (fileToUpload.name !in attachmentFiles) {
                            attachments.add(
                                AttachmentBasePojo(
                                    filePath,
                                    "FILE",
                                    fileToUpload.name,
                                    fileToPart,
                                    fileToUpload,
                                    fileToUpload.length()
                                )
                            )
                            // Notifies only the new last position, which matches the append above.
                            adapter.notifyItemInserted(attachments.size - 1)
                        } else UserInterfaceUtil.showSnackbar(
                            context,
                            remarksBinding?.root,
                            getFormattedString(context, R.string.alreadyExists, fileToUpload.name),
                            null,
                            0
                        )
                    } else {
                        // The unsupported-file message is formatted with the type string the
                        // presenter reports.
                        val type = presenter.getMimeType()
                        val message =
                            getFormattedString(context, R.string.fileUnsupported, type)
                        UserInterfaceUtil.showSnackbar(context, remarksBinding?.root, message, null, 0)
                    }
                } else {
                    presenter.getFileUrl()
                    // The too-big message is shown on the grading sheet's root, like the other
                    // picker messages.
                    val message = getLocalizedString(context, R.string.fileTooBig, null)
                    UserInterfaceUtil.showSnackbar(context, remarksBinding?.root, message, null, -1)
                }
            }
        }

    //objects
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * History sheet; lateinit, created by setupHistoryDialog and shown by openSubmissionHistory.
     */
    lateinit var historyBottomDialog: BottomSheetDialog
    var optionsBinding: AssignmentOptionsBottomsheetBinding? = null
    var submissionHistoryBinding: StudentSubmisionHistoryBottomsheetBinding? = null
    /**
     * Lateinit popup; dismissPopup throws if it has never been assigned.
     */
    lateinit var popup: AppCompatDialog

    companion object {
        /**
         * Builds assignment data from a loaded summary so edit and extend-deadline screens get the
         * same argument type whether the screen was opened from a list or a notification. Both
         * className and classroomName come from summary.classroomName, availableAt from
         * assignedDate, serviceType from type, and the numeric classId becomes a string, or null
         * when absent.
         */
        @JvmStatic
        fun toAssignmentData(summary: AssignmentSummary): StudentAssignmentsDataPojo {
            val data = StudentAssignmentsDataPojo()
            data.id = summary.id
            data.createdDate = summary.createdDate
            data.availableAt = summary.assignedDate
            data.classId = summary.classId?.toString()
            data.status = summary.status
            data.subjectName = summary.subjectName
            data.deadline = summary.deadline
            data.description = summary.description
            data.title = summary.title
            data.classroomName = summary.classroomName
            data.className = summary.classroomName
            data.isScheduled = summary.isScheduled
            data.attachments = summary.attachments
            data.serviceType = summary.type
            data.contentData = summary.contentData
            data.richTextContent = summary.richTextContent
            data.instructions = summary.instructions
            return data
        }
    }

    /**
     * Reads the launch arguments once; any missing key leaves its field null, and the id selection
     * later falls back to an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            assignmentData = arguments.getSerializableCompat(
                "STUDENT_ASSIGNMENT_DATA",
                StudentAssignmentsDataPojo::class.java
            )
            notificationData = arguments.getSerializableCompat(
                "NOTIFICATION_DATA",
                UserNotificationDetailPojo::class.java
            )
            signedCookie = arguments.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java)
            submissionSignedCookie =
                arguments.getSerializableCompat("SUBMISSION_SIGNED_COOKIE", SignedCookie::class.java)
            className = arguments.getString("CLASS")
            subjectName = arguments.getString("SUBJECT")
        }
    }

    /**
     * Inflates the layout, then creates the presenter with this fragment as its view and starts it
     * before the first request.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentTeacherAssignmentReportBinding.inflate(inflater, container, false)
        val reportPresenter = TeacherAssignmentReportPresenter(this)
        presenter = reportPresenter
        reportPresenter.start()
        // First load has no submitted, graded or search filter. The id rule used throughout: with
        // no notification, assignmentData's id; otherwise the notification's assignmentId; either
        // becomes an empty string when null.
        presenter.downloadReport(
            if (notificationData.isNull())
                assignmentData?.id ?: ""
            else
                notificationData?.assignmentId ?: "",
            null,
            null,
            null
        )
        resolveString(context, R.string.none)
        return fragmentBinding?.root
    }

    /**
     * The presenter is released before the fragment finishes its own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Applies localized text to the main layout and every sheet binding; a sheet whose binding has
     * not been created yet is skipped silently by the safe calls, so it keeps its layout text.
     */
    override fun initialize() {
        fragmentBinding?.tvReports?.text = getLocalizedString(context, R.string.reports, null)
        fragmentBinding?.btnfilter?.text = getLocalizedString(context, R.string.filters, null)
        fragmentBinding?.btnPublish?.text = getLocalizedString(context, R.string.publish, null)
        fragmentBinding?.tvAssignmentHead?.text =
            getLocalizedString(context, R.string.assignmentDetails, null)
        fragmentBinding?.tvNoStudents?.text = getLocalizedString(context, R.string.noStudentsFound, null)
        submissionHistoryBinding?.tvBottomTitle?.text =
            getLocalizedString(context, R.string.assignmentHistoryTimeline, null)
        remarksBinding?.chipLite?.text = getLocalizedString(context, R.string.lite, null)
        remarksBinding?.tvGrade?.text = getLocalizedString(context, R.string.grade, null)
        remarksBinding?.etGrade?.hint = getLocalizedString(context, R.string.grade, null)
        remarksBinding?.tvRemarks?.text = getLocalizedString(context, R.string.remarks, null)
        remarksBinding?.etSubmissionRemarks?.hint = getLocalizedString(context, R.string.enterRemarks, null)
        remarksBinding?.btnSave?.text = getLocalizedString(context, R.string.save, null)
        optionsBinding?.tvDelete?.text = getLocalizedString(context, R.string.deleteAssignmentx, null)
        optionsBinding?.tvEdit?.text = getLocalizedString(context, R.string.editAssignment, null)
        optionsBinding?.tvExtendDeadline?.text = getLocalizedString(context, R.string.extendDeadline, null)
        filterBinding?.tvFilter?.text = getLocalizedString(context, R.string.filters, null)

        filterBinding?.btnApply?.text = getLocalizedString(context, R.string.apply, null)
        filterBinding?.btnResetFilter?.text = getLocalizedString(context, R.string.resetFilters, null)
        filterBinding?.tvStatus?.text = getLocalizedString(context, R.string.submission, null)
        filterBinding?.tvSearch?.text = getLocalizedString(context, R.string.student, null)
        filterBinding?.etSearch?.hint = getLocalizedString(context, R.string.searchStudents, null)
        // The status dropdown is filled from a string array resource; when context is null the
        // adapter is null.
        val submissionTypeAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_item,
                R.array.assignmentReportSubmissions.getArrayList(context)
            )
        }
        filterBinding?.etStatus?.setAdapter(submissionTypeAdapter)
        filterBinding?.etStatus?.isEnabled = true
        // Selects the first entry without filtering, which is the state resetFilters returns to
        // and which applyFilters treats as no status filter when it matches the none string.
        filterBinding?.etStatus?.let {
            it.setText(it.adapter?.getItem(0).toString(), false)
        }
        // The download card starts disabled; showReportSummary enables it only for a Closed
        // assignment that has submissions.
        fragmentBinding?.mcDownloadReports?.isEnabled = false
        fragmentBinding?.mcDownloadReports?.isClickable = false

        downloadBinding?.tvBottomTitle?.text =
            getLocalizedString(context, R.string.downloadAssignmentReport, null)
        downloadBinding?.tvZipTitle?.text = getLocalizedString(context, R.string.downloadZipTitle, null)
        downloadBinding?.tvZipDesc?.text = getLocalizedString(context, R.string.downloadZipDesc, null)
        downloadBinding?.tvExcelTitle?.text = getLocalizedString(context, R.string.downloadExcelTitle, null)
        downloadBinding?.tvExcelDesc?.text = getLocalizedString(context, R.string.downloadExcelDesc, null)

        downloadBinding?.btnDownload?.text = getLocalizedString(context, R.string.download, null)
    }

    override fun showNoChanges() {
        Toast.makeText(
            context,
            getLocalizedString(context, R.string.noChanges, null),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns a new, empty map.
     */
    override fun setClickListeners(): HashMap<String, Signal<Unit>> =
        object : HashMap<String, Signal<Unit>>() {}

    override fun getStringResource(resId: Int): String {
        return getLocalizedString(context, resId, null)
    }

    /**
     * Click signals are supplied by ClickSignalMap built over this fragment.
     */
    override fun getClickData(): Map<String, Signal<*>?> = ClickSignalMap(this)

    /**
     * These four calls pass straight through to the presenter and return its answers.
     */
    override fun getFileUrl() = presenter.getFileUrl()
    override fun getMimeType() = presenter.getMimeType()
    override fun isValidExtension(extension: String) = presenter.isValidExtension(extension)
    override fun isSizeAllowed(size: Long) = presenter.isSizeAllowed(size)

    /**
     * Lets the presenter replace the one built in onCreateView.
     */
    override fun setPresenter(presenter: TeacherAssignmentReportContract.Presenter) {
        this.presenter = presenter
    }

    override fun getNotificationDetail(): UserNotificationDetailPojo? {
        return notificationData
    }

    /**
     * Shows both progress indicators and blocks Save so the same remarks cannot be sent twice
     * while a request runs.
     */
    override fun showLoading() {
        ViewUtil.toggleView(fragmentBinding?.progressBar, true)
        ViewUtil.toggleView(remarksBinding?.linearProgress?.root, true)
        remarksBinding?.btnSave?.isEnabled = false
    }

    override fun hideHistoryDialog() {
        historyBottomDialog.dismiss()
    }

    /**
     * Also dismisses the grading sheet through hideDialog, so every hideLoading closes it, and
     * bottomSheetDialog must already be initialized.
     */
    override fun hideLoading() {
        ViewUtil.toggleView(fragmentBinding?.progressBar, false)
        ViewUtil.toggleView(fragmentBinding?.ivMoreButton, true)
        ViewUtil.toggleView(remarksBinding?.linearProgress?.root, false)
        remarksBinding?.btnSave?.isEnabled = true
        hideDialog()
    }

    override fun showDownloadDialog() {
        downloadBottomDialog.show()
    }

    /**
     * Swaps the history sheet's spinner for its content and lists the entries; a null data list
     * shows an empty list. Both cookies are asserted non-null, and picking an entry closes the
     * sheet.
     */
    override fun setSubmissionHistory(submissionHistoryPojo: SubmissionHistoryPojo) {
        ViewUtil.toggleView(submissionHistoryBinding?.pbHistory, false)
        ViewUtil.toggleView(submissionHistoryBinding?.clContent, true)
        val recyclerView = submissionHistoryBinding?.rvHistory
        val submissionHistoryRecyclerAdapter = SubmissionHistoryRecyclerAdapter(
            submissionHistoryPojo.data
                ?: emptyList(),
            signedCookie!!,
            submissionSignedCookie!!,
            requireActivity()
        ) {
            hideHistoryDialog()
        }
        recyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = submissionHistoryRecyclerAdapter
    }

    /**
     * Turns links and already uploaded files into the request's link objects (name, type, label),
     * skipping picked files that still carry a part. It returns an ArrayList, which saveRemarks
     * and onFilesUploaded rely on when they cast the result. Example: a LINK, an uploaded file and
     * a picked file with a part give two entries.
     */
    fun toLinksPojos(attachments: List<AttachmentBasePojo>): List<AssignmentsLinksPojo> {
        val returnList = ArrayList<AssignmentsLinksPojo>()
        // Only links and already uploaded files, which carry no file part
        val list = attachments.filter {
            it.filePart.isNull()
        }
        list.map { attachment ->
            returnList.add(
                AssignmentsLinksPojo(
                    attachment.name,
                    attachment.type,
                    attachment.label
                )
            )
        }
        return returnList
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    /**
     * Creates the grading sheet only when attached to a context; otherwise bottomSheetDialog stays
     * uninitialized and later show or dismiss calls throw.
     */
    override fun setupRemarksDialog() {
        if (context.isNotNull()) {
            bottomSheetDialog = BottomSheetDialog(
                context!!,
                R.style.AppBottomSheetDialogTheme
            )
            val binding = TeacherAddRemarksBottomsheetBinding.inflate(LayoutInflater.from(context))
            remarksBinding = binding
            bottomSheetDialog.setContentView(binding.root)

            // The grade field takes InputFilterMinMax as its only input filter.
            remarksBinding?.etGrade?.filters = arrayOf<InputFilter>(InputFilterMinMax())
        }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Needs the root view and a CoordinatorLayout with id clMain inside it for the no-internet
     * message.
     */
    override fun showNetworkError() {
        val root: View? = fragmentBinding?.root
        UserInterfaceUtil.showNoInternet(
            context,
            root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showFilterDialog() {
        filterBottomDialog.show()
    }

    /**
     * Builds a new list adapter for the first page of submissions and returns a callback that
     * opens the grading sheet, in edit mode when that submission is already graded. A row's view
     * action opens the offline-grading question for unsubmitted students and the submission
     * details otherwise; the second lambda opens that student's history.
     */
    override fun setStudentSubmissionReport(
        report: List<StudentSubmission>,
        signedCookie: SignedCookie?,
        assignmentFileUrl: String?
    ): (StudentSubmission) -> Unit {
        ViewUtil.toggleView(fragmentBinding?.clReports, true)
        ViewUtil.toggleView(fragmentBinding?.rvStudentSubmissionReport, true)
        fragmentBinding?.rvStudentSubmissionReport?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        // The report is copied into a new ArrayList so the adapter owns the list it appends to in
        // showStudentList.
        val submissionReportAdapter = TeacherAssignmentReportRecyclerAdapter(
            ArrayList(report),
            signedCookie,
            assignmentType ?: "",
            assignmentFileUrl, {
                // View: a submission opens its details; a student who submitted nothing is asked about offline grading.
                if (it.isSubmitted == false) submittedOfflineDialog(it) else SubmissionOpenListener(this)(it)
            }
        ) {
            openSubmissionHistory(it.submissionId)
        }
        submissionAdapter = submissionReportAdapter
        fragmentBinding?.rvStudentSubmissionReport?.adapter =
            submissionReportAdapter
        // Reaching the end of the list inside the nested scroll view asks the presenter for the
        // next page, which arrives through showStudentList.
        NestedRecyclerScrollListener.attachScrollListener(
            fragmentBinding?.nsSubmissionReport,
            fragmentBinding!!.rvStudentSubmissionReport
        ) {
            presenter.loadReport()
        }
        // An empty first page shows the no-students text in place of the list.
        val isNoData = report.isEmpty()
        ViewUtil.toggleView(fragmentBinding?.tvNoStudents, isNoData)
        ViewUtil.toggleView(fragmentBinding?.rvStudentSubmissionReport, !isNoData)
        // Competency test papers have no publish action here and use the text filter button in
        // place of the floating one; assignmentType must already be set by
        // showAssignmentSummaryWithCookie for this to apply.
        if (assignmentType == "COMPETENCYTESTPAPER") {
            ViewUtil.toggleView(fragmentBinding?.btnPublish, false)
            ViewUtil.toggleView(fragmentBinding?.fabFilter, false)
            ViewUtil.toggleView(fragmentBinding?.btnfilter, true)
        }
        return {
            openBottomDialog(it.isGraded == true, it)
        }
    }

    /**
     * Creates the history sheet; only with a context, otherwise historyBottomDialog stays
     * uninitialized.
     */
    override fun setupHistoryDialog() {
        if (context.isNotNull()) {
            historyBottomDialog = BottomSheetDialog(
                context!!,
                R.style.AppBottomSheetDialogTheme
            )
            val binding = StudentSubmisionHistoryBottomsheetBinding
                .inflate(LayoutInflater.from(context))
            submissionHistoryBinding = binding
            historyBottomDialog.setContentView(binding.root)
        }
    }

    /**
     * Validates in the device's current language; needs setUiValidations to have created the
     * validator.
     */
    override fun validate() {
        validator.validate(context?.getCurrentLanguage())
    }

    /**
     * Creates the options sheet; showReportSummary later switches its rows for closed assignments.
     */
    override fun setupMenuDialog() {
        if (context.isNotNull()) {
            menuBottomDialog = BottomSheetDialog(
                context!!,
                R.style.AppBottomSheetDialogTheme
            )
            val binding = AssignmentOptionsBottomsheetBinding
                .inflate(LayoutInflater.from(context))
            optionsBinding = binding
            menuBottomDialog.setContentView(binding.root)
        }
    }

    /**
     * Creates the filter sheet; initialize fills its dropdown only if this has already run.
     */
    override fun setupFilterDialog() {
        if (context.isNotNull()) {
            filterBottomDialog = BottomSheetDialog(
                context!!,
                R.style.AppBottomSheetDialogTheme
            )
            val binding = TeacherAssignmentReportFilterBottomsheetBinding
                .inflate(LayoutInflater.from(context))
            filterBinding = binding
            filterBottomDialog.setContentView(binding.root)
        }
    }

    /**
     * Creates the download sheet shown by showDownloadDialog.
     */
    override fun setupDownloadDialog() {
        if (context.isNotNull()) {
            downloadBottomDialog = BottomSheetDialog(
                context!!,
                R.style.AppBottomSheetDialogTheme
            )
            val binding = DownloadClosedAssignmentReportBottomsheetBinding
                .inflate(LayoutInflater.from(context))
            downloadBinding = binding
            downloadBottomDialog.setContentView(binding.root)
        }
    }

    override fun hideFilterDialog() {
        filterBottomDialog.dismiss()
    }

    /**
     * Dismisses the grading sheet; hideLoading calls this after every load.
     */
    override fun hideDialog() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Tells the teacher that this assignment type must be submitted on the web, naming the type;
     * an unknown or null type leaves the name empty.
     */
    override fun showFeatureInWeb() {
        val task = when (assignmentData?.type) {
            "NORMAL" -> getLocalizedString(context, R.string.richText, null)
            "IVY" -> getLocalizedString(context, R.string.ivy, null)
            "EBOOK" -> getLocalizedString(context, R.string.eBook, null)
            "TESTPAPER" -> getLocalizedString(context, R.string.selfGrading, null)
            "COMPETENCYTESTPAPER" -> getLocalizedString(context, R.string.competencyTestpaper, null)
            "NORMALTESTPAPER" -> getLocalizedString(context, R.string.normalTestpaper, null)
            else -> ""
        }

        UserInterfaceUtil.showMessageDialog(
            context,
            getLocalizedString(context, R.string.featureInWeb, null),
            getFormattedString(context, R.string.submitOnWeb, task),
            true,
            null
        )
    }

    /**
     * Passes the assignment either as received or rebuilt from the loaded summary; from a
     * notification with no summary loaded yet, the argument is null.
     */
    override fun navigateToExtendDeadline() {
        val bundle = Bundle()
        bundle.putSerializable(
            "ASSIGNMENT", if (notificationData.isNull()) {
                assignmentData
            } else {
                assignmentSummary?.let { toAssignmentData(it) }
            }
        )

        bundle.putString("CLASS", className)
        bundle.putString("SUBJECT", subjectName)
        findNavController().navigate(
            R.id.action_teacherAssignmentReportFragment_to_extendDeadlineFragment,
            bundle
        )
    }

    override fun hideMenuDialog() {
        menuBottomDialog.dismiss()
    }

    override fun showMenuDialog() {
        menuBottomDialog.show()
    }

    /**
     * Uses the same id rule as onCreateView. Navigation is posted to the view's queue so it runs
     * after the current frame; if the view is gone, nothing is posted.
     */
    override fun navigateToReports(isEbook: Boolean) {
        val bundle = Bundle()
        bundle.putString(
            "ASSIGNMENT_ID",
            if (notificationData.isNull()) assignmentData?.id ?: "" else notificationData?.assignmentId ?: ""
        )
        bundle.putBoolean("EBOOK", isEbook)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putString("CLASS_ID", classId)
        bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
        view?.post {
            findNavController().navigate(
                R.id.action_teacherAssignmentReportFragment_to_reportsContainerFragment,
                bundle
            )
        }
    }

    /**
     * The edit screen gets the same assignment choice as extend-deadline; classId goes under the
     * CLASS key here, while extend-deadline puts className there. The options sheet is dismissed
     * after navigating.
     */
    override fun navigateToEditAssignment() {
        val bundle = Bundle()
        bundle.putSerializable(
            "TEACHER_ASSIGNMENT_DATA", if (notificationData.isNull()) {
                assignmentData
            } else {
                assignmentSummary?.let { toAssignmentData(it) }
            }
        )
        bundle.putString("CLASS", classId)
        bundle.putString("SUBJECT_NAME", subjectName)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
        findNavController().navigate(
            R.id.action_teacherAssignmentReportFragment_to_giveAssignmentFragment,
            bundle
        )
        hideMenuDialog()
    }

    /**
     * Opens the publish screen with the assignment id, chosen as in onCreateView, and the report
     * summary.
     */
    override fun showAssignmentSummary(assignmentsReport: AssignmentSummary?) {
        val bundle = Bundle()
        bundle.putString(
            "ASSIGNMENT_ID", if (notificationData.isNull())
                assignmentData?.id ?: ""
            else
                notificationData?.assignmentId ?: ""
        )
        bundle.putSerializable("ASSIGNMENT_REPORT", assignmentsReport)
        findNavController().navigate(
            R.id.action_teacherAssignmentReportFragment_to_publishFragment,
            bundle
        )
    }

    /**
     * Stores the cookie, then fills title, dates, description, links, attachments and the type
     * label from the summary, and keeps the type, id, class id, content data and summary for later
     * navigation and history loading.
     */
    override fun showAssignmentSummaryWithCookie(
        assignmentsReport: AssignmentSummary?,
        signedCookie: SignedCookie?
    ) {
        this.signedCookie = signedCookie
        fragmentBinding?.tvAssignmentTitle?.text = assignmentsReport?.title

        downloadBinding?.tvAssignment?.text = assignmentsReport?.title
        fragmentBinding?.tvAssignedDate?.text = getFormattedString(
            context,
            R.string.assignedDate,
            InteractionDateTimeUtil.formatDate(assignmentsReport?.assignedDate, "fullMonthDateTime")
        )

        // For a scheduled assignment the label depends on time: once now is after the assigned
        // date it shows the assigned date, before then the created date. Example: assigned
        // tomorrow, so the created date is shown. Both branches assert their date non-null.
        if (assignmentsReport?.isScheduled == true) {
            val currentDate = Calendar.getInstance().time
            if (currentDate
                    .after(InteractionDateTimeUtil.parseDate(assignmentsReport.assignedDate ?: ""))
            ) {
                fragmentBinding?.tvAssignedDate?.text = getFormattedString(
                    context,
                    R.string.assignedDate,
                    InteractionDateTimeUtil.formatDate(assignmentsReport.assignedDate!!, "fullMonthDateTime")
                ).parseHtml()
            } else {
                fragmentBinding?.tvAssignedDate?.text = getFormattedString(
                    context,
                    R.string.createdDate,
                    InteractionDateTimeUtil.formatDate(assignmentsReport.createdDate!!, "fullMonthDateTime")
                ).parseHtml()
            }
        }

        fragmentBinding?.tvDeadline?.text = getFormattedString(
            context,
            R.string.deadline,
            InteractionDateTimeUtil.formatDate(assignmentsReport?.deadline, "fullMonthDateTime")
        )
        // The history sheet's header shows the created date under the assigned-date label.
        submissionHistoryBinding?.tvAssignmentTitle?.text = assignmentsReport?.title
        submissionHistoryBinding?.tvAssignedDate?.text = getFormattedString(
            context,
            R.string.assignedDate, InteractionDateTimeUtil.formatDate(
                assignmentsReport?.createdDate,
                "fullMonthDateTime"
            )
        )
        submissionHistoryBinding?.tvDeadline?.text = getFormattedString(
            context,
            R.string.deadline, InteractionDateTimeUtil.formatDate(
                assignmentsReport?.deadline,
                "fullMonthDateTime"
            )
        )
        fragmentBinding?.tvAttachmentMessage?.text = assignmentsReport?.description.stripParagraphsToSpanned()

        // Any non-empty rich text content shows the rtf link row.
        if (assignmentsReport?.richTextContent.isNullOrEmpty().not()) {
            ViewUtil.toggleView(fragmentBinding?.rtfItem?.root, true)
            fragmentBinding?.rtfItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_external_link,
                0
            )
            fragmentBinding?.rtfItem?.tvLink?.text = getLocalizedString(context, R.string.rtfAssignment, null)
        }

        // Makes the main content visible before the attachment and type sections are filled.
        showContent(true)

        // Without a summary, attachments come from the launch data; otherwise from the summary. In
        // both cases only those with a non-empty url are shown, two per row, and signedCookie must
        // be non-null.
        if (assignmentsReport.isNull()) {
            if (assignmentData?.attachments.isNotNullOrEmpty()) {
                ViewUtil.toggleView(fragmentBinding?.rvAttachments, true)
                fragmentBinding?.rvAttachments?.layoutManager =
                    GridLayoutManager(context, 2)
                val attachments =
                    assignmentData?.attachments?.filter { it.url.isNotNullOrEmpty() } ?: emptyList()
                val adapter =
                    AssignmentsAttachmentsAdapter(
                        attachments,
                        this.signedCookie!!, requireActivity(), true
                    )
                fragmentBinding?.rvAttachments?.adapter = adapter
            }
        } else {
            if (assignmentsReport?.attachments.isNotNullOrEmpty()) {
                ViewUtil.toggleView(fragmentBinding?.rvAttachments, true)
                fragmentBinding?.rvAttachments?.layoutManager =
                    GridLayoutManager(context, 2)
                val attachments =
                    assignmentsReport?.attachments?.filter { it.url.isNotNullOrEmpty() } ?: emptyList()
                val adapter =
                    AssignmentsAttachmentsAdapter(
                        attachments,
                        this.signedCookie!!, requireActivity(), true
                    )
                fragmentBinding?.rvAttachments?.adapter = adapter
            }
        }
        // Each type sets its label and link rows. IVY and COMPETENCYTESTPAPER also show the
        // diagnostic report row, EBOOK hides it, and the question analytics row, which reuses the
        // rtf row, appears for IVY, TESTPAPER and COMPETENCYTESTPAPER only for subscribed users.
        when (assignmentsReport?.type) {
            "NORMAL" -> {
                fragmentBinding?.tvAssignmentType?.text = getLocalizedString(context, R.string.normal, null)
            }
            "IVY" -> {
                fragmentBinding?.tvAssignmentType?.text = getLocalizedString(context, R.string.ivy, null)

                ViewUtil.toggleView(fragmentBinding?.ivyItem?.root, true)
                fragmentBinding?.ivyItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.ivyItem?.tvLink?.text =
                    getLocalizedString(context, R.string.ivyAssignmentLink, null)
                // Removes the width cap so the longer link text is not cut short.
                fragmentBinding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
                ViewUtil.toggleView(fragmentBinding?.diagnosticReportItem?.root, true)
                fragmentBinding?.diagnosticReportItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.diagnosticReportItem?.tvLink?.text =
                    getLocalizedString(context, R.string.studentsDiagnosticReport, null)
                fragmentBinding?.diagnosticReportItem?.tvLink?.maxWidth = Int.MAX_VALUE

                // Question analytics are only offered to subscribed users
                if (UserUtil.isSubscribed) {
                    ViewUtil.toggleView(fragmentBinding?.rtfItem?.root, true)
                    fragmentBinding?.rtfItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_external_link,
                        0
                    )
                    fragmentBinding?.rtfItem?.tvLink?.text =
                        getLocalizedString(context, R.string.questionAnalytics, null)
                    fragmentBinding?.rtfItem?.tvLink?.maxWidth = Int.MAX_VALUE
                }
            }
            "EBOOK" -> {
                fragmentBinding?.tvAssignmentType?.text = getLocalizedString(context, R.string.eBook, null)

                ViewUtil.toggleView(fragmentBinding?.ivyItem?.root, true)
                fragmentBinding?.ivyItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.ivyItem?.tvLink?.text = getLocalizedString(context, R.string.eBookLink, null)
                fragmentBinding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
                ViewUtil.toggleView(fragmentBinding?.diagnosticReportItem?.root, false)
                fragmentBinding?.diagnosticReportItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.diagnosticReportItem?.tvLink?.text =
                    getLocalizedString(context, R.string.studentsDiagnosticReport, null)
                fragmentBinding?.diagnosticReportItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }
            "TESTPAPER" -> {
                fragmentBinding?.tvAssignmentType?.text = getLocalizedString(context, R.string.selfGrading, null)

                ViewUtil.toggleView(fragmentBinding?.ivyItem?.root, true)

                fragmentBinding?.ivyItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.ivyItem?.tvLink?.text =
                    getLocalizedString(context, R.string.selfGradingTestPaper, null)
                fragmentBinding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE

                if (UserUtil.isSubscribed) {
                    ViewUtil.toggleView(fragmentBinding?.rtfItem?.root, true)
                    fragmentBinding?.rtfItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_external_link,
                        0
                    )
                    fragmentBinding?.rtfItem?.tvLink?.text =
                        getLocalizedString(context, R.string.questionAnalytics, null)
                    fragmentBinding?.rtfItem?.tvLink?.maxWidth = Int.MAX_VALUE
                }
            }
            "NORMALTESTPAPER" -> {
                fragmentBinding?.tvAssignmentType?.text = getLocalizedString(context, R.string.testpaper, null)

                ViewUtil.toggleView(fragmentBinding?.ivyItem?.root, true)

                fragmentBinding?.ivyItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.ivyItem?.tvLink?.text =
                    getLocalizedString(context, R.string.normalTestPaperLink, null)
                fragmentBinding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }
            "COMPETENCYTESTPAPER" -> {
                fragmentBinding?.tvAssignmentType?.text =
                    getLocalizedString(context, R.string.competencyTestpaper, null)

                ViewUtil.toggleView(fragmentBinding?.ivyItem?.root, true)

                fragmentBinding?.ivyItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.ivyItem?.tvLink?.text =
                    getLocalizedString(context, R.string.competencyTestPaperLink, null)
                fragmentBinding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE

                ViewUtil.toggleView(fragmentBinding?.diagnosticReportItem?.root, true)
                fragmentBinding?.diagnosticReportItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                fragmentBinding?.diagnosticReportItem?.tvLink?.text =
                    getLocalizedString(context, R.string.studentsDiagnosticReport, null)
                fragmentBinding?.diagnosticReportItem?.tvLink?.maxWidth = Int.MAX_VALUE

                if (UserUtil.isSubscribed) {
                    ViewUtil.toggleView(fragmentBinding?.rtfItem?.root, true)
                    fragmentBinding?.rtfItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_external_link,
                        0
                    )
                    fragmentBinding?.rtfItem?.tvLink?.text =
                        getLocalizedString(context, R.string.questionAnalytics, null)
                    fragmentBinding?.rtfItem?.tvLink?.maxWidth = Int.MAX_VALUE
                }
            }
            else -> {
                //NORMAL CASE
                fragmentBinding?.tvAssignmentType?.text = getLocalizedString(context, R.string.normal, null)
            }
        }
        // These fields are stored after the view is filled; navigateToQuestionAnalytics,
        // openSubmissionHistory, saveRemarks and the list adapter read them.
        assignmentType = assignmentsReport?.type
        assignmentId = assignmentsReport?.id
        classId = assignmentsReport?.classId?.toString()
        testpaperData = assignmentsReport?.contentData
        assignmentSummary = assignmentsReport
    }

    /**
     * Appends a later page to the existing adapter item by item; before setStudentSubmissionReport
     * has created it, the page is dropped.
     */
    override fun showStudentList(report: List<StudentSubmission>) {
        submissionAdapter?.let { reportAdapter ->
            for (submission in report) {
                reportAdapter.addSubmission(submission)
            }
        }
    }

    override fun dismissPopup() {
        popup.dismiss()
    }

    /**
     * Shows the history sheet first so its spinner is visible while the presenter loads;
     * assignmentId is empty if no summary has arrived.
     */
    override fun openSubmissionHistory(submissionId: String?) {
        historyBottomDialog.show()
        presenter.loadStudentSubmission(
            assignmentId ?: "",
            submissionId
        )
    }

    /**
     * Counts graded submissions whose published value is No, Edited or empty; each clause needs
     * isGraded true. Example: graded entries marked No, Yes and Edited plus an ungraded No give 2,
     * so the button shows a count of 2 and setLoading gets true; 0 hides the button.
     */
    override fun setPublishCount(report: List<StudentSubmission>) {
        val count = report.count {
            it.published == "No" && it.isGraded == true || it.published == "Edited" && it.isGraded == true ||
                    it.published == "" && it.isGraded == true
        }

        ViewUtil.toggleView(fragmentBinding?.btnPublish, count > 0)
        fragmentBinding?.btnPublish?.text =
            getFormattedString(context, R.string.publishCount, count)
        presenter.setLoading(count != 0)
    }

    /**
     * Requires the host activity to be TeacherDashboardActivity; the cast throws otherwise.
     */
    override fun showSuccess(message: String?, label: String?) {
        SnackBarUtil.showSuccessSnackBar(
            (activity as TeacherDashboardActivity).coordinatorLayout,
            message ?: ""
        )
    }

    /**
     * Replaces both cookies; setSubmissionHistory needs both of them.
     */
    override fun showSignedCookies(
        signedCookie: SignedCookie?,
        submissionSignedCookie: SignedCookie?
    ) {
        this.signedCookie = signedCookie
        this.submissionSignedCookie = submissionSignedCookie
    }

    /**
     * Opens the video screen with download enabled, posted to the view's queue like
     * navigateToReports.
     */
    override fun showVideoOverview(videoView: VideoOverviewPojo) {
        val bundle = Bundle()
        bundle.putParcelable("VIDEO_POJO", videoView)
        bundle.putBoolean(
            "DOWNLOAD",
            true
        )
        view?.post {
            findNavController().navigate(
                R.id.action_teacherAssignmentReportFragment_to_viewVideosFragment,
                bundle
            )
        }
    }

    /**
     * The submission id is put only when present, so the test paper screen can tell a student's
     * attempt from the paper alone.
     */
    override fun showSubjectHistory(
        history: SubjectHistory?,
        assignmentId: String?,
        classId: String?,
        isSelfGrading: Boolean,
        submissionId: String?,
        testpaperType: String?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("TESTPAPER_HISTORY", history)
        bundle.putBoolean("Self-grading Testpaper", isSelfGrading)
        bundle.putString("CLASS_ID", classId)
        bundle.putString("ASSIGNMENT_ID", assignmentId)
        bundle.putString("TESTPAPER_TYPE", testpaperType)
        if (submissionId.isNotNull()) {
            bundle.putString("SUBMISSION_ID", submissionId)
        }
        findNavController().navigate(
            R.id.action_teacherAssignmentReportFragment_to_viewTestpaperFragment,
            bundle
        )
    }

    /**
     * Requires testpaperData to be a Gson LinkedTreeMap; a missing paperId or videoId key becomes
     * the text null through toString. IVY assignments go to the full report question list with the
     * video id, every other type to test paper question analytics.
     */
    override fun navigateToQuestionAnalytics() {
        val bundle = Bundle()
        bundle.putString("ASSIGNMENT_ID", assignmentId)
        bundle.putString("CLASS_ID", classId)
        bundle.putSerializable(
            "TESTPAPER_ID",
            (testpaperData as LinkedTreeMap<*, *>)["paperId"].toString()
        )
        if (assignmentSummary?.type == "IVY") {
            bundle.putBoolean("TEACHER_FULL_REPORT_TYPE", true)
            bundle.putBoolean("FROM_ASSIGNMENT", true)
            bundle.putString("VIDEO_ID", (testpaperData as LinkedTreeMap<*, *>)["videoId"].toString())
            findNavController().navigate(
                R.id.action_teacherAssignmentReportFragment_to_ivyFullReportQuestionListFragment,
                bundle
            )
        } else {
            findNavController().navigate(
                R.id.action_teacherAssignmentReportFragment_to_testpaperQuestionAnalyticsFragment,
                bundle
            )
        }
    }

    /**
     * Asks whether the student's work was submitted offline; the connected listener opens the
     * grading sheet in add mode for that student.
     */
    override fun submittedOfflineDialog(studentSubmission: StudentSubmission) {
        UserInterfaceUtil.showConfirmationDialog(
            context,
            getLocalizedString(context, R.string.isOffline, null),
            SpannableString.valueOf(getLocalizedString(context, R.string.gradingOffline, null)),
            false,
            getLocalizedString(context, R.string.yesOffline, null),
            null,
            ResourceUtil.getColor(context, R.color.primary)
        ).connect {
            openBottomDialog(false, studentSubmission)
        }
    }

    /**
     * Closes the options sheet before the alert; only a true result from the alert reaches the
     * presenter, with the current assignmentId.
     */
    override fun showDeleteAlertDialog() {
        hideMenuDialog()
        UserInterfaceUtil.showAlertDialog(
            context,
            getLocalizedString(context, R.string.deleteAssignment, null),
            getFormattedString(context, R.string.deleteAssignmentMessage, assignmentSummary?.title),
            getLocalizedString(context, R.string.yesDelete, null),
            ResourceUtil.getColor(context, R.color.danger)
        ).connect {
            if (it == true) presenter.loadAssignmentSummary(assignmentId)
        }
    }

    /**
     * Picks the counts for Submitted, Graded and Pending out of the report; other statuses are
     * ignored, a null count is 0, and a repeated status keeps its last count. Example: Submitted
     * 5, Graded 3, Pending 2 give those three labels with pending in orange.
     */
    override fun showReportSummary(status: String?, report: List<Report>) {
        var submittedCount = 0
        var gradedCount = 0
        var pendingCount = 0
        report.map {
            when (it.status) {
                "Submitted" -> submittedCount = it.count ?: 0
                "Graded" -> gradedCount = it.count ?: 0
                "Pending" -> pendingCount = it.count ?: 0
            }
            Unit
        }

        fragmentBinding?.tvSubmitted?.text =
            getFormattedString(context, R.string.noOfSubmitted, submittedCount)
        fragmentBinding?.tvGraded?.text =
            getFormattedString(context, R.string.noOfGraded, gradedCount)
        fragmentBinding?.tvPending?.setTextColor(getColorCompat(context, R.color.orange))
        fragmentBinding?.tvPending?.text =
            getFormattedString(context, R.string.noOfPending, pendingCount)

        // Shows the publish button, the submission list and the floating filter.
        ViewUtil.toggleView(fragmentBinding?.btnPublish, true)

        ViewUtil.toggleView(fragmentBinding?.nsSubmissionReport, true)
        ViewUtil.toggleView(fragmentBinding?.fabFilter, true)
        // For a Closed assignment the download card is enabled only when at least one submission
        // exists, pending is shown as missed in the danger color, and the options sheet keeps only
        // its closed row. Example: Submitted 0 leaves the card disabled and uncolored.
        if (status == "Closed") {
            val hasSubmissions = submittedCount != 0
            fragmentBinding?.mcDownloadReports?.isEnabled = hasSubmissions
            fragmentBinding?.mcDownloadReports?.isClickable = hasSubmissions
            if (hasSubmissions) {
                fragmentBinding?.mcDownloadReports?.setCardBackgroundColor(
                    getColorCompat(context, R.color.blueBorder)
                )
                fragmentBinding?.ivDownload?.setTint(R.color.blue)
            }
            fragmentBinding?.tvSubmitted?.text =
                getFormattedString(context, R.string.noOfSubmitted, submittedCount)
            fragmentBinding?.tvGraded?.text =
                getFormattedString(context, R.string.noOfGraded, gradedCount)
            fragmentBinding?.tvPending?.setTextColor(getColorCompat(context, R.color.danger))
            fragmentBinding?.tvPending?.text =
                getFormattedString(context, R.string.noOfMissed, pendingCount)
            ViewUtil.toggleView(optionsBinding?.llClosedOption, true)
            ViewUtil.toggleView(optionsBinding?.llEdit, false)
            ViewUtil.toggleView(optionsBinding?.llExtendDeadline, false)
        }
    }

    /**
     * Hands the download to DownloadUtil with the activity, url and file name.
     */
    override fun downloadFile(url: String, filename: String) {
        DownloadUtil.downloadFile(activity, url, filename, true)
    }

    /**
     * Fills the grading sheet for one submission and shows it. It remembers the submission, loads
     * the photo with a student placeholder, prefills the grade only when graded, and rebuilds
     * attachments and the adapter from the submission's files, so picked files and links from an
     * earlier student do not carry over.
     */
    override fun openBottomDialog(
        isEdit: Boolean,
        studentSubmission: StudentSubmission
    ) {
        selectedSubmission = studentSubmission

        // The URL field's Done key adds the typed link; returning false leaves the key's normal
        // handling in place.
        remarksBinding?.etURL?.let { ViewUtil.configureImeDone(it) }
        remarksBinding?.etURL?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) addUrlAttachment()
            false
        }
        loadImage(
            context,
            resolveNepalAssetUrl(studentSubmission.profileImage.toString()),
            remarksBinding?.ifvStudent,
            true,
            R.drawable.student
        )

        // An ungraded submission gets an empty grade field so a previous student's grade never
        // shows.
        if (studentSubmission.isGraded == true) {
            remarksBinding?.etGrade?.setText(manipulateGrade(studentSubmission.grade))
        } else {
            remarksBinding?.etGrade?.setText("")
        }
        remarksBinding?.etSubmissionRemarks?.setText(studentSubmission.remarks ?: "")

        remarksBinding?.tvBottomTitle?.text = if (isEdit) {
            getLocalizedString(
                context,
                R.string.editGradeRemarks,
                null
            )
        } else {
            getLocalizedString(
                context,
                R.string.addGradeRemarks,
                null
            )
        }
        remarksBinding?.etSubmissionRemarks?.hint = getLocalizedString(context, R.string.enterRemarks, null)
        remarksBinding?.etURL?.hint = getLocalizedString(context, R.string.enterUrlOrAttachFile, null)
        remarksBinding?.tvAssignmentFile?.text = getLocalizedString(context, R.string.assignmentFile, null)
        remarksBinding?.tvStudentName?.text = studentSubmission.studentName
        // The nickname view also shows studentName.
        remarksBinding?.tvStudentNickName?.text = studentSubmission.studentName
        attachments = ArrayList()
        studentSubmission.submissionFiles?.map { assignmentFile ->
            attachments.add(
                AttachmentBasePojo(
                    assignmentFile.name,
                    assignmentFile.type,
                    assignmentFile.label
                )
            )
        }
        remarksBinding?.rvAssignmentFiles?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        // Tapping an attachment downloads it using its name as the url and its label as the file
        // name; the position arrives untyped and is cast to Int.
        adapter =
            AttachmentSubmissionLinksAdapter(attachments) { position -> val attachment = attachments[position as Int]
                downloadFile(attachment.name.toString(), attachment.label.toString())
            }
        remarksBinding?.rvAssignmentFiles?.adapter = adapter
        bottomSheetDialog.show()
    }

    /**
     * True when the URL field has text.
     */
    override fun isFormValid(): Boolean = remarksBinding?.etURL?.text.isNotNullOrEmpty()

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    override fun addUrlAttachment(): Boolean {
        if (remarksBinding?.etURL?.text.isNotNullOrEmpty()) {
            val url = remarksBinding?.etURL?.text.toString()
            if (attachments.map {
                    it.name?.uppercase(Locale.ROOT)
                }.contains(sanitizeUrl(url).uppercase(Locale.ROOT))) {
                Toast.makeText(
                    context,
                    getLocalizedString(context, R.string.urlAlreadyExists, null),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (!url.isValidURL()) {
                Toast.makeText(
                    context,
                    getLocalizedString(context, R.string.invalidURL, null),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            attachments.add(AttachmentBasePojo(sanitizeUrl(url), "LINK"))
            adapter.notifyItemInserted(attachments.size - 1)
            remarksBinding?.etURL?.setText("")
        }
        return true
    }

    /**
     * The limit is shown in the snackbar text.
     */
    override fun showFileCountLimit(size: Int) {
        UserInterfaceUtil.showSnackbar(
            context,
            remarksBinding?.root,
            getFormattedString(context, R.string.fileCountLimit, size),
            null,
            -1
        )
    }

    /**
     * Shows the size limit under the attachment area of the grading sheet.
     */
    override fun setFileSizeLimit(limit: String?) {
        remarksBinding?.tvFileSizeHelper?.text =
            getFormattedString(context, R.string.fileSizeLimit, limit)
    }

    override fun showError(limit: String) = setFileSizeLimit(limit)

    /**
     * Counts every attachment, including links and picked files not yet uploaded.
     */
    override fun getAttachmentCount(): Int = attachments.size

    /**
     * Toggles the progress bar shown while the next page of submissions loads.
     */
    override fun showPaginationProgress(isVisible: Boolean) {
        ViewUtil.toggleView(fragmentBinding?.reportPaginationProgress, isVisible)
    }

    override fun showContent(isVisible: Boolean) {
        ViewUtil.toggleView(fragmentBinding?.constraintLayout, isVisible)
    }

    /**
     * Blocks Save, then takes one of two paths. With picked files waiting, the presenter uploads
     * them, described by name and size, together with the status and class, and the request is
     * built later in onFilesUploaded. Otherwise the grade, links, remarks, assignment, student and
     * class go straight to updateRemarks.
     */
    override fun saveRemarks(submissionStatus: String?) {
        showLoading()
        // Files with a file part still have to be uploaded before the remarks are saved
        val filesToUpload = attachments.filter { it.filePart.isNotNull() }.map {
            FileUploadPojo(it.file?.name, it.fileSize)
        }
        if (filesToUpload.isNotNullOrEmpty()) {
            presenter.uploadFiles(
                selectedSubmission?.submissionId ?: "",
                submissionStatus,
                filesToUpload,
                attachments,
                classId ?: ""
            )
        } else {
            // The grade and remarks are read from the sheet as text; a null studentId becomes the
            // text null through toString.
            val updateRemarksDAO = UpdateRemarksDAO(
                remarksBinding?.etGrade?.text.toString(),
                toLinksPojos(attachments) as ArrayList<AssignmentsLinksPojo>,
                remarksBinding?.etSubmissionRemarks?.text.toString(),
                assignmentId,
                selectedSubmission?.studentId.toString(),
                classId
            )
            presenter.updateRemarks(selectedSubmission?.submissionId ?: "", updateRemarksDAO)
        }
    }

    /**
     * Any file type can be picked; the result goes to filePickerLauncher, which checks size,
     * extension and name.
     */
    override fun openFilePicker() {
        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
        intent.type = "*/*"
        val chooser = Intent.createChooser(
            intent,
            getLocalizedString(context, R.string.selectFile, null)
        )
        filePickerLauncher.launch(chooser)
    }

    /**
     * Adds each successfully uploaded file to attachments as a file entry with its url stripped of
     * its token, and toasts each failed one, whose name then never reaches the request. The new
     * entries have no part, so toLinksPojos sends them, while the picked entries with parts are
     * filtered out. Example: a.pdf true and b.png false add only a.pdf.
     */
    override fun onFilesUploaded(
        submissionId: String?,
        files: List<AssignmentFile>,
        fileUploadSuccessMap: HashMap<String, Boolean>
    ) {
        for (file in files) {
            // Success is looked up by file name, with a null name looked up as an empty string; a
            // name missing from the map counts as failed.
            if (fileUploadSuccessMap[file.fileName ?: ""] == true) {
                attachments.add(
                    AttachmentBasePojo(
                        file.fileUrl?.removeTokenFromAWSUrl(),
                        "file",
                        file.fileName
                    )
                )
                continue
            }
            Toast.makeText(
                context,
                getFormattedString(
                    context,
                    R.string.fileNotUploaded,
                    file.fileName ?: ""
                ),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Built from the same sheet fields as in saveRemarks, so both paths send the same request
        // shape.
        val updateRemarksDAO = UpdateRemarksDAO(
            remarksBinding?.etGrade?.text.toString(),
            toLinksPojos(attachments) as ArrayList<AssignmentsLinksPojo>,
            remarksBinding?.etSubmissionRemarks?.text.toString(),
            assignmentId,
            selectedSubmission?.studentId.toString(),
            classId
        )
        presenter.updateRemarks(
            selectedSubmission?.submissionId ?: "",
            updateRemarksDAO
        )
    }

    /**
     * Creates the validator with its config and a listener that reports through the returned
     * signal; validate can only run after this.
     */
    override fun setUiValidations(): Signal<Boolean> {
        val signal = Signal<Boolean>()
        validator = Validator(
            context,
            ValidationConfigList(this),
            ValidationListener(signal)
        )
        return signal
    }

    /**
     * Turns the filter sheet into a fresh report request. The status text is compared with the
     * localized option strings: submitted options set isSubmitted, graded options set isGraded,
     * and none or any other text leaves both null. Example: the oGraded text gives isGraded true
     * and isSubmitted null. The search text is sent as typed.
     */
    override fun applyFilters() {
        val search = filterBinding?.etSearch?.text.toString()
        val status = filterBinding?.etStatus?.text.toString()
        var isSubmitted: Boolean? = null
        var isGraded: Boolean? = null
        when (status) {
            getLocalizedString(context, R.string.none, null) -> {}
            getLocalizedString(context, R.string.oSubmitted, null) -> isSubmitted = true
            getLocalizedString(context, R.string.oNotSubmitted, null) -> isSubmitted = false
            getLocalizedString(context, R.string.oGraded, null) -> isGraded = true
            getLocalizedString(context, R.string.oNotGraded, null) -> isGraded = false
        }
        presenter.downloadReport(
            if (notificationData.isNull())
                assignmentData?.id ?: ""
            else
                notificationData?.assignmentId ?: "",
            isSubmitted,
            isGraded,
            search
        )
    }

    /**
     * Clears the search and restores the first status entry, then reapplies, which requests the
     * report without a status filter and with an empty search.
     */
    override fun resetFilters() {
        filterBinding?.etSearch?.setText("")
        filterBinding?.etStatus?.let {
            it.setText(it.adapter?.getItem(0).toString(), false)
        }
        applyFilters()
    }

    /**
     * Sets up the list through setStudentSubmissionReport, and the map returned to the caller is
     * empty.
     */
    override fun createSubmissionReportCallback(students: List<StudentSubmission>, cookie: SignedCookie?, type: String?): Map<String, Any> =
        setStudentSubmissionReport(students, cookie, type).let { emptyMap() }
}
