/*
 * Lets a student submit or resubmit an assignment by gathering remarks, picked files and typed
 * links into one shared `attachments` list, and it also shows the assignment's details. The
 * fragment reads its arguments in onCreate, then creates a SubmitAssignmentsPresenter in
 * onCreateView and asks it to wire clicks and load details for an id. The presenter calls back
 * into this view, and setSubmissionDetails builds the list adapter. The file picker result and
 * addUrlAttachment both notify `adapter`, so they rely on that callback having already run.
 * onStart calls the presenter's handleSubmitResult and onStop calls its onDestroy, so each visible
 * period of the screen is bracketed by these two calls.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.databinding.FragmentSubmitAssignmentsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.teacherDashboard.classroom.assignments.richtext.RichTextQueryUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil.Companion.configureImeDone
import com.ixrodor.utils.ViewUtil.Companion.createClickSignal
import com.ixrodor.utils.ViewUtil.Companion.toggleView
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isEmptyInput
import com.ixrodor.utils.isNull
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.ixrodor.utils.createClickSignal
import unnamed.getFilePath as getFileName

class SubmitAssignmentsFragment : Fragment(), SubmitAssignmentsContract.View {
    private lateinit var binding: FragmentSubmitAssignmentsBinding
    /**
     * Renames the property's JVM setter so it does not clash with the setPresenter override, which
     * has the same JVM signature.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: SubmitAssignmentsContract.Presenter
    /**
     * Starts from the serialized argument in onCreate, and setSubmissionDetails later replaces it
     * with what the presenter loads.
     */
    private var studentSubmission: StudentSubmissionPojo? = null
    private var assignmentId: String? = null
    private var richText: String? = null
    private lateinit var adapter: AttachmentSubmissionLinksAdapter
    /**
     * One list owned by this fragment holds existing submission links, picked files and typed
     * URLs. The adapter displays it and submitAssignment hands it to the presenter, so every add
     * or remove must also notify the adapter.
     */
    private var attachments = arrayListOf<AttachmentBasePojo>()
    /**
     * Stays true only when the fragment has no arguments; onCreate otherwise reads "EBOOK" with a
     * default of false.
     */
    private var ebook: Boolean = true

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment reaches STARTED; openFilePicker launches it.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Turns the picked content Uri into a path string, which is then parsed as a Uri
                // and opened as a java.io.File so its size, extension and name can be read.
                val fileName = getFileName(requireContext(), result.data!!.data!!)
                val path = Uri.parse(fileName).path!!
                val file = File(path)
                // Existing labels are compared with the new file's name, so picking a second file
                // with the same name is rejected even if its path differs.
                val fileNames = attachments.map { attachment -> attachment.label }
                // Size is checked before type, so an oversized file with a bad extension reports
                // only the size error. Example: "Notes.PDF" gives extension "pdf" after
                // lowercasing.
                if (presenter.isFileSizeAllowed(file.length())) {
                    if (presenter.isFileTypeAllowed(file.extension.lowercase(Locale.getDefault()))) {
                        val body: RequestBody =
                            file.asRequestBody("*/*".toMediaTypeOrNull())
                        // Wraps the file as the multipart form field "file" with a wildcard media
                        // type, ready for the presenter to upload with the rest of the
                        // attachments.
                        val part = MultipartBody.Part.createFormData(
                            "file",
                            file.name, body
                        )
                        if (!fileNames.contains(file.name)) {
                            // Labelled with the file's name, as the duplicate check above and the upload's
                            // answer (its fileName) name it; the picked path is the file's.
                            val attachment = AttachmentBasePojo(
                                file.name,
                                "FILE",
                                label = file.name,
                                filePart = part,
                                file = file,
                                fileSize = file.length()
                            )
                            attachments.add(attachment)
                            // The new item always goes at the end, so with three items after the
                            // add it inserts at index 2.
                            adapter.notifyItemInserted(attachments.size - 1)
                        } else {
                            // This message is shown in the activity's clMain, while the too-big
                            // message below uses the fragment's own binding.clMain.
                            UserInterfaceUtil.showSnackbar(
                                requireContext(),
                                activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringWithArgs(requireContext(), R.string.alreadyExists, arrayOf(file.name)),
                                null,
                                0
                            )
                        }
                    } else {
                        UserInterfaceUtil.showSnackbar(
                            requireContext(),
                            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            getStringWithArgs(requireContext(), R.string.fileUnsupported, arrayOf(presenter.getAllowedFileTypesText())),
                            null,
                            0
                        )
                    }
                } else {
                    presenter.getFileSizeLimitText()
                    UserInterfaceUtil.showSnackbar(
                        requireContext(),
                        binding.clMain,
                        getStringForLocale(requireContext(), R.string.fileTooBig),
                        null,
                        -1
                    )
                }
            }
        }

    /**
     * Progress and content are mutually exclusive; showListView reverses these two toggles.
     */
    override fun showProgress() {
        binding.progressBar.toggleView(true)
        binding.svMain.toggleView(false)
    }

    override fun getRichText(): String? {
        return richText
    }

    /**
     * Hides the upload and file-size widgets. In ebook mode it also replaces the attachment
     * message with the about-to-submit text.
     */
    override fun showSubmitView() {
        binding.tvAssignmentFile.toggleView(false)
        binding.cvAssignmentSubmission.toggleView(false)
        binding.mcUpload.toggleView(false)
        binding.tvFileSizeHelper.toggleView(false)
        binding.vAssignmentDivider.toggleView(false)
        if (ebook) binding.tvAttachmentMessage.text = getStringForLocale(
            requireContext(),
            R.string.youAreAboutToSubmitAssignment
        )
    }

    override fun showFileSizeLimit(limit:String){
        binding.tvFileSizeHelper.text =
            getStringWithArgs(requireContext(), R.string.fileSizeLimit, arrayOf(limit))
    }
    /**
     * Lets callers outside the fragment reach the adapter, which exists only after
     * setSubmissionDetails has run.
     */
    fun getAdapter(): AttachmentSubmissionLinksAdapter {
        return adapter
    }

    /**
     * Creates one click Signal per view under a fixed string key. Whoever consumes this map must
     * use these same keys to find a view's clicks.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return hashMapOf(
            "back" to binding.ivBackButton.createClickSignal(),
            "addAnother" to binding.tvAddAnother.createClickSignal(),
            "attach" to binding.ivAttachment.createClickSignal(),
            "submit" to binding.btnSubmit.createClickSignal(),
            "ivyItem" to binding.ivyItem.root.createClickSignal()
        )
    }

    override fun isNetworkAvailable() = NetworkUtil.isNetworkAvailable(requireContext())

    /**
     * Sends the remarks text as typed at call time together with the whole attachments list,
     * including links that came from an earlier submission.
     */
    override fun submitAssignment() =
        presenter.submitAssignment(binding.etSubmissionRemarks.text.toString(), attachments)

    /**
     * Packs the testpaper arguments under the bundle keys used here and navigates along the action
     * to the testpaper viewer.
     */
    override fun openTestpaper(
        history: SubjectHistory?,
        id: String?,
        classId: String,
        selfGrading: Boolean,
        type: String?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("TESTPAPER_HISTORY", history)
        bundle.putBoolean("Self-grading Testpaper", selfGrading)
        bundle.putString("CLASS_ID", classId)
        bundle.putString("ASSIGNMENT_ID", id)
        bundle.putString("TESTPAPER_TYPE", type)
        findNavController().navigate(
            R.id.action_submitAssignmentFragment_to_viewTestpaperFragment,
            bundle
        )
    }

    override fun setLabels() {
        binding.tvRemarks.text = getStringForLocale(requireContext(), R.string.remarks)
        binding.tvAssignmentFile.text = getStringForLocale(requireContext(), R.string.assignmentFile)
        binding.tvAddAnother.text = getStringForLocale(requireContext(), R.string.addAnother)
        binding.tvAssignmentHead.text = getStringForLocale(requireContext(), R.string.submitAssignment)
        binding.btnSubmit.text = getStringForLocale(requireContext(), R.string.submitAssignment)
        binding.etSubmissionRemarks.hint = getStringForLocale(requireContext(), R.string.enterRemarks)
        binding.etURL.hint = getStringForLocale(requireContext(), R.string.enterUrlOrAttachFile)
    }

    override fun getAttachmentCount(): Int = attachments.size

    override fun showNetworkError() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showFileNotUploaded(fileName: String) {
        Toast.makeText(
            requireContext(),
            getStringWithArgs(requireContext(), R.string.fileNotUploaded, arrayOf(fileName)),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showSnackBar(message: String) {
        // Requires the host activity to be DashboardActivity; the cast throws otherwise. A null
        // activity binding passes null on to SnackBarUtil.
        val dashboardBinding = (activity as DashboardActivity).binding
        SnackBarUtil.showSuccessSnackBar(dashboardBinding?.clMain, message)
    }

    override fun showFileCountLimit(limit:Int) {
        UserInterfaceUtil.showSnackbar(
            requireContext(),
            binding.clMain,
            getStringWithArgs(requireContext(),R.string.fileCountLimit, arrayOf(limit)),
            null,
            -1
        )
    }

    override fun showDialog(message: String, title: String) {
        UserInterfaceUtil.showSuccessDialog(requireContext(), message, title)
    }

    override fun isEbook() = ebook

    /**
     * Plays the role of the contract's setter, beside the property whose JVM setter was renamed
     * above.
     */
    override fun setPresenter(presenter: SubmitAssignmentsContract.Presenter) {
        this.presenter = presenter
    }

    override fun showAlert(message: String, title: String) =
        UserInterfaceUtil.showErrorDialog(requireContext(), message, title)

    override fun resolveString(id: Int): String? = getStringForLocale(requireContext(), id)

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * In ebook mode it first clears the shared RichTextQueryUtil state and destroys its web
     * component, so the next rich-text screen starts from a fresh page load.
     */
    override fun leaveScreen() {
        if (ebook) {
            RichTextQueryUtil.defaultQuery = null
            RichTextQueryUtil.webComponent?.let { component ->
                component.isPageLoaded = false
                component.destroy()
            }
        }
        // Pops back to the assignment detail screen; passing false keeps that destination on the
        // stack.
        findNavController().popBackStack(R.id.assignmentDetailFragment, false)
    }

    override fun getBundle(): Bundle? = arguments

    /**
     * Runs as the presenter's callback after loading. It fills every header field, builds the
     * attachment list and its adapter, and picks the type label and testpaper link.
     */
    override fun setSubmissionDetails(studentSubmissionPojo: StudentSubmissionPojo) {
        studentSubmission = studentSubmissionPojo
        // An already submitted or graded submission switches both the heading and the button to
        // the resubmit wording.
        if (studentSubmissionPojo.submissionStatus == "SUBMITTED" || studentSubmissionPojo.submissionStatus == "GRADED") {
            binding.tvAssignmentHead.text =
                getStringForLocale(requireContext(), R.string.reSubmitAssignment)
            binding.btnSubmit.text =
                getStringForLocale(requireContext(), R.string.reSubmitAssignment)
        }

        // A null remark clears the field instead of leaving whatever text was there before.
        binding.etSubmissionRemarks.setText(studentSubmissionPojo.studentRemarks ?: "")

        // Earlier links are appended to the shared list, so they are shown for editing and sent
        // again on submit unless the student removes them.
        studentSubmissionPojo.submissionLink?.map { attachment ->
            attachments.add(AttachmentBasePojo(attachment.link, attachment.type, attachment.title))
        }
        binding.rvAssignmentSubmissionFiles.toggleView(true)
        val manager = LinearLayoutManager(requireContext())
        binding.rvAssignmentSubmissionFiles.layoutManager = manager

        // The row callback passes the position untyped, and the cast to Int throws if anything
        // else is passed.
        adapter = AttachmentSubmissionLinksAdapter(attachments) { row ->
            val position = row as Int
            attachments.removeAt(position)
            adapter.removeItem(position)
            adapter.notifyItemRemoved(position)
        }
        binding.rvAssignmentSubmissionFiles.adapter = adapter
        // Hides the progress bar now that the details are bound.
        showListView()
        binding.tvAssignmentTitle.text = studentSubmission?.title
        binding.tvAssignedDate.text = getStringWithArgs(
            requireContext(),
            R.string.assignedDate,
            arrayOf(
                InteractionDateTimeUtil.formatDate(
                    studentSubmission?.createdAt,
                    "fullMonthDateTime"
                )
            )
        ).fromHtmlString()
        binding.tvDeadline.text = getStringWithArgs(
            requireContext(),
            R.string.deadline,
            arrayOf(
                InteractionDateTimeUtil.formatDate(
                    studentSubmission?.deadline,
                    "fullMonthDateTime"
                )
            )
        ).fromHtmlString()
        if (!ebook) {
            binding.tvAttachmentMessage.text = studentSubmission?.description.stripParagraphsToSpanned()
        }
        // The reference attachments appear only when assignmentLink is not empty, in a two-column
        // grid.
        if (!studentSubmission?.assignmentLink.isEmptyInput()) {
            binding.rvAttachments.toggleView(true)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            binding.rvAttachments.layoutManager = layoutManager
            val links = studentSubmission?.assignmentLink ?: emptyList()
            // Prefers the assignment's signedCookie and falls back to the submission cookie when
            // the first one is null.
            val mCookie =
                studentSubmission?.signedCookie ?: studentSubmission?.signedCookieSubmission
            val assignmentsAttachmentsAdapter = AssignmentsAttachmentsAdapter(
                links,
                mCookie,
                activity,
                true
            )
            binding.rvAttachments.adapter = assignmentsAttachmentsAdapter
        }
        // Only the two testpaper service types show the clickable ivyItem row. EBOOK and any other
        // or null type only set the type label.
        when (studentSubmission?.serviceType) {
            "NORMALTESTPAPER" -> {
                binding.tvAssignmentType.text = getStringForLocale(requireContext(), R.string.testpaper)
                binding.ivyItem.root.toggleView(true)
                binding.ivyItem.attachmentText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                binding.ivyItem.attachmentText.text =
                    getStringForLocale(requireContext(), R.string.normalTestPaperLink)
                // Lifts the width cap so the long link text is not cut short by a maxWidth.
                binding.ivyItem.attachmentText.maxWidth = Integer.MAX_VALUE
            }

            "TESTPAPER" -> {
                binding.tvAssignmentType.text = getStringForLocale(requireContext(), R.string.selfGrading)
                binding.ivyItem.root.toggleView(true)
                binding.ivyItem.attachmentText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_external_link,
                    0
                )
                binding.ivyItem.attachmentText.text =
                    getStringForLocale(requireContext(), R.string.selfGradingTestPaper)
                binding.ivyItem.attachmentText.maxWidth = Integer.MAX_VALUE
            }

            "EBOOK" -> {
                binding.tvAssignmentType.text = getStringForLocale(requireContext(), R.string.eBook)
            }

            else -> {
                binding.tvAssignmentType.text = getStringForLocale(requireContext(), R.string.normal)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its initializer: no submission, no id, and ebook
        // left true.
        arguments?.let { bundle ->
            studentSubmission = bundle.getSerializableCompat(
                "STUDENT_ASSIGNMENT_DATA",
                StudentSubmissionPojo::class.java
            )
            // A missing id becomes an empty string instead of null.
            assignmentId = bundle.getString("ASSIGNMENT_ID", "")
            ebook = bundle.getBoolean("EBOOK", false)
            richText = bundle.getString("RICH_TEXT")
            val mCookie = bundle.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java)
                ?: SignedCookie()
            val submissionCookie =
                bundle.getSerializableCompat("SUBMISSION_SIGNED_COOKIE", SignedCookie::class.java)
                    ?: SignedCookie()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubmitAssignmentsBinding.inflate(inflater, container, false)
        // A new presenter is made each time the view is created, and this replaces the one that
        // onStop told to clean up.
        presenter = SubmitAssignmentsPresenter(this)
        presenter.setClickListeners()
        var id = ""
        // Prefers the serialized submission's id and falls back to ASSIGNMENT_ID. Example: no
        // submission and assignmentId "a1" loads "a1"; a submission with a null id loads "".
        id = if (studentSubmission.isNull())
            (assignmentId ?: "")
        else (studentSubmission?.id ?: "")
        presenter.loadStudentAssignmentDetails(id)
        configureImeDone(binding.etURL)
        // The IME action adds the typed URL, and the boolean from addUrlAttachment becomes the
        // listener's return value.
        binding.etURL.setOnEditorActionListener { _, _, _ ->
            addUrlAttachment()
        }
        return binding.root
    }

    /**
     * Presenter cleanup happens on every stop, not only when the fragment is destroyed, and
     * onStart pairs with it through handleSubmitResult.
     */
    override fun onStop() {
        presenter.onDestroy()
        super.onStop()
    }

    override fun showWarning(message: String) {
        val dashboardBinding = (activity as DashboardActivity).binding
        val coordinatorLayout = dashboardBinding?.clMain
        coordinatorLayout?.let { mcl ->
            SnackBarUtil.createSnackBar(
                mcl,
                Snackbar.LENGTH_SHORT,
                message,
                R.drawable.ic_warning,
                {}
            ).show()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.handleSubmitResult()
    }

    override fun hideSubmissionDetails() {
        binding.tvAssignmentTitle.toggleView(false)
        binding.tvAssignedDate.toggleView(false)
        binding.tvDeadline.toggleView(false)
        binding.mcAssignmentType.toggleView(false)
    }

    /**
     * Any MIME type can be picked here; size and extension are only checked in the launcher
     * callback through the presenter.
     */
    override fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        val chooseIntent = Intent.createChooser(
            intent,
            getStringForLocale(requireContext(), R.string.selectFile)
        )
        filePickerLauncher.launch(chooseIntent)
    }

    override fun showListView() {
        binding.progressBar.toggleView(false)
        binding.svMain.toggleView(true)
    }

    /**
     * Returns false only for a duplicate or invalid URL. Blank input and a successful add both
     * return true.
     */
    override fun addUrlAttachment(): Boolean {
        if (!binding.etURL.text.isEmptyInput()) {
            val url = binding.etURL.text.toString()
            // Both sides are uppercased, so the duplicate check ignores letter case.
            val items = attachments.map { attachment -> attachment.name?.uppercase() }
            if (url.normalizeUrl().uppercase() in items) {
                Toast.makeText(
                    requireContext(),
                    getStringForLocale(requireContext(), R.string.urlAlreadyExists),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            } else if (isValidUrl(url)) {
                // New links store the normalized URL as their label with type "LINK", while picked
                // files use "FILE".
                attachments.add(
                    AttachmentBasePojo(
                        label = url.normalizeUrl(),
                        type = "LINK"
                    )
                )
                adapter.notifyItemInserted(attachments.size - 1)
                // The field is cleared only after a successful add, so a rejected URL stays in
                // place for the student to correct.
                binding.etURL.setText("")
            } else {
                Toast.makeText(
                    requireContext(),
                    getStringForLocale(requireContext(), R.string.invalidURL),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            return true
        }
        return true
    }

    /**
     * Uses the same emptiness test as addUrlAttachment, so a blank field counts as empty here too.
     */
    override fun isUrlEmpty(): Boolean = binding.etURL.text.isEmptyInput()
}
