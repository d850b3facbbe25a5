/*
 * Lets a teacher grade one student's submission. onCreate reads the submission, the assignment
 * summary and the signed cookies from the arguments. Each onResume builds new click and validation
 * signals before SubmissionDetailsPresenter subscribes to them. Remark attachments are one list
 * shared with the adapter: stored links, typed urls and picked files, where only picked files
 * carry a filePart. After validation, onValidationChanged uploads the new files, showUploadedFiles
 * swaps them for their uploaded entries, and submitRemarks sends the grade, the remarks and every
 * entry without a filePart.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelio.validator.Validator
import com.ixrodor.chatroom.utils.EditorActionHandler
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentSubmissionDetailsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.nepal.R
import com.ixrodor.utils.AssignmentStatusUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.removeTokenFromAWSUrl
import com.ixrodor.utils.signal.Signal
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath
import java.io.File
import java.util.Locale

/**
 * One student's submission as the teacher sees it from the assignment report: grade, remarks and
 * remark attachments, with the testpaper reset and the submission history. It reads the keys that
 * SubmissionOpenListener puts in its arguments.
 */
class SubmissionDetailsFragment : BaseFragment(), SubmissionDetailsContract.View {

    var binding: FragmentSubmissionDetailsBinding? = null
    lateinit var presenter: SubmissionDetailsPresenter
    /**
     * Set once in onCreate and only read afterwards; setupViews fills the grade and remarks inputs
     * from it on the first setup only.
     */
    var studentSubmission: StudentSubmission? = null
    var assignmentSummary: AssignmentSummary? = null
    var signedCookie: SignedCookie? = null
    var submissionSignedCookie: SignedCookie? = null
    /**
     * The adapter is built over this very list, so every change here must be followed by a notify
     * call on attachmentsAdapter.
     */
    val attachments = arrayListOf<AttachmentBasePojo>()
    lateinit var attachmentsAdapter: AttachmentSubmissionLinksAdapter
    private var validator: Validator? = null
    /**
     * Added to attachments.size by getAttachmentCount; it changes only through setAttachmentCount.
     */
    private var attachmentCount = 0

