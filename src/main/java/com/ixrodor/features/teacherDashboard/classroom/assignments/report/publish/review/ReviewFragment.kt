/*
 * A teacher uses this screen to review one student's report: set a grade, write remarks, and keep
 * a list of link and file attachments. onCreate reads the report, class id and assignment id from
 * the arguments, and onCreateView fills the views and builds the attachment list. User actions
 * reach the ReviewContract.Presenter through keyed click signals and a validation signal. The
 * presenter calls back into the view methods here. The attachments list is shared by the adapter,
 * the file picker, addUrl and both submit paths; an entry with a filePart is a local file not yet
 * uploaded, and an entry without one is sent as a link. When local files exist, submitReport asks
 * the presenter to upload them; onFilesUploaded then swaps the uploaded ones for link-style
 * entries and sends the remarks.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.chatroom.utils.EditorActionHandler
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.databinding.FragmentReviewBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.nepal.R
import com.ixrodor.utils.InputFilterMinMax
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.addCacheBuster
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.getFilePath

class ReviewFragment: Fragment(),
    ReviewContract.View {
    private var binding: FragmentReviewBinding? = null
    /**
     * Renames the generated setter so it does not clash on the JVM with the
     * setPresenter(presenter) override below, which has the same signature.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter:ReviewContract.Presenter
    /**
     * These four delegate straight to the presenter, so they are only valid after onCreateView has
     * assigned it; before that, the lateinit read throws.
     */
    override fun getFileUrl() = presenter.getFileUrl()
    override fun getMimeType() = presenter.getMimeType()
    override fun isValidExtension(extension: String) = presenter.isValidExtension(extension)
    override fun isSizeAllowed(size: Long) = presenter.isSizeAllowed(size)
    private var report: UnpublishedReportsPojo? = null
    /**
     * The empty defaults are replaced in onCreate by Bundle.getString, which yields null when a
     * key is absent; that is why later uses fall back with ?: "".
     */
    private var classId: String? = ""
    private var assignmentId: String? = ""
    /**
     * The adapter is built over this same list, so every add, replace or remove here is followed
     * by the matching adapter notify call at the same index.
     */
    private val attachments = ArrayList<AttachmentBasePojo>()
    private lateinit var adapter: AttachmentSubmissionLinksAdapter

    /**
     * Only assigned in getValidationSignal, so validate() must not run before that method.
     */
    private lateinit var validator: Validator;

    /**
     * The message is not shown as is; it fills the argument of the fileSizeLimit string on the
     * helper text under the attachment field.
     */
    override fun showError(message: String?) {
        binding?.tvFileSizeHelper?.text = getStringWithArgs(context,R.string.fileSizeLimit, arrayOf(message))
    }

    /**
     * Keeps only entries without a filePart: seeded teacher links, typed URLs and already-uploaded
     * files. Each maps name to heading and label to link. For example, a seeded link with heading
     * "Rubric" goes back out with that heading and its original link.
     */
    fun buildAssignmentLinks(list: MutableList<AttachmentBasePojo>):ArrayList<AssignmentsLinksPojo>{
        val assignmentLinks = ArrayList<AssignmentsLinksPojo>()
        list.filter { it.filePart.isEmptyValue() }.forEach { assignment ->
            assignmentLinks.add(
                AssignmentsLinksPojo(
                    heading = assignment.name,
                    link = assignment.label,
                    type = assignment.type,
                )
            )
        }
        return assignmentLinks
    }

    /**
     * The presenter looks these signals up by key, so the keys "back", "update" and "attach" must
     * match the ones it uses.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("update", ViewUtil.createClickSignal(binding?.btnUpdate))
                put("attach", ViewUtil.createClickSignal(binding?.ivAttachment))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnectedToNetwork(context)
    }

    /**
     * Only sets localized static labels and hints; the student data is filled in onCreateView.
     */
    override fun initialize() {
        binding?.tvAssignmentHead?.text = getStringForLocale(context, R.string.reviewAndPublish, )
        binding?.tvSubmittedOnLabel?.text = getStringForLocale(context, R.string.submittedOn, )
        binding?.tvSubmittedOn?.text = getStringForLocale(context, R.string.submittedOn, )
        binding?.tvGrade?.text = getStringForLocale(context, R.string.grade, )
        binding?.tvRemarks?.text = getStringForLocale(context, R.string.remarks, )
        binding?.tvAssignmentFile?.text = getStringForLocale(context, R.string.assignmentFile, )

        binding?.tvAddAnother?.text = getStringForLocale(context, R.string.addAnother, )
        binding?.btnUpdate?.text = getStringForLocale(context, R.string.update, )

        binding?.etGrade?.hint = getStringForLocale(context, R.string.grade, )
        binding?.etSubmissionRemarks?.hint = getStringForLocale(context, R.string.enterRemarks, )
        binding?.etURL?.hint = getStringForLocale(context, R.string.enterUrlOrAttachFile, )

    }

    override fun getAttachmentCount():Int {
        return attachments.size
    }

    override fun validate() {
        // Validation runs asynchronously in the current language, and the success result arrives
        // through the listener that getValidationSignal installed.
        validator.validateAsync(context?.let { getCurrentLanguage(it) })

    }

    override fun setPresenter(presenter: ReviewContract.Presenter) {
        this.presenter = presenter

    }

    /**
     * Chooses between two paths. Suppose there are two links and one picked file: then one
     * FileUploadPojo is sent for upload together with the whole list, and the remarks are sent
     * later from onFilesUploaded. With no picked files, the remarks request is built and sent
     * right away.
     */
    override fun submitReport() {
        val files = attachments.filter { it.filePart.hasValue() }
        val uploadedFiles = files.map { attachment ->
            FileUploadPojo(
                fileName = attachment.file?.name,
                fileSize = attachment.fileSize,
            )
        }
        if(uploadedFiles.isNotEmpty()){
            presenter.uploadRemarksFiles(
                submissionId = report?.id ?: "",
                assignmentId = assignmentId ?: "",
                files = uploadedFiles,
                attachmentBaseList = attachments,
                classId = classId ?: "",
            )
        }else{
            // The grade and remarks are read from the fields as typed, and the links come from
            // entries without a filePart.
            val userId = report?.userId.toString()
            val grade = binding?.etGrade?.text.toString()
            val inks = buildAssignmentLinks(attachments)
            val remark = binding?.etSubmissionRemarks?.text.toString()

            val request = UpdateRemarksDAO(grade, inks, remark, assignmentId, userId, classId)
            presenter.updateStudentRemarks(report?.id ?: "", request)

        }
    }

    /**
     * Shows the limit in a snackbar and stores nothing, even though the name reads like a setter.
     */
    override fun setAttachmentCount(count: Int) {
        UserInterfaceUtil.showSnackbar(
            context,
            activity?.findViewById(R.id.clMain),
            getStringWithArgs(context, R.string.fileCountLimit,arrayOf(count) ),
            null,
            Snackbar.LENGTH_SHORT
        )
    }

    /**
     * The progress bar and the main layout are shown one at a time.
     */
    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, isLoading)
        ViewUtil.toggleView(binding?.slMain, !isLoading)
    }

    override fun showError(title: String?, description: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, description)
    }

    override fun finishScreen() {
        findNavController().navigateUp()
    }

    /**
     * The argument keys must match the ones used by whoever navigates here; a missing report
     * leaves every report-based field empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            report = it.getSerializableCompat("ASSIGNMENT_REPORT", UnpublishedReportsPojo::class.java)
            classId = it.getString("CLASS_ID")
            assignmentId = it.getString("ASSIGNMENT_ID")
        }
    }

    /**
     * A new presenter is created and resumed each time the view is built, so it is tied to the
     * view's lifetime rather than the fragment's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReviewBinding.inflate(inflater, container, false)
        presenter = ReviewPresenter(this)
        presenter.onResume()
        setLoading(false)

        loadUrlIntoView(
            context,
            resolveNepalAssetUrl(report?.profileUrl.toString()),
            binding?.ifvStudent,
            true,
            R.drawable.student
        )

        binding?.tvStudentName?.text = report?.name
        binding?.etGrade?.setText(formatNumber(report?.grade))
        binding?.etGrade?.filters = arrayOf(InputFilterMinMax())
        binding?.etSubmissionRemarks?.setText(report?.teacherRemarks)
        binding?.tvSubmittedOn?.text = InteractionDateTimeUtil.formatDate(report?.submittedAt, "")

        // For offline submissions the formatted date is replaced by a fixed label.
        if(report?.isOfflineSubmission == true){
            binding?.tvSubmittedOn?.text = getStringForLocale(context, R.string.submittedOffline, )

        }

        // The teacher's saved links are seeded as entries without a filePart, so they are sent
        // again unchanged unless removed.
        report?.teacherRemarkLinks?.forEach {
            attachments.add(
                AttachmentBasePojo(
                    name = it.heading,
                    label = it.link,
                    type = it.type,
                )
            )
        }

        binding?.rvAssignmentFiles?.layoutManager = LinearLayoutManager(context)

        // The adapter reports the removed position as Any, and it is cast to Int. The same index
        // is dropped from the fragment list and the adapter.
        adapter = AttachmentSubmissionLinksAdapter(attachments){ clicked -> val position = clicked as Int
            attachments.removeAt(position)
            adapter.removeItem(position)
            adapter.notifyItemRemoved(position)
        }
        binding?.rvAssignmentFiles?.adapter = adapter

        binding?.etURL?.let { ViewUtil.configureImeDone(it) }
        binding?.etURL?.setOnEditorActionListener(EditorActionHandler(this, 5))
        return binding?.root
    }

    /**
     * The presenter is released before the view is torn down.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.finishIfDone()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clears the bundle so no state is saved for recreation; the screen rebuilds from its
        // arguments.
        outState.clear()
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * constructed, before it starts, which the Activity Result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The double-bang operators throw if the result carries no data Uri.
            val path = getFilePath(
                context = context,
                uri = result.data!!.data!!,
            )
            val file = File(Uri.parse(path).path!!)

            // The duplicate check compares file names against labels, so choosing "notes.pdf"
            // twice shows alreadyExists the second time, even from another folder.
            val alreadyAttachedFileList =
                attachments.map { it.label }

            // The checks run in order: size first, then extension, then duplicate name; each
            // failure shows its own snackbar and adds nothing.
            if(presenter.isSizeAllowed(file.length())){
                if(presenter.isValidExtension(file.extension.lowercase(Locale.getDefault()))){
                    // The multipart part uses the form field "file" and a wildcard media type; it
                    // is kept on the entry until onFilesUploaded replaces it.
                    val part = MultipartBody.Part.createFormData(
                        "file", file.name,
                        file.asRequestBody("*/*".toMediaTypeOrNull())
                    )

                    if(!alreadyAttachedFileList.contains(file.name)){

                        attachments.add(
                            AttachmentBasePojo(
                                name = path,
                                type = "FILE",
                                label = file.name,
                                filePart = part,
                                file = file,
                                fileSize = file.length(),
                            )
                        )

                        adapter.notifyItemInserted(attachments.size - 1)

                    } else {
                        UserInterfaceUtil.showSnackbar(
                            context,
                            activity?.findViewById(R.id.clMain),
                            getStringWithArgs(context, R.string.alreadyExists, arrayOf(file.name) ),
                            null,
                            Snackbar.LENGTH_LONG
                        )
                    }
                }else{
                    UserInterfaceUtil.showSnackbar(
                        context,
                        activity?.findViewById(R.id.clMain),
                        getStringWithArgs(context, R.string.fileUnsupported, arrayOf(presenter.getMimeType()) ),
                        null,
                        Snackbar.LENGTH_LONG
                    )
                }

            } else {
                UserInterfaceUtil.showSnackbar(
                    context,
                    activity?.findViewById(R.id.clMain),
                    getStringForLocale(context, R.string.fileTooBig, ),
                    null,
                    Snackbar.LENGTH_SHORT
                )
            }
        }
    }


    /**
     * Opens any document type through a chooser; the picked result is handled by
     * filePickerLauncher.
     */
    override fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
        }

        val openDocumentIntent = Intent.createChooser(intent, getStringForLocale(context, R.string.selectFile,))
        filePickerLauncher.launch(openDocumentIntent)
    }

    /**
     * Returns false only for a duplicate or an invalid URL; an empty field, or a URL that was
     * added, returns true.
     */
    override fun addUrl(): Boolean {
        if(binding?.etURL!!.text.isNotEmpty()){
            val url = binding?.etURL?.text.toString()

            val alreadyAttachedUrlList =
                attachments.map { it.name?.uppercase() }

            if(alreadyAttachedUrlList.contains(url.normalizeUrl().uppercase())){
                Toast.makeText(context, getStringForLocale(context, R.string.urlAlreadyExists, ), Toast.LENGTH_SHORT).show()
                return false
            }

            if(!isValidUrl(url)){
                Toast.makeText(context, getStringForLocale(context, R.string.invalidURL, ), Toast.LENGTH_SHORT).show()
                return false
            }

            attachments.add(
                AttachmentBasePojo(
                    name = url.normalizeUrl(),
                    type = "LINK",
                )
            )
            adapter.notifyItemInserted(attachments.size - 1)
            // The field is cleared only after a successful add, so a rejected URL stays in place
            // for editing.
            binding?.etURL?.setText("")
        }
        return true
    }

    /**
     * Throws if called when the binding is null, because of the double-bang operator.
     */
    override fun hasUrl(): Boolean {
        return binding?.etURL!!.text.isNotEmpty()
    }

    /**
     * Success is looked up by file name. For example, if a.pdf succeeded and b.png failed, a.pdf's
     * local entry is replaced and b.png keeps its filePart. Because it keeps its filePart, b.png
     * is left out of the link list, but the remarks are still sent.
     */
    override fun onFilesUploaded(
        submissionId: String?,
        files: List<AssignmentFile>,
        fileUploadSuccessMap: HashMap<String, Boolean>,
    ) {
        files.forEach { file ->
            val fileName = file.fileName.orEmpty()

            if (fileUploadSuccessMap[fileName] == true) {
                // A cache-busting suffix is added to the returned URL before it is stored as the
                // entry name.
                val s3Url = file.fileUrl?.let { addCacheBuster(it) }
                // Uploaded files replace their local entries without a filePart, so
                // buildAssignmentLinks includes them and they are not uploaded again.
                val uploaded = AttachmentBasePojo(
                        name = s3Url,
                        type = "file",
                        label = file.fileName,
                    )
                // The match requires a filePart, so an already-uploaded entry with the same label
                // is not replaced again. If no match is found, the result is appended instead.
                val index = attachments.indexOfFirst { it.filePart.hasValue() && it.label == file.fileName }
                if (index >= 0) {
                    attachments[index] = uploaded
                    adapter.notifyItemChanged(index)
                } else {
                    attachments.add(uploaded)
                    adapter.notifyItemInserted(attachments.size - 1)
                }
            } else {
                Toast.makeText(
                    context,
                    getStringWithArgs(context, R.string.fileNotUploaded, arrayOf(fileName) ),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        // The request is built after the swaps above, so successful uploads are included as links.
        val userId = report?.userId.toString()
        val grade = binding?.etGrade?.text.toString()
        val inks = buildAssignmentLinks(attachments)
        val remark = binding?.etSubmissionRemarks?.text.toString()

        val request = UpdateRemarksDAO(grade, inks, remark, assignmentId, userId, classId)
        presenter.updateStudentRemarks(report?.id ?: "", request)
    }

    /**
     * Each call builds a new Validator that replaces the previous one and checks only that the
     * grade is not empty. Success emits true on the returned signal, and failure emits nothing.
     */
    override fun getValidationSignal(): Signal<Boolean> {
        val validationSignal = Signal<Boolean>()
  
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig?>() {
                init {
                    add(
                        ValidationConfig(
                            binding?.etGrade,
                            "grade",
                            NotEmpty(),
                        )
                    )
                }
            },
            object: Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    validationSignal.emit(true);
                }
                override fun onValidationFailed() {

                }
            }
        )
        return validationSignal
    }


}
