/*
 * Runs the student side of submitting a classroom assignment: it loads the submission record,
 * wires the view's click signals, enforces attachment count, type and size limits, and posts the
 * submission. loadStudentAssignmentDetails has to succeed first, because it fills
 * studentSubmissionPojo and classId, and both the submit and test-paper paths read them. On
 * submit, any attachments that still hold a local file get upload slots from the model and are
 * uploaded. The ones that upload successfully are added as file links, and then postAssignment
 * sends the final payload. All coroutines run in one main-thread scope, and all subscribed signals
 * are gathered in compositeSignal; onDestroy tears both down.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.SubmitAssignmentDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.nepal.R
import com.ixrodor.utils.addCacheBuster
import com.ixrodor.utils.hasFilePart
import com.ixrodor.utils.isFilePartEmpty
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNullOrEmptyString
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.uploadAssignmentFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SubmitAssignmentsPresenter(val view: SubmitAssignmentsContract.View) :
    SubmitAssignmentsContract.Presenter {
    val model = SubmitAssignmentsModel()
    /**
     * Set only when loadStudentAssignmentDetails succeeds; as a lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var studentSubmissionPojo: StudentSubmissionPojo
    /**
     * Null until setClickListeners loads it; while null, size checks fall back to a limit of 0.
     */
    var fileUploadLimitPojo: FileUploadLimitPojo? = null
    /**
     * Entries are compared with a leading dot, so they are expected in the form ".pdf".
     */
    var allowedExtensions: List<String>? = null
    private val compositeSignal = CompositeSignal()
    private val job = Job()
    /**
     * Built on the Main dispatcher with job, so every launch touches the view on the main thread
     * and stops in onDestroy.
     */
    val scope: CoroutineScope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    /**
     * Three states read by handleSubmitResult: null means no post has finished, true means the
     * post succeeded, false means it failed.
     */
    private var isSubmitted: Boolean? = null
    /**
     * Stays empty until the details load, yet it is still sent with upload requests and the
     * submission payload.
     */
    private var classId = ""
    /**
     * Replaced by the caller's list on every submit without copying, so appended uploaded-file
     * entries also land in that caller's list.
     */
    private var attachmentLinks: MutableList<AttachmentBasePojo> = mutableListOf()

    companion object {

        // Keeps only entries whose file part reports empty, dropping those that still carry a
        // local file, and maps name, type and label across.
        private fun List<AttachmentBasePojo>.toAssignmentLinks(): ArrayList<AssignmentsLinksPojo> {
            return ArrayList<AssignmentsLinksPojo>().apply {
                this@toAssignmentLinks.filter { it.filePart.isFilePartEmpty() }
                    .forEach { base ->
                        add(
                            AssignmentsLinksPojo(
                                base.name, base.type, base.label
                            )
                        )
                    }
            }
        }
    }

    init {
        // Registers with the view at construction, so the view can call back as soon as the
        // presenter exists.
        view.setPresenter(this)
    }

    override fun submitAssignment(remarks: String, attachmentLinks: ArrayList<AttachmentBasePojo>) {
        this.attachmentLinks = attachmentLinks

        if (!view.isNetworkAvailable()) {
            view.showNetworkError()
            return
        }


        // Attachments that still carry a file part to upload
        val attachmentsWithFiles = attachmentLinks.filter { it.filePart.hasFilePart() }

        // Either remarks or at least one attachment is required
        if (remarks.isNullOrEmptyString() && attachmentLinks.isEmpty()) {
            // Checks the full list rather than only the file-bearing entries, so a URL-only
            // submission with blank remarks passes.
            view.showWarning(view.resolveString(R.string.eitherRemarksOrSubmission).orEmpty())
            return
        }

        // Create file upload requests only for files that need to be uploaded
        val fileUploadRequests = attachmentsWithFiles.map {
            // Example: three attachments where one holds a file give one request; with none,
            // takeIf returns null and the upload step is skipped.
            FileUploadPojo(it.file?.name, it.fileSize)
        }.takeIf { it.isNotEmptyList() }

        if (fileUploadRequests == null) {
            // With nothing to upload no submission id exists yet, so null is posted.
            postAssignment(null, remarks, attachmentLinks.toAssignmentLinks())
            return
        }

        view.showProgress()

        scope.launch {
            val result = model.createUploadRequests(
                classId,
                studentSubmissionPojo.id.orEmpty(),
                fileUploadRequests
            )

            when (result) {
                is Result.Success -> {
                    // Maps each file name to whether its upload succeeded; the lookups below match
                    // on the server-returned fileName.
                    val either: Map<String, Boolean> =
                        result.uploadAssignmentFiles(attachmentLinks)
                    // Overwritten for each returned pojo, so the last one wins, and it stays empty
                    // if the data list is empty.
                    var submissionId = ""

                    result.data.forEach { pojo ->
                        submissionId = pojo.submissionId.orEmpty()

                        pojo.file?.forEach { fileUpload ->

                            val fileName = fileUpload.fileName.orEmpty()

                            // Only successfully uploaded files are kept as attachments
                            if (either[fileName] == true) {
                                // The returned URL, with a cache buster added, becomes a link of
                                // type "file" named after the upload.
                                val attachment = AttachmentBasePojo(
                                    fileUpload.fileUrl?.let { addCacheBuster(it) },
                                    "file",
                                    fileUpload.fileName
                                )
                                this@SubmitAssignmentsPresenter.attachmentLinks.add(attachment)
                            } else {
                                view.showFileNotUploaded(fileUpload.fileName.orEmpty())
                            }
                        }
                    }
                    // The same filter runs again, so entries still holding a local file are
                    // excluded and the new link entries are included only if their file part
                    // reports empty.
                    postAssignment(submissionId, remarks, this@SubmitAssignmentsPresenter.attachmentLinks.toAssignmentLinks())
                }
                is Result.Error -> {
                    // A failed slot request abandons the screen entirely instead of posting
                    // remarks without the files.
                    view.showListView()
                    view.navigateBack()
                    view.showAlert(result.error.message.orEmpty(), "")
                }
            }
        }
    }

    /**
     * Blocks only when the limit is reached and the URL field has text; otherwise it returns the
     * view's addUrlAttachment result. Example: limit 3, three attachments and a typed URL gives
     * false plus the limit message.
     */
    override fun canAddAttachment() = if (isUploadLimitReached() && !view.isUrlEmpty()) {
        view.showFileCountLimit(
            fileUploadLimitPojo?.assignmentAttachmentStudentFileSizeLimit?.fileUploadLimit ?: 1
        )
        false
    } else {
        view.addUrlAttachment()
    }

    private fun isUploadLimitReached(): Boolean {
        val attachmentCount = view.getAttachmentCount()
        // Queries the delegate when setClickListeners has not stored limits yet; with no limit
        // configured, the cap defaults to 1.
        val uploadLimit = fileUploadLimitPojo ?: UploadLimitDelegates.queryFileUploadLimit()
        val maxAllowed = uploadLimit?.assignmentAttachmentStudentFileSizeLimit?.fileUploadLimit ?: 1
        return attachmentCount >= maxAllowed
    }

    override fun onDestroy() {
        // The scope was built on job, so cancelling job already stops its coroutines; signals are
        // disposed afterwards so no click reaches a dead view.
        job.cancel()
        scope.cancel()
        compositeSignal.dispose()
    }

    private fun postAssignment(
        submissionId: String?,
        remarks: String,
        attachments: ArrayList<AssignmentsLinksPojo>
    ) {
        // Checked again because this also runs after the upload coroutine, when the network may
        // have dropped.
        if (!view.isNetworkAvailable()) {
            view.showNetworkError()
            return
        }

        scope.launch {
            val assignmentId = studentSubmissionPojo.id
            val richTextAssignment = studentSubmissionPojo.richTextAssignment
            val submitAssignmentDAO = SubmitAssignmentDAO(
                remarks,
                assignmentId,
                submissionId,
                richTextAssignment,
                view.getRichText(),
                classId,
                attachments
            )
            // Handle interactive video fields if present
            view.getBundle()?.getString("VIDEO_ID")?.let { videoId ->
                submitAssignmentDAO.setVideoId(videoId)
                // The interaction id is taken from the same bundle only when a video id exists,
                // and it may be null.
                submitAssignmentDAO.setInteractionId(view.getBundle()?.getString("INTERACTION_ID"))
            }
            when (val result =
                model.postSubmission(submitAssignmentDAO)) {
                is Result.Success -> {
                    // Recorded so handleSubmitResult can later repeat the matching navigation.
                    isSubmitted = true
                    view.showListView()
                    view.getBundle()?.getString("SUBJECT")
                    view.getBundle()?.getString("CLASS_ID")
                    view.leaveScreen()
                    view.showSnackBar(view.resolveString(R.string.submitSuccess).orEmpty())
                }
                is Result.Error -> {
                    isSubmitted = false
                    view.showListView()
                    view.navigateBack()
                    view.showAlert(result.error.message.orEmpty(), "")
                }
            }
        }
    }

    /**
     * Mirrors the navigation from postAssignment's last outcome; nothing happens before a post has
     * finished.
     */
    override fun handleSubmitResult() {
        when (isSubmitted) {
            true -> {
                view.getBundle()?.getString("SUBJECT")
                view.getBundle()?.getString("CLASS_ID")
                view.leaveScreen()
            }
            false -> {
                view.navigateBack()
            }
            null -> {/* Do nothing */}
        }
    }


    override fun loadStudentAssignmentDetails(assignmentId: String) {
        if (!view.isNetworkAvailable()) {
            view.showNetworkError()
            return
        }

        scope.launch {
            when (val result = model.getStudentSubmission(assignmentId, null)) {
                is Result.Success -> {
                    studentSubmissionPojo = result.data
                    view.setSubmissionDetails(result.data)
                    // classId is stored after the view has been updated, so the view's
                    // setSubmissionDetails call still sees the old value.
                    classId = result.data.classId.orEmpty()
                }
                is Result.Error -> {
                    view.showAlert(result.error.message.orEmpty(), "")
                    view.navigateBack()
                }
            }
        }
    }

    override fun setClickListeners(){
        // Each key is optional; a missing signal is skipped, and every present one is also added
        // to compositeSignal for disposal.
        val clickListeners = view.setClickListeners()

        with(clickListeners["back"] as Signal<*>?) {
            this?.let {
                it.subscribe { view.navigateBack() }
                compositeSignal.signals.add(it)
            }
        }

        with(clickListeners["addAnother"] as Signal<*>?) {
            this?.let {
                it.subscribe { canAddAttachment() }
                compositeSignal.signals.add(it)
            }
        }

        with(clickListeners["attach"] as Signal<*>?) {
            this?.let {
                it.subscribe {
                    // Unlike canAddAttachment, this checks only the count limit and ignores the
                    // URL field.
                    if (isUploadLimitReached()) {
                        view.showFileCountLimit(
                            fileUploadLimitPojo?.assignmentAttachmentStudentFileSizeLimit?.fileUploadLimit ?: 1
                        )
                    } else {
                        view.openFilePicker()
                    }
                }
                compositeSignal.signals.add(it)
            }
        }

        with(clickListeners["submit"] as Signal<*>?) {
            this?.let {
                // Submitting first runs canAddAttachment, which may add the typed URL as an
                // attachment as a side effect; submission proceeds only if it returns true.
                it.subscribe { if (canAddAttachment()) view.submitAssignment() }
                compositeSignal.signals.add(it)
            }
        }

        with(clickListeners["ivyItem"] as Signal<*>?) {
            this?.let {
                it.subscribe {
                    lateinit var subjectPost: SubjectHistory
                    subjectPost = SubjectHistory()
                    // The paper id comes from the "paperId" key of a map or from the first element
                    // of a list; other service types keep SubjectHistory's default.
                    if (studentSubmissionPojo.serviceType == "NORMALTESTPAPER") {
                        subjectPost.paperId =
                            (studentSubmissionPojo.serviceData as LinkedTreeMap<*, *>)["paperId"].toString()
                    } else if (studentSubmissionPojo.serviceType == "TESTPAPER") {
                        subjectPost.paperId =
                            (studentSubmissionPojo.serviceData as ArrayList<*>).first()
                                .toString()
                    }
                    view.openTestpaper(
                        subjectPost,
                        studentSubmissionPojo.id.orEmpty(),
                        classId,
                        (studentSubmissionPojo.serviceType == "TESTPAPER"),
                        (studentSubmissionPojo.serviceData as? LinkedTreeMap<*, *>)?.get("testpaperType").toString()
                    )
                }
                compositeSignal.signals.add(it)
            }
        }

        view.setLabels()
        // Limits and extensions load only here, after the subscriptions, so file checks made
        // before this call see null limits.
        fileUploadLimitPojo = UploadLimitDelegates.queryFileUploadLimit()
        allowedExtensions = UploadLimitDelegates.getAssignmentStudentUploadTypes(fileUploadLimitPojo)
        view.showFileSizeLimit(getFileSizeLimitText())
        if(view.isEbook()){
            view.showSubmitView()
            view.hideSubmissionDetails()
        }
    }

    override fun getFileSizeLimitText(): String  = fileUploadLimitPojo?.assignmentAttachmentStudentFileSizeLimit?.fileUploadSizeLimit.orEmpty()

    /**
     * Example: "pdf" is looked up as ".pdf"; with no extension list loaded, the result is false.
     */
    override fun isFileTypeAllowed(extension: String) = allowedExtensions?.contains(".$extension") ?: false

    /**
     * With no limit loaded the bound is 0, so only empty files pass.
     */
    override fun isFileSizeAllowed(fileSize: Long) = fileSize <= ( fileUploadLimitPojo?.assignmentAttachmentStudentFileSizeLimit?.fileUploadSizeLimitByte ?: 0)

    /**
     * Image types come first, then file types, with duplicates removed and values joined by
     * commas; if the file type list is null, the text is empty.
     */
    override fun getAllowedFileTypesText() = fileUploadLimitPojo?.assignmentAttachmentStudentFileSizeLimit?.let {
        it.allowedUploadFileType?.toList()?.let { fileTypes -> it.allowedUploadImageType.toList().plus(fileTypes) }?.distinct()?.map { config -> config.value.orEmpty() } ?: listOf()
    }.orEmpty().joinToString()

}