    /** Made anew on each resume, before the presenter subscribes: a new view and a new resume get fresh signals. */
    override var clickData: HashMap<String, Signal<Any>> = HashMap()
    /**
     * Replaced on every resume together with clickData, before the presenter subscribes.
     */
    override var validationSignal = Signal<Any>()

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // getFilePath turns the picked uri into a path, which is read as a local File, so the
            // size and extension checks below use that file.
            val uri = getFilePath(context, result.data!!.data!!)
            val file = File(Uri.parse(uri).path!!)
            // Checks run in order: size, then the lower-cased extension, then a duplicate by file
            // name. A file whose name matches an existing label is dropped without a message, so
            // picking report.pdf twice adds it once.
            if (!presenter.isSizeAllowed(file.length())) {
                showSnackbar(getStringForLocale(context, R.string.fileTooBig, null))
            } else if (!presenter.isValidExtension(file.extension.lowercase(Locale.getDefault()))) {
                showSnackbar(getStringForLocale(context, R.string.fileUnsupported, null))
            } else if (attachments.none { it.label == file.name }) {
                attachments.add(
                    AttachmentBasePojo(
                        name = uri,
                        type = "FILE",
                        label = file.name,
                        filePart = MultipartBody.Part.createFormData(
                            "file", file.name, file.asRequestBody("*/*".toMediaType())
                        ),
                        file = file,
                        fileSize = file.length()
                    )
                )
                // Only the new last row is announced, so the adapter keeps the positions of the
                // earlier rows.
                attachmentsAdapter.notifyItemInserted(attachments.size - 1)
            }
        }
    }

    override fun getStringResource(id: Int): String = getStringForLocale(requireContext(), id, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, so these values survive the view being destroyed and
        // created again.
        arguments?.let {
            studentSubmission = it.getSerializableCompat("REPORT", StudentSubmission::class.java)
            submissionSignedCookie =
                it.getSerializableCompat("SUBMISSION_SIGNED_COOKIE", SignedCookie::class.java)
            signedCookie = it.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java)
            assignmentSummary =
                it.getSerializableCompat("ASSIGNMENT_SUMMARY", AssignmentSummary::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubmissionDetailsBinding.inflate(inflater, container, false)
        // A new presenter is made each time the view is created, after the binding exists.
        presenter = SubmissionDetailsPresenter(this)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        clickData = SubmissionDetailsClickSignals(this)
        validationSignal = Signal()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // Calls clear on each of the presenter's signals before the binding is dropped.
        presenter.compositeSignal.signals.forEach { it.clear() }
        binding = null
        super.onDestroyView()
    }

    override fun initialize() {
        binding?.apply {
            headerText.text = studentSubmission?.name
            gradeText.text = getStringForLocale(context, R.string.grade, null)
            remarksText.text = getStringForLocale(context, R.string.remarks, null)
            linkLayout.tvLink.text = getStringForLocale(context, R.string.viewAnswers, null)
        }
    }

    override fun setupViews() {
        // A view already set up (back from the file chooser) stays as the teacher left it.
        if (binding?.attachmentList?.adapter != null) return
        // Earlier remark links are listed first; files the teacher picks are added after them. The links are listed, and
        // the stored grade and remarks written, on the first setup only: a view made again keeps what was typed.
        val firstSetup = !::attachmentsAdapter.isInitialized
        if (firstSetup) studentSubmission?.teacherRemarksLink?.forEach {
            attachments.add(AttachmentBasePojo(it.name, it.type, it.label))
        }
        // The remove callback passes the item's current index in attachments, so it stays correct
        // after earlier inserts or removals.
        attachmentsAdapter = AttachmentSubmissionLinksAdapter(attachments) {
            SubmissionDetailsRemoveListener(this).invoke(attachments.indexOf(it))
        }
        binding?.apply {
            attachmentList.layoutManager = LinearLayoutManager(context)
            attachmentList.adapter = attachmentsAdapter
            if (firstSetup) {
                titleInput.setText(studentSubmission?.grade?.toString().orEmpty())
                commentInput.setText(studentSubmission?.teacherRemarks.orEmpty())
            }
            // Reached once per created view, because a view that already has an adapter returns
            // early above.
            commentInput.addTextChangedListener(SubmissionDetailsTextWatcher(this@SubmissionDetailsFragment))
            descriptionInput.setOnEditorActionListener(EditorActionHandler(this@SubmissionDetailsFragment, 6))
            nameText.text = studentSubmission?.name
            // The date and status as the report's row reads them ("10 Dec, 2026 at 9:30 AM", Submitted): a submission,
            // online or offline, is Submitted whatever its submissionStatus (which the server may leave out).
            dateText.text = InteractionDateTimeUtil.formatDate(studentSubmission?.submittedAt, "fullDateTime")
            val submitted = studentSubmission?.isSubmitted == true || studentSubmission?.isOfflineSubmission == true
            statusText.text = AssignmentStatusUtil.getStatusStyle(requireContext(), if (submitted) "SUBMITTED" else studentSubmission?.submissionStatus, false).first
            // Only a testpaper's answers can be reset.
            ViewUtil.toggleView(secondaryButton, assignmentSummary?.serviceType.orEmpty().endsWith("TESTPAPER"))
        }
        // Runs on every setup that gets past the adapter check, so each newly created view of an
        // offline submission shows the notice again.
        if (studentSubmission?.isOfflineSubmission == true) showSubmittedOfflineDialog()
    }

    override fun validate() {
        // A new Validator is built on each call, so the rules read the current inputs; it
        // validates with the default locale's language code.
        validator = Validator(
            context,
            SubmissionDetailsValidations(this),
            SubmissionDetailsValidationListener(validationSignal)
        ).apply { validate(Locale.getDefault().language) }
    }

    override fun onValidationChanged() {
        // Entries with a filePart are local files not yet uploaded. With none, the remarks go out
        // at once. With one stored link and one picked PDF, only the PDF is uploaded first, and
        // showUploadedFiles then calls submitRemarks.
        val files = attachments.filter { it.filePart != null }
        if (files.isNotEmpty()) {
            presenter.uploadRemarksFiles(
                assignmentSummary?.id.orEmpty(),
                studentSubmission?.id.orEmpty(),
                files.mapNotNull { it.file }.toMutableList(),
                files.mapNotNull { it.file }.toMutableList()
            )
        } else submitRemarks()
    }

    fun submitRemarks() {
        // Sends the grade text, every entry without a filePart (stored links, typed urls and
        // already uploaded files) as links, the remarks text, the assignment id, the student's
        // user id and the class id.
        presenter.updateStudentRemarks(
            UpdateRemarksDAO(
                binding?.titleInput?.text?.toString(),
                attachments.filter { it.filePart == null }
                    .map { AssignmentsLinksPojo(it.name, it.type, it.label) },
                binding?.commentInput?.text?.toString(),
                assignmentSummary?.id,
                studentSubmission?.userId?.toString(),
                assignmentSummary?.classId?.toString()
            )
        )
    }

    override fun showUploadedFiles(fileMap: HashMap<String, Boolean>, files: List<*>) {
        // Local entries are matched to fileMap by label. Only those marked true are removed, so a
        // file whose upload is not marked stays local and submitRemarks leaves it out.
        attachments.removeAll { it.filePart != null && fileMap[it.label] == true }
        files.filterIsInstance<AssignmentFile>().filter { fileMap[it.fileName] == true }.forEach {
            // Each uploaded file comes back as a link entry typed "file", using the url with its
            // token removed, so submitRemarks sends it with the other links.
            attachments.add(AttachmentBasePojo(it.fileUrl?.removeTokenFromAWSUrl(), "file", it.fileName))
        }
        // Rows were removed and appended at several places, hence the full data-set notification.
        attachmentsAdapter.notifyDataSetChanged()
        submitRemarks()
    }

    override fun onBackClicked() {
        findNavController().navigateUp()
    }

    override fun onFilePickerClicked() {
        filePickerLauncher.launch(
            Intent.createChooser(
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply { type = "*/*" },
                getStringForLocale(context, R.string.selectFile, null)
            )
        )
    }

    override fun onViewHistoryClicked() {
        // Passes this fragment's own arguments on, so the history screen receives the same keys.
        findNavController().navigate(R.id.submissionHistoryFragment, arguments)
    }

    override fun onAddClicked() {
        addUrlAttachment()
    }

    override fun onResetTestpaperClicked() {
        // The reset listener gets true only when the dialog emits true; any other value, null
        // included, passes false.
        UserInterfaceUtil.showConfirmDialog(
            context,
            getStringForLocale(context, R.string.resetTestpaper, null),
            SpannableString(getStringForLocale(context, R.string.resetTestpaperConfirmation, null))
        ).subscribe { SubmissionDetailsResetDialogListener(this).invoke(it == true) }
    }

    override fun onViewAnswersClicked() {
        findNavController().navigate(R.id.viewTestpaperFragment, arguments)
    }

    fun showSubmittedOfflineDialog() {
        // Whatever the dialog emits, SubmittedOfflineListener is invoked with true.
        UserInterfaceUtil.showConfirmDialog(
            context,
            getStringForLocale(context, R.string.submittedOffline, null),
            SpannableString(getStringForLocale(context, R.string.wasSubmittedOffline, null))
        ).subscribe { SubmittedOfflineListener(this).invoke(true) }
    }

    override fun setFileSizeLimit(limit: String) {
        binding?.helperText?.text = limit
    }

    override fun setGrade(grade: Double) {
        binding?.marksText?.text = grade.toString()
    }

    override fun onRemarksUpdated() {
        findNavController().navigateUp()
    }

    override fun onResetSuccess() {
        Toast.makeText(context, getStringForLocale(context, R.string.success, null), Toast.LENGTH_SHORT).show()
    }

    override fun refresh() {
        findNavController().navigateUp()
    }

    override fun showError(message: String?) {
        UserInterfaceUtil.showErrorDialog(context, message)
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * Counts the listed entries plus the count given through setAttachmentCount.
     */
    override fun getAttachmentCount(): Int = attachments.size + attachmentCount

    override fun setAttachmentCount(count: Int) {
        attachmentCount = count
    }

    /**
     * A missing binding counts as an empty field.
     */
    override fun isUrlFieldEmpty(): Boolean = binding?.descriptionInput?.text.isNullOrEmpty()

    /**
     * Returns false with a toast when the url is invalid or already listed. The normalized url is
     * compared, ignoring case, with every entry's name, including stored links and picked file
     * paths. On success the entry is appended and the field is cleared.
     */
    override fun addUrlAttachment(): Boolean {
        val url = binding?.descriptionInput?.text.toString()
        if (!isValidUrl(url)) {
            Toast.makeText(context, getStringForLocale(context, R.string.invalidURL, null), Toast.LENGTH_SHORT).show()
            return false
        }
        if (attachments.any { it.name.equals(url.normalizeUrl(), true) }) {
            Toast.makeText(context, getStringForLocale(context, R.string.urlAlreadyExists, null), Toast.LENGTH_SHORT).show()
            return false
        }
        attachments.add(AttachmentBasePojo(url.normalizeUrl(), "LINK"))
        attachmentsAdapter.notifyItemInserted(attachments.size - 1)
        binding?.descriptionInput?.setText("")
        return true
    }

    /**
     * These four answers come straight from the presenter, so the view and the file picker use the
     * same rules.
     */
    override fun getFileUrl(): String = presenter.getFileUrl()

    override fun getMimeType(): String = presenter.getMimeType()

    override fun isValidExtension(extension: String): Boolean = presenter.isValidExtension(extension)

    override fun isSizeAllowed(size: Long): Boolean = presenter.isSizeAllowed(size)

    private fun showSnackbar(message: String) {
        // The snackbar anchors to the activity's clMain view; the anchor is null when the fragment
        // has no activity.
        UserInterfaceUtil.showSnackbar(context, activity?.findViewById(R.id.clMain), message, null, 0)
    }
}
