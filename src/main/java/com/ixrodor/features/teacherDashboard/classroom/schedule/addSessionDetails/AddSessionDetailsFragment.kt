/*
 * Lets a teacher edit a classroom session's instruction text and its attachments (picked files and
 * web links), then hands them to a presenter to save. onCreate reads the session and class name
 * from the arguments. onCreateView inflates the layout, creates the presenter and starts it. From
 * then on the presenter drives the screen through this view's callbacks: initialize,
 * showSavedDetails, openFilePicker, addLink, submitDetails and the show methods. The attachments
 * list is the state they all share: the adapter displays it, the picker and addLink append to it,
 * and submitDetails turns it into a ClassesAndFilesDAO that selectedDays then reads.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.addSessionDetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.ixrodor.chatroom.utils.EditorActionHandler
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.databinding.FragmentAddSessionDetailsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassesAndFilesDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.SessionAttachmentDetailsDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotEmptyValue
import com.ixrodor.utils.isNotNullValue
import com.ixrodor.utils.isNullValue
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.extensions.getSerializableCompat
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath

/**
 * Class to add instructions for a session by teacher
 */
class AddSessionDetailsFragment : Fragment(), AddSessionDetailsContact.View {
    /**
     * Renames the generated setter so it does not clash on the JVM with the
     * setPresenter(presenter) method that this class also declares.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: AddSessionDetailsContact.Presenter
    /**
     * These four delegate straight to the presenter, so they work only after onCreateView has
     * assigned it.
     */
    override fun getFileUrl() = presenter.getFileUrl()
    override fun getMimeType() = presenter.getMimeType()
    override fun isValidExtension(extension: String) = presenter.isValidExtension(extension)
    override fun isSizeAllowed(size: Long) = presenter.isSizeAllowed(size)
    /**
     * Assigned in onCreateView, and every use goes through a safe call, so before that point view
     * updates are skipped rather than failing.
     */
    private var binding: FragmentAddSessionDetailsBinding? = null
    /**
     * Filled in onCreate from the "CLASSROOM" argument. It stays null if there are no arguments or
     * the key is absent.
     */
    private var sessionPojo: ClassroomSessionPojo? = null
    private var className: String? = null
    /**
     * Created in showSavedDetails, and addLink and the file picker call notifyItemInserted on it,
     * so showSavedDetails must run before either of them.
     */
    private lateinit var adapter: AttachmentSubmissionLinksAdapter
    private var progressDialog: AppCompatDialog? = null
    /**
     * Built or cleared in submitDetails and read back by selectedDays. It is null until the first
     * submit.
     */
    private var classesAndFilesDao: ClassesAndFilesDAO? = null

    /**
     * Backs the recycler view and holds saved attachments, picked files (type "FILE", with a
     * filePart and a File) and links (type "LINK", with neither); showSavedDetails replaces the
     * whole list.
     */
    private var attachments = mutableListOf<AttachmentBasePojo>()

