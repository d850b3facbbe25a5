/*
 * Drives the contact-support screen. onCreate wires the fragment's save, back and attach click
 * signals, fills in a disabled email field from preferences, and loads the upload limit and
 * allowed types that later checks read. A save click runs the fragment's validation, and its
 * signal builds a SupportEmailDAO from the message text and passes it to sendSupportEmail. That
 * method shows a loading state, runs the model request on the main-thread scope, and clears
 * loading on success, on error, or when there is no network. The extension, size and type queries
 * all read uploadLimit, so before onCreate runs they return false or an empty string, and they
 * allow only sizes of zero or below.
 */
package com.ixrodor.features.dashboard.more.contactSupport

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.more.contactSupport.helper.SupportEmailDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactSupportPresenter(
    private val view: ContactSupportFragment
) : ContactSupportContract.Presenter {
    private val model = ContactSupportModel()
    private val signals = CompositeSignal()
    /**
     * Job plus Dispatchers.Main means coroutines launched here resume on the main thread, so they
     * can update the view directly.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Stays null until onCreate queries it, and each limit check below treats null as no
     * allowance.
     */
    private var uploadLimit: FileUploadLimitPojo? = null
    private var allowedTypes: ArrayList<String>? = null

    override fun onCreate() {
        val clickListeners = view.setClickListeners()
        // Each listener is looked up by key, and a missing key is skipped through ?. so that
        // button gets no handler.
        clickListeners["save"]?.apply {
            val saveSignal = this
            saveSignal.subscribe { view.validate() }
            signals.add(saveSignal)
        }
        clickListeners["back"]?.apply {
            val backSignal = this
            backSignal.subscribe {
                // Opened from login, the screen runs in its own activity, so that activity is
                // finished; the cast throws if the context is another type. Otherwise the
                // navigation back stack is popped.
                if (view.fromLogin) {
                    val activity = view.requireContext() as ContactSupportActivity
                    activity.finish()
                } else {
                    view.findNavController().navigateUp()
                }
            }
            signals.add(backSignal)
        }
        clickListeners["attach"]?.apply {
            val attachSignal = this
            attachSignal.subscribe {
                // If the delegate check on uploadLimit and the current count passes, the view's
                // count is set to the configured limit, or 1 if it has none; otherwise a document
                // picker opens.
                if (UploadLimitDelegates.isWithinAssignmentTeacherLimit(uploadLimit, view.attachmentCount))
                    view.setAttachmentCount(
                        uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit
                            ?: 1
                    )
                else {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        type = "*/*"
                    }

                    val intentChooser = Intent.createChooser(
                        intent,
                        getStringForLocale(view.requireContext(), R.string.selectFile)
                    )
                    view.filePickerLauncher.launch(intentChooser)
                }
            }
            signals.add(attachSignal)
        }

        view.initialize()
        // Filled in with the address stored under "EMAIL", and the field is disabled just below so
        // it can't be edited.
        view.binding?.etEmail?.setText(PreferenceUtil.getString(view.requireContext(), "EMAIL"))

        view.binding?.tilEmail?.apply {
            isEnabled = false
            setBackgroundColor(resolveColor(view.requireContext(), R.color.disabledBackground))
        }
        view.initializeRecyler()

        val validationSignal = view.getValidationSignal()
        validationSignal.subscribe {
            val details = SupportEmailDAO(view.binding?.etMessage?.text.toString())
            // The request goes through the presenter the fragment holds
            view.presenter?.sendSupportEmail(details)
        }
        signals.add(validationSignal)
        uploadLimit =
            UploadLimitDelegates.queryFileUploadLimit()
        // Derived from uploadLimit, so it must run after the query above.
        allowedTypes = UploadLimitDelegates.getAssignmentTeacherUploadTypes(uploadLimit)
        view.showError(getFileUrl())
    }

    fun sendSupportEmail(details: SupportEmailDAO) {
        // Loading is switched on first; the success, error and offline branches each switch it off
        // before showing their dialog.
        view.setFormLoading(true)
        if (view.isNetworkAvailable()) {
            scope.launch {
                when (model.updateEmail(dao = details)) {
                    is Result.Success -> {
                        view.setFormLoading(false)
                        view.showSuccess(
                            view.getString(R.string.ticketSubmittedMessage),
                            view.getString(R.string.ticketSubmitted)
                        )
                    }
                    is Result.Error -> {
                        view.setFormLoading(false)
                        view.showErrorDialog()
                    }
                    else -> {}
                }
            }
        } else {
            view.setFormLoading(false)
            view.showErrorDialog(view.getString(R.string.network_error_body))
        }
    }

    /**
     * A picked file over the size limit is dropped; the fragment tells the user.
     */
    fun onFileTooBig() {}

    override fun getFileUrl(): String {
        return uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit
            ?: ""
    }


    override fun isValidExtension(extension: String): Boolean {
        // Stored types carry a leading dot, so "pdf" is looked up as ".pdf". The match is
        // case-sensitive, and a null list gives false.
        return allowedTypes?.contains(".$extension") ?: false
    }

    override fun isSizeAllowed(size: Long): Boolean {
        // The limit in bytes is inclusive. With a limit of 5000, a size of 5000 passes and 5001
        // fails; with no limit, only sizes up to 0 pass.
        return size <= (uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte
            ?: 0)
    }

    override fun getMimeType(): String {
        val sizeLimit = uploadLimit?.assignmentAttachmentTeacherFileSizeLimit
        val fileTypes =
            sizeLimit?.allowedUploadFileType?.toList()
                ?: return ""
        val imageTypes =
            sizeLimit?.allowedUploadImageType?.toList()
                ?: emptyList()
        // Image types first, then file types, without duplicates
        return (imageTypes + fileTypes).distinct().map { it.value ?: "" }.joinToString()
    }
}
