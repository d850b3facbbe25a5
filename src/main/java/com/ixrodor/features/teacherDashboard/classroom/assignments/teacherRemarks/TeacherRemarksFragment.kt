/*
 * Screen where a teacher grades one student submission, writes remarks and attaches files or links
 * before sending them through the presenter. onCreate reads the submission, summary and rich text
 * from the arguments, and onCreateView builds the presenter, pre-fills the form and binds the
 * adapter. The attachments list is shared state: the file picker, the URL field, the adapter's
 * remove callback and both submit paths all read or change it. On submit, picked local files go
 * through presenter.createSubmission first, and onFilesUploaded then sends the remarks; with no
 * local files the remarks are sent at once. setUiValidations must run before validate, because it
 * creates the lateinit validator, and only a successful validation emits on the returned signal.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.teacherRemarks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.chatroom.utils.EditorActionHandler
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.databinding.FragmentTeacherRemarksBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.richtext.RichTextQueryUtil
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.nepal.R
import com.ixrodor.utils.InputFilterMinMax
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.addCacheBuster
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNull
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.signal.Signal
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath
import java.io.File
import java.util.HashMap
import java.util.Locale

class TeacherRemarksFragment : BaseFragment(), TeacherRemarksContract.View {

    /**
     * Nullable so view access through it is skipped, not crashed, while no view is inflated.
     */
    private var binding: FragmentTeacherRemarksBinding? = null
    @set:JvmName("setPresenterValue")
    lateinit var presenter: TeacherRemarksContract.Presenter
    private var studentSubmission: StudentSubmission? = null
    private var assignmentSummary: AssignmentSummary? = null
    private lateinit var adapter: AttachmentSubmissionLinksAdapter
    private lateinit var validator: Validator
    /**
     * Rich-text content passed in through the arguments; it is sent with every remarks update and
     * decides whether openDiagnosticReport tears down the shared web component.
     */
    private var richText = ""
    /**
     * The field lives as long as the fragment instance, so it keeps the saved remark links from
     * being appended to attachments again when the view is recreated.
     */
    private var remarkLinksAdded = false

    /**
     * Holds remark links, picked local files (carrying a filePart) and uploaded files (without
     * one); whether an entry has a filePart decides how submitRemarks and toAssignmentLinks treat
     * it.
     */
    private val attachments = arrayListOf<AttachmentBasePojo>()

    /**
     * Handles the picker result: the size check runs before the extension check, then the name is
     * checked for duplicates; each rejection shows a snackbar, and a file passing all three is
     * appended with its multipart part.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedFileUri = result.data!!.data!!
            // The string returned here is parsed as a Uri, and its path opens the File that the
            // checks and the upload use.
            val uri = getFilePath(context, selectedFileUri)
            val file = File(Uri.parse(uri).path!!)
            // Duplicates are found by file name only, so two different files with the same name
            // count as one.
            val availableFiles = attachments.map { it.label }
            if (presenter.isSizeAllowed(file.length())) {
                if (presenter.isValidExtension(file.extension.lowercase(Locale.getDefault()))) {
                    // The part is sent under the form field "file" with a wildcard media type,
                    // whatever the real file type is.
                    val filePart = MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        file.asRequestBody("*/*".toMediaType())
                    )
                    if (!availableFiles.contains(file.name)) {
                        attachments.add(
                            AttachmentBasePojo(
                                name = uri,
                                type = "FILE",
                                label = file.name,
                                filePart = filePart,
                                file = file,
                                fileSize = file.length()
                            )
                        )
                        // The new entry is always appended, so its position is the last index.
                        adapter.notifyItemInserted(attachments.size - 1)
                    } else UserInterfaceUtil.showSnackbar(
                        context,
                        activity?.findViewById(R.id.clMain),
                        context.getStringWithArgs(R.string.alreadyExists, file.name), null, length = 0
                    )
                } else {
                    UserInterfaceUtil.showSnackbar(
                        context,
                        activity?.findViewById(R.id.clMain),
                        context.getStringWithArgs(R.string.fileUnsupported, presenter.getMimeType()),
                        null, length = 0
                    )
                }
            } else {
                presenter.getFileUrl()
                UserInterfaceUtil.showSnackbar(
                    context,
                    activity?.findViewById(R.id.clMain),
                    context.getStringForLocale(R.string.fileTooBig), null, length = -1
                )
            }
        }
    }

    override fun showError(s: String) {
        binding?.tvFileSizeHelper?.text = context.getStringWithArgs(R.string.fileSizeLimit, s)
    }

    fun getAdapter(): AttachmentSubmissionLinksAdapter {
        return adapter
    }

    /**
     * Each key names the click signal of one view; if called before the view is inflated, the
     * signals are built from null views.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("update", ViewUtil.createClickSignal(binding?.btnUpdate))
                put("attach", ViewUtil.createClickSignal(binding?.ivAttachment))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun initialize() {
        binding?.let {
            it.tvAssignmentHead.text = context.getStringForLocale(R.string.addGradeRemarks)
            it.tvGrade.text = context.getStringForLocale(R.string.grade)
            it.tvRemarks.text = context.getStringForLocale(R.string.remarks)
            it.tvAssignmentFile.text = context.getStringForLocale(R.string.assignmentFile)
            it.tvAddAnother.text = context.getStringForLocale(R.string.addAnother)
            it.btnUpdate.text = context.getStringForLocale(R.string.submit)
            it.etGrade.hint = context.getStringForLocale(R.string.grade)
            it.etSubmissionRemarks.hint = context.getStringForLocale(R.string.enterRemarks)
            it.etURL.hint = context.getStringForLocale(R.string.enterUrl)
        }
    }

    override fun getAttachmentCount(): Int {
        return attachments.size
    }

    /**
     * Stores nothing; it only shows the given limit value inside the file-count-limit snackbar.
     */
    override fun setAttachmentCount(value: Int) {
        UserInterfaceUtil.showSnackbar(
            context,
            activity?.findViewById(R.id.clMain),
            context.getStringWithArgs(R.string.fileCountLimit, value), null, length = -1
        )
    }

    override fun validate() {
        // The language is null when the fragment has no context.
        validator.validate(context?.let { getCurrentLanguage(it) })
    }

    /**
     * When any attachment has a filePart, createSubmission runs with those files and all
     * attachments. Otherwise updateRemarks is sent directly. A missing classId becomes the string
     * "null", and missing ids become "".
     */
    override fun submitRemarks() {
        // Example: two picked files and one link give two FileUploadPojo entries with their names
        // and sizes, so the upload path is taken and all three attachments go along.
        val newFileList = attachments.filter { it.filePart.isNotNull() }
        val list = newFileList.map {  FileUploadPojo(it.file?.name, it.fileSize) }
        if (!list.isEmptyOrNull()) {
            presenter.createSubmission(
                submissionId = studentSubmission?.id ?: "",
                assignmentId = assignmentSummary?.id ?: "",
                fileUploadPojos = list,
                allAttachments = attachments,
                classId = assignmentSummary?.classId.toString()
            )
        } else {
            presenter.updateStudentRemarks(
                studentSubmission?.id ?: "",
                UpdateRemarksDAO(
                    grade = binding?.etGrade?.text.toString(),
                    attachment = toAssignmentLinks(attachments),
                    remarks = binding?.etSubmissionRemarks?.text.toString(),
                    studentAssignmentListing = assignmentSummary?.id,
                    student = studentSubmission?.userId.toString(),
                    classId = assignmentSummary?.classId.toString(),
                    richText = richText
                )
            )
        }
    }

    /**
     * Only attachments without a filePart are sent, reduced to name, type and label.
     */
    private fun toAssignmentLinks(list: List<AttachmentBasePojo>): List<AssignmentsLinksPojo> {
        // After onFilesUploaded runs, this keeps the saved links and the newly uploaded files but
        // drops the local picked-file entries that still carry a filePart.
        return list.filter { it.filePart.isNull() }.map {
            AssignmentsLinksPojo(
                it.name,
                it.type,
                it.label
            )
        }
    }

    /**
     * The progress bar and the main content are always toggled opposite to each other.
     */
    override fun showLoading(show: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, show)
        ViewUtil.toggleView(binding?.slMain, !show)
    }

    override fun openDiagnosticReport() {
        // The shared web component and the default query are cleared only when rich text was
        // passed in.
        if (richText.isNotEmpty()) {
            RichTextQueryUtil.defaultQuery = null
            RichTextQueryUtil.webComponent?.let {
                it.isPageLoaded = false
                it.destroy()
            }
        }
        // Only the assignment id travels to the diagnostic report, under "ASSIGNMENT_ID".
        findNavController().navigate(
            R.id.action_teacherRemarksFragment_to_studentDiagnosticReport, bundleOf(
                "ASSIGNMENT_ID" to assignmentSummary?.id
            )
        )
    }

    override fun showError(message: String?, action: String?) {
        UserInterfaceUtil.showErrorDialog(context, message, action)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * These four methods hand the calls straight to the presenter.
     */
    override fun getFileUrl() = presenter.getFileUrl()
    override fun getMimeType() = presenter.getMimeType()
    override fun isValidExtension(extension: String) = presenter.isValidExtension(extension)
    override fun isSizeAllowed(size: Long) = presenter.isSizeAllowed(size)

    override fun setPresenter(presenter: TeacherRemarksContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the submission and summary stay null, and the ids sent later become
        // "".
        arguments?.let {
            studentSubmission = it.getSerializableCompat(
                "STUDENT_SUBMISSION",
                StudentSubmission::class.java
            )
            assignmentSummary = it.getSerializableCompat(
                "ASSIGNMENT_SUMMARY",
                AssignmentSummary::class.java
            )
            // Falls back to "" when the key is absent, which turns off the teardown in
            // openDiagnosticReport.
            richText = it.getString("RICH_TEXT", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeacherRemarksBinding.inflate(inflater, container, false)

        // A new presenter is created each time the view is inflated, and its onResume runs at
        // once, before the form is filled.
        presenter = TeacherRemarksPresenter(this)

        presenter.onResume()

        showLoading(false)

        studentSubmission?.let {
            // Only an already graded submission switches the heading to edit mode and pre-fills
            // the grade and saved remark links.
            if (it.gradeReceived == true) {
                binding?.let { binding ->
                    binding.tvAssignmentHead.text =
                        context.getStringForLocale(R.string.editGradeRemarks)
                    binding.etGrade.setText(formatNumber(it.grade))
                    // The remark links are copied in only the first time; later view creations
                    // reuse the entries already in attachments.
                    it.teacherRemarksLink?.takeIf { !remarkLinksAdded }?.forEach { link ->
                        attachments.add(
                            AttachmentBasePojo(
                                link.name,
                                link.type,
                                link.label
                            )
                        )
                    }
                    remarkLinksAdded = true
                }
            }
        }
        binding?.etGrade?.filters = arrayOf(InputFilterMinMax())
        // Remarks are pre-filled whether or not the submission was graded.
        binding?.etSubmissionRemarks?.setText(studentSubmission?.teacherRemarks)

        val manager = LinearLayoutManager(context)
        binding?.rvAssignmentFiles?.layoutManager = manager
        // The click callback passes the row position as Any, which is cast to Int; the entry is
        // removed from this list and through adapter.removeItem before removal is notified.
        adapter = AttachmentSubmissionLinksAdapter(attachments) { clicked -> val position = clicked as Int
            attachments.removeAt(position)
            adapter.removeItem(position)
            adapter.notifyItemRemoved(position)
        }

        binding?.rvAssignmentFiles?.adapter = adapter
        binding?.etURL?.let { ViewUtil.configureImeDone(it) }
        binding?.etURL?.setOnEditorActionListener(EditorActionHandler(this, 7))
        return binding?.root
    }

    override fun onDestroy() {
        // The presenter is told before the fragment finishes its own destroy.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clears the bundle and skips super, so nothing is written into the saved state.
        outState.clear()
    }


    override fun openFilePicker() {
        // Any MIME type can be picked here; the extension and size are checked only in the
        // launcher callback.
        val getContent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
        }
        filePickerLauncher.launch(
            Intent.createChooser(
                getContent,
                context.getStringForLocale(R.string.selectFile)
            )
        )
    }

    override fun addUrlAttachment(): Boolean {
        // Returns true when the field is empty or a link was added, and false on a duplicate or
        // invalid URL; the typed text is normalized and upper-cased, then compared with each
        // stored name upper-cased, so links that differ only in case count as duplicates.
        return if (!binding?.etURL!!.text.isEmptyOrNull()) {
            val url = binding?.etURL?.text.toString()
            val availableLinks = attachments.map { it.name?.uppercase() }
            return if (availableLinks.contains(url.normalizeUrl().uppercase())) {
                Toast.makeText(
                    context,
                    context.getStringForLocale(R.string.urlAlreadyExists),
                    Toast.LENGTH_SHORT
                ).show()
                false
            } else {
                // Validity is checked on the raw typed text, but the normalized form is what gets
                // stored.
                if (isValidUrl(url)) {
                    attachments.add(
                        AttachmentBasePojo(
                            url.normalizeUrl(),
                            "LINK"
                        )
                    )
                    adapter.notifyItemInserted(attachments.size - 1)
                    // The field is cleared only after a successful add, so a rejected URL stays
                    // editable.
                    binding?.etURL?.setText("")
                    true
                } else {
                    Toast.makeText(
                        context,
                        context.getStringForLocale(R.string.invalidURL),
                        Toast.LENGTH_SHORT
                    ).show()
                    false
                }
            }
        } else true
    }

    override fun isUrlFieldEmpty(): Boolean {
        return binding?.etURL!!.text.isEmptyOrNull()
    }

    override fun onFilesUploaded(
        submissionId: String?,
        files: List<AssignmentFile>,
        fileUploadSuccessMap: HashMap<String, Boolean>
    ) {
        // Files whose upload is marked true are appended as entries without a filePart, so
        // toAssignmentLinks includes them; a missing file name is looked up under "".
        files.forEach { file ->
            if (fileUploadSuccessMap.get(file.fileName ?: "") == true) {
                attachments.add(
                    AttachmentBasePojo(
                        file.fileUrl?.let { addCacheBuster(it) },
                        "file",
                        file.fileName,
                    )
                )
            } else {
                Toast.makeText(
                    context,
                    context.getStringWithArgs(R.string.fileNotUploaded, file.fileName ?: ""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The remarks are sent even when some uploads failed; failed files only produce a toast
        // and are left out of the attachment links.
        presenter.updateStudentRemarks(
            studentSubmission?.id ?: "",
            UpdateRemarksDAO(
                grade = binding?.etGrade?.text.toString(),
                attachment = toAssignmentLinks(attachments),
                remarks = binding?.etSubmissionRemarks?.text.toString(),
                studentAssignmentListing = assignmentSummary?.id,
                student = studentSubmission?.userId.toString(),
                classId = assignmentSummary?.classId.toString(),
                richText = richText
            )
        )
    }

    override fun setUiValidations(): Signal<Boolean> {
        val signal = Signal<Boolean>()
        // Builds the lateinit validator used by validate(); the only rule is that the grade field
        // is not empty.
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig>() {
                init {
                    add(
                        ValidationConfig(
                            binding?.etGrade,
                            "grade",
                            NotEmpty()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    signal.emit(true)
                }

                // A failed validation emits nothing, so listeners on the signal hear only about
                // successes.
                override fun onValidationFailed() {

                }
            }
        )
        return signal
    }
}