    //  Sets up the args passed to the fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sessionPojo = it.getSerializableCompat(
                "CLASSROOM",
                ClassroomSessionPojo::class.java
            )
            className = it.getString("CLASS")
        }
    }

    //    Initialize views and start the presenter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentAddSessionDetailsBinding.inflate(inflater, container, false)
        // Creating a new presenter with this view and calling onResume hands control to it; the
        // presenter then calls back into the methods below.
        presenter = AddSessionDetailsPresenter(this)
        presenter.onResume()
        binding?.etURL?.let { ViewUtil.configureImeDone(it) }
        // Pairs the IME done action set up on the line above with a handler bound to this
        // fragment.
        binding?.etURL?.setOnEditorActionListener(EditorActionHandler(this, 9))
        return binding?.root
    }

    /**
     * The getter reports the live list size. The setter stores nothing and only shows the
     * file-count-limit snackbar formatted with the assigned value: assigning 5 shows the message
     * with 5, while the count stays attachments.size.
     */
    override var attachmentCount: Int
        get() = attachments.size
        set(value) {
            UserInterfaceUtil.showSnackbar(
                context,
                binding?.clMain,
                context.getStringWithArgs(R.string.fileCountLimit, arrayOf(value)),
                null,
                BaseTransientBottomBar.LENGTH_SHORT
            )
        }

    //    Clean up
    override fun onDestroyView() {
        // The presenter is stopped every time the fragment's view is destroyed. A new one is
        // created and started in onCreateView.
        super.onDestroyView()
        presenter.onDestroy()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setPresenter(presenter: AddSessionDetailsContact.Presenter) {
        this.presenter = presenter
    }

    //    Show and hide the progress loader
    override fun onToggle(state: Boolean) {
        if (state) {
            // Keeps only the first element of the helper's result. If the helper returns null, the
            // later dismiss does nothing.
            progressDialog = UserInterfaceUtil.runProgressDialogDefaults(
                context,
                context.getStringForLocale(R.string.processing),
                context.getStringForLocale(R.string.pleaseWait),
                false
            )?.first
        } else {
            progressDialog?.dismiss()
        }
    }

    //    Sets the localized texts of the fragment's widgets
    override fun initialize() {
        binding?.tvAssignmentHead?.text = context.getStringForLocale(R.string.addDetails)
        binding?.tvInClassDescription?.text = context.getStringForLocale(R.string.inClassSessionInstruction)
        binding?.tvSessionFile?.text = context.getStringForLocale(R.string.sessionFile)
        binding?.etInClassDescription?.hint = context.getStringForLocale(R.string.enterInClassSessionInstruction)
        binding?.etURL?.hint = context.getStringForLocale(R.string.enterUrlOrAttachFile)
        binding?.btnContinue?.text = context.getStringForLocale(R.string.save)
    }

    //    Returns network connectivity
    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    //    Handles user actions for the views
    override val clickData: HashMap<String, Signal<Any>>
        get() = object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("attach", ViewUtil.createClickSignal(binding?.ivAttachment))
                put("save", ViewUtil.createClickSignal(binding?.btnContinue))
            }
        }

    /**
     * When attachments exist, a fresh ClassesAndFilesDAO is built from them; otherwise the
     * previous one is cleared. If it holds file parts, the session goes through createSession so
     * the files are uploaded. If not, the details are sent directly with the link-only
     * attachments.
     */
    override fun submitDetails() {
        val selectedFiles = if (attachments.isNotEmptyValue()) {
            // Prefers the first entry of the session's participants.classX, converted with
            // toString, and falls back to the class-name argument. For example, classX ["7A",
            // "7B"] gives "7A".
            val className = if (sessionPojo?.participants?.classX.isNotEmptyValue()) {
                sessionPojo?.participants?.classX?.firstOrNull().toString()
            } else this.className
            classesAndFilesDao = ClassesAndFilesDAO(
                classes = className,
                filesPart = attachments.filter { it.filePart.isNotNullValue() }.map { it.filePart!! },
                fileUpload = attachments.filter { it.filePart.isNotNullValue() }
                    .map {
                        FileUploadPojo(
                            fileName = it.file?.name,
                            fileSize = it.fileSize
                        )
                    },
                attachments = attachments
            )
            classesAndFilesDao
        } else {
            classesAndFilesDao = null
            null
        }
        // The branch depends on whether there are file parts, not on whether the list is empty, so
        // a list holding only links goes to showSelectedDays.
        if (classesAndFilesDao?.filesPart.isNotEmptyValue()) {
            selectedFiles.run {
                presenter.createSession(
                    this?.classes.orEmpty(), this?.fileUpload.orEmpty(), this?.attachments.orEmpty()
                )
            }
        } else {
            // selectedDays reads the DAO that was just assigned above, so it reflects the current
            // attachments. It is empty when there are none.
            showSelectedDays(selectedDays)
        }
    }

    override val selectedDays: List<SessionAttachmentDetailsDAO>
        get() {
            // Keeps only entries without a local File and copies their label, type and name. For
            // example, one link plus one picked file yields a single item for the link.
            return classesAndFilesDao?.attachments?.filter { it.file.isNullValue() }
                ?.map { SessionAttachmentDetailsDAO(it.label, it.type, it.name) }.orEmpty()
        }

    //    Sets fetched data to the views
    @Suppress("UNCHECKED_CAST")
    override fun showSavedDetails() {
        // Rebuilds the list from the session's saved details, dropping entries whose fileType is
        // empty. fileUrl, fileType and fileName are passed positionally to AttachmentBasePojo.
        attachments = sessionPojo?.sessionAttachmentDetails?.filter { it.fileType.isNotEmptyValue() }
            ?.map { AttachmentBasePojo(it.fileUrl, it.fileType, it.fileName) } as MutableList<AttachmentBasePojo>
        binding?.etInClassDescription?.setText(sessionPojo?.sessionDescription)
        binding?.rvAssignmentFiles?.layoutManager = LinearLayoutManager(context)
        // The click callback receives the position as Any and casts it to Int. It then removes
        // that entry from attachments and also tells the adapter to remove and animate it.
        adapter = AttachmentSubmissionLinksAdapter(assignmentFilePojo = attachments,
            onItemClick = { clicked -> val position = clicked as Int
                attachments.removeAt(position)
                adapter.removeItem(position)
                adapter.notifyItemRemoved(position)
            })
        binding?.rvAssignmentFiles?.adapter = adapter
    }

    override fun showSelectedDays(daySelected: List<SessionAttachmentDetailsDAO>?) {

        val attachments = daySelected
        // Pairs the typed instruction text with the given attachment list and passes the pair to
        // presenter.setDetails.
        val bindSchedule = AddDetailsDAO(
            binding?.etInClassDescription?.text.toString(),
            attachments
        )
        presenter.setDetails(bindSchedule)

    }

    override fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        val chooser = Intent.createChooser(intent, context.getStringForLocale(R.string.selectFile))
        filePickerLauncher.launch(chooser)
    }

    /* Handles the file picked by the user: checks its size, extension and duplicates, then adds it to the attachments */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned URI is resolved to a path by getFilePath. That path is parsed as a Uri
            // again, and its path component is used to build the File that the checks below read.
            val selectedFileUri = result.data!!.data!!
            val selectedFilePath = getFilePath(context, selectedFileUri)
            val path = Uri.parse(selectedFilePath).path!!
            val file = File(path)
            // Duplicates are detected by label, which for picked files is the file name, so two
            // different files with the same name are rejected.
            val alreadyUploaded = attachments.map { it.label }

            // The checks run in order: size, then extension, then duplicate, and each failure
            // shows its own snackbar. The extension is lowercased with the default locale, so
            // "Notes.PDF" is checked as "pdf".
            if (presenter.isSizeAllowed(file.length())) {
                if (presenter.isValidExtension(file.extension.lowercase(Locale.getDefault()))) {
                    val filePart = MultipartBody.Part.createFormData(
                        "file", file.name, file.asRequestBody("*/*".toMediaType())
                    )
                    if (!alreadyUploaded.contains(file.name)) {
                        attachments.add(
                            AttachmentBasePojo(
                                name = selectedFilePath,
                                type = "FILE",
                                label = file.name,
                                filePart = filePart,
                                file = file,
                                fileSize = file.length()
                            )
                        )
                        // The new item is always appended, so its position is size - 1.
                        adapter.notifyItemInserted(attachments.size - 1)
                    } else {
                        // The duplicate and unsupported-type messages find clMain through the
                        // activity, while the size message uses the binding's clMain.
                        UserInterfaceUtil.showSnackbar(
                            context,
                            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            context.getStringWithArgs(R.string.alreadyExists, arrayOf(file.name)),
                            null,
                            BaseTransientBottomBar.LENGTH_LONG
                        )
                    }
                } else {
                    UserInterfaceUtil.showSnackbar(
                        context,
                        activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        context.getStringWithArgs(R.string.fileUnsupported, arrayOf(presenter.getMimeType())),
                        null,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                }
            } else {
                UserInterfaceUtil.showSnackbar(
                    context,
                    binding?.clMain,
                    context.getStringForLocale(R.string.fileTooBig),
                    null,
                    BaseTransientBottomBar.LENGTH_SHORT
                )
            }
        }
    }

    override fun addLink(): Boolean {
        // Returns false only for an invalid URL. An empty field returns true and adds nothing, and
        // a valid link is normalized, stored as type "LINK" and cleared from the field.
        if (binding?.etURL!!.text.isNotEmptyValue()) {
            val link = binding?.etURL?.text.toString()
            if (!isValidUrl(link)) {
                Toast.makeText(
                    context,
                    context.getStringForLocale(R.string.invalidURL),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            } else {
                attachments.add(AttachmentBasePojo(name = link.normalizeUrl(), type = "LINK"))
                adapter.notifyItemInserted(attachmentCount - 1)
                binding?.etURL?.setText("")
            }
        }
        return true
    }

    override fun hasLink(): Boolean {
        // True whenever the URL field has any text, whether or not it is a valid URL.
        return binding?.etURL!!.text.isNotEmptyValue()
    }

    override fun closeScreen() {
        findNavController().navigateUp()
    }

    /**
     * The message argument is ignored; the dialog uses a fixed localized title together with data.
     */
    override fun showSuccess(message: String?, data: String?) {
        UserInterfaceUtil.showSuccessDialog(
            context,
            context.getStringForLocale(R.string.sessionDetailSuccess),
            data
        )
    }

    override fun showError(error: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context,
            error,
            message
        )
    }

    /**
     * The getter returns the session id, or an empty string when there is none. The setter stores
     * nothing and shows the file-not-uploaded toast with the assigned value.
     */
    override var sessionTitle: String
        get() = sessionPojo?.id.orEmpty()
        set(value) {
            Toast.makeText(
                context,
                context.getStringWithArgs(R.string.fileNotUploaded, arrayOf(value)),
                Toast.LENGTH_SHORT
            ).show()
        }

    override fun showError(errorMessage: String) {
        // Shows the file-size-limit text, formatted with the given message, in the helper view
        // under the file field instead of in a dialog.
        binding?.tvFileSizeHelper?.text =
            context.getStringWithArgs(R.string.fileSizeLimit, arrayOf(errorMessage))
    }
}
