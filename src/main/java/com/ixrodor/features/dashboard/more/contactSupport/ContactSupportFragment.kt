/*
 * Runs the contact support screen, where the user sends an email address, a message and file
 * attachments. In onCreateView the fragment inflates its binding and creates a
 * ContactSupportPresenter with itself as the view. The file size and extension checks are
 * delegated to that presenter. Each picked file comes back through the result launcher, is checked
 * and wrapped as a multipart "file" part, then added to the attachments list the adapter shows.
 * The form fields go through a Validator built in getValidationSignal, which emits the trimmed
 * values when they pass.
 */
package com.ixrodor.features.dashboard.more.contactSupport

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.lanlelio.validator.Validator
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.Email
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.components.getLanguageLocale
import com.ixrodor.databinding.FragmentContactSupportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath

class ContactSupportFragment : BaseFragment(), ContactSupportContract.View {

    /**
     * Null until onCreateView inflates it, so any binding-based call made before then silently
     * does nothing.
     */
    var binding: FragmentContactSupportBinding? = null

    var presenter: ContactSupportPresenter? = null

    private var validator: Validator? = null

    /**
     * Read from the FROM_LOGIN argument in onCreate and false when no arguments are given.
     */
    var fromLogin: Boolean = false

    private var adapter: AttachmentSubmissionLinksAdapter? = null

    /**
     * The adapter is given this same list instance in initializeRecyler, so adds and removes made
     * here change what it displays.
     */
    private val attachments = ArrayList<AttachmentBasePojo>()

    // Adds the picked file as an attachment after the size, type and duplicate checks
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both result.data and its Uri must be present here, or the !! operators throw.
                val filePath = getFilePath(
                    context,
                    result.data!!.data!!
                )
                // The path string is parsed as a Uri and its path part taken, so a plain path like
                // /a/b.pdf still gives /a/b.pdf.
                val file = File(
                    Uri.parse(
                        filePath
                    ).path!!
                )
                // Duplicates are detected by file name only, so two different files both named
                // report.pdf count as the same attachment.
                val existingNames = attachments.map { it.label }

                // With a null presenter this comparison is false, and the too-big branch then
                // shows nothing because its presenter?.let is skipped.
                if (presenter?.isSizeAllowed(file.length()) == true) {
                    // The extension is lowercased first, so PDF and pdf are checked alike.
                    if (presenter?.isValidExtension(file.extension.lowercase(Locale.getDefault())) == true) {
                        val fileBody = file.asRequestBody("*/*".toMediaTypeOrNull())
                        val part =
                            MultipartBody.Part.createFormData("file", file.name, fileBody)
                        // The multipart part is already built at this point, but it is only kept
                        // when the name is new.
                        if (!existingNames.contains(file.name)) {
                            this.attachments.add(
                                AttachmentBasePojo(
                                    filePath,
                                    "FILE",
                                    file.name,
                                    part,
                                    file,
                                    file.length()
                                )
                            )
                            // The new item is the last one, so with three attachments after the
                            // add it is inserted at index 2.
                            this.adapter?.notifyItemInserted(this.attachments.size - 1)
                        } else {
                            UserInterfaceUtil.showSnackbar(
                                context,
                                activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringWithArgs(
                                    context,
                                    R.string.alreadyExists,
                                    file.name
                                )
                            )
                        }
                    } else {
                        // The unsupported-file message includes the presenter's getMimeType text.
                        presenter?.let {
                            UserInterfaceUtil.showSnackbar(
                                context,
                                activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringWithArgs(
                                    context,
                                    R.string.fileUnsupported,
                                    it.getMimeType()
                                )
                            )
                        }
                    }
                } else {
                    presenter?.let {
                        // The presenter is told about the rejection before the short snackbar is
                        // shown.
                        it.onFileTooBig()
                        UserInterfaceUtil.showSnackbar(
                            context,
                            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            getStringForLocale(context, R.string.fileTooBig),
                            actionText = null, length = Snackbar.LENGTH_SHORT
                        )
                    }
                }
            }
        }

    /**
     * Removes the attachment at pos from the fragment's list and from the adapter, then notifies
     * the adapter; pos must be within 0 to size minus 1, or removeAt throws.
     */
    private inner class AttachmentRemover(private val fragment: ContactSupportFragment) :
        (Int) -> Unit {
        override fun invoke(pos: Int) {
            val removedData = fragment.attachments
            removedData.removeAt(pos)
            fragment.adapter?.removeItem(pos)
            fragment.adapter?.notifyItemRemoved(pos)

        }
    }

    /**
     * Maps the keys save, back and attach to click signals from the submit button, the back icon
     * and the upload card, and reads the views through binding at construction time.
     */
    private inner class ClickSignalMap(fragment: ContactSupportFragment) : HashMap<String, Signal<Any>?>() {
        init {
            this["save"] = ViewUtil.createClickSignal(fragment.binding?.btnSubmit)
            this["back"] = ViewUtil.createClickSignal(fragment.binding?.ivBackButton)
            this["attach"] =
                ViewUtil.createClickSignal(fragment.binding?.mcUpload)
        }
    }

    /**
     * Fills every label, hint and button text through getStringForLocale, so the screen follows
     * the app's chosen language rather than the system one.
     */
    override fun initialize() {
        binding?.apply {
            tvNavHead.text = getStringForLocale(context, R.string.apTutor)
            tvContactSupportText.text = getStringForLocale(context, R.string.contactSupportMessage)
            tvEmail.text = getStringForLocale(context, R.string.emailAddress)
            etMessage.hint = getStringForLocale(context, R.string.enterYourMessage)
            tvMessage.text = getStringForLocale(context, R.string.message)
            etEmail.hint = getStringForLocale(context, R.string.emailAddress)
            tvAssignmentFile.text = getStringForLocale(context, R.string.attachment)
            etURL.hint = getStringForLocale(context, R.string.enterUrlOrAttachFile)
            btnSubmit.text = getStringForLocale(context, R.string.submit)
        }
    }

    val attachmentCount: Int
        get() = attachments.size

    /**
     * A new ClickSignalMap, with new signals, is built on every read, so callers should read it
     * once.
     */
    val clickData: HashMap<String, Signal<Any>?>
        get() = ClickSignalMap(this)

    override fun setClickListeners(): Map<String, Signal<*>?> = clickData

    /**
     * Swaps the form and the progress bar and disables submit while loading; the message field is
     * cleared on every call, whether loading starts or ends.
     */
    fun setFormLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.nestedScrollView, !isLoading)
        ViewUtil.toggleView(binding?.progressBar, isLoading)
        binding?.btnSubmit?.isEnabled = !isLoading
        binding?.etMessage?.setText("")
    }

    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkConnected(context)

    /**
     * Does nothing until getValidationSignal has created the validator.
     */
    override fun validate() {
        validator?.validate(context?.getLanguageLocale())
    }

    /**
     * Shows the attachment-count limit snackbar with size formatted into the fileCountLimit text.
     */
    fun setAttachmentCount(size: Int) {
        UserInterfaceUtil.showSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
            getStringWithArgs(
                context,
                R.string.fileCountLimit,
                size
            ), actionText = null, length = Snackbar.LENGTH_SHORT
        )
    }

    /**
     * The success dialog is skipped when the fragment has no context.
     */
    override fun showSuccess(title: String?, message: String?) {
        context?.let {
            UserInterfaceUtil.showSuccessDialog(
                it,
                title,
                message,
                okayText = getStringForLocale(context, R.string.okay_),
            )
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    fun getLocalizedString(res: Int) = getStringForLocale(context, res)

    /**
     * This overload writes the size limit into the helper text under the attachments instead of
     * opening a dialog.
     */
    fun showError(size: String) {
        binding?.tvFileSizeHelper?.text = getStringWithArgs(context, R.string.fileSizeLimit, size)
    }

    /**
     * Lists the picked attachments; removing one drops it from the list and the adapter.
     */
    fun initializeRecyler() {
        // The adapter reports the tapped position, which is cast to Int before the remover runs.
        adapter = AttachmentSubmissionLinksAdapter(attachments) { position ->
            AttachmentRemover(this).invoke(position as Int)
        }
        binding?.rvAttachments?.adapter = adapter
    }

    override fun getStringResource(id: Int): String = getLocalizedString(id)

    /**
     * These view methods delegate to the presenter; when there is no presenter they fall back to
     * an empty string or false.
     */
    override fun getFileUrl(): String = presenter?.getFileUrl().orEmpty()

    override fun getMimeType(): String = presenter?.getMimeType().orEmpty()

    override fun isValidExtension(extension: String): Boolean = presenter?.isValidExtension(extension) == true

    override fun isSizeAllowed(size: Long): Boolean = presenter?.isSizeAllowed(size) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            fromLogin = requireArguments().getBoolean("FROM_LOGIN", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactSupportBinding.inflate(inflater, container, false)
        // A new presenter is created on each onCreateView, which replaces any earlier one.
        presenter = ContactSupportPresenter(this)
        presenter?.onCreate()
        return binding?.root
    }

    /**
     * Each call builds a new Validator and returns a new signal, and only the signal from the
     * latest call receives results. The email must be non-empty and well formed, and the message
     * must be non-empty.
     */
    override fun getValidationSignal(): Signal<Any> {
        val signal = Signal<Any>()
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig>() {
                init {
                    add(ValidationConfig(binding?.tilEmail, "email", NotEmpty(), Email()))
                    add(ValidationConfig(binding?.tilMessage, "message", NotEmpty()))
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    // Keys email and message carry the trimmed field text that is emitted to the
                    // signal's subscribers.
                    val payload = object : HashMap<String, Any>() {
                        init {
                            put("email", ViewUtil.getTrimmedText(binding?.tilEmail))
                            put("message", ViewUtil.getTrimmedText(binding?.tilMessage))
                        }
                    }
                    signal.emit(payload)
                }

                // A failed validation emits nothing, so subscribers only ever see valid payloads.
                override fun onValidationFailed() {}
            },
        )
        return signal
    }
}
