/*
 * Shows a read-only summary of an announcement prepared on an earlier screen and hands it to a
 * presenter for submission. onCreate reads the type, duration, classes, an optional item being
 * edited, and one of two payload objects from the fragment arguments. onCreateView inflates the
 * binding, creates the presenter and calls its onResume. The contract's view methods then drive
 * the screen: hideLoader fills the summary, onToggle shows or dismisses a progress dialog, and
 * showLoader forwards the stored payloads to presenter.submitAnnouncement.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrodor.databinding.FragmentTeacherSubmitAnnouncementBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.helper.adapters.AnnouncementConfirmAttachmentAdapter
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.signal.Signal
import java.util.Locale

class SubmitAnnouncementFragment : androidx.fragment.app.Fragment(), SubmitAnnouncementContract.View {
    /**
     * Renames the generated property setter so it does not clash on the JVM with the setPresenter
     * override below, which has the same signature.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: SubmitAnnouncementContract.Presenter
    /**
     * Assigned in onCreateView. Every use goes through a safe call, so view updates made before
     * inflation are skipped silently.
     */
    private var binding: FragmentTeacherSubmitAnnouncementBinding? = null
    lateinit var announcementType: String
    private lateinit var duration: String
    private lateinit var classes: String
    private var generalPojo: AnnouncementSubmitGeneralPojo? = null
    private var consentPojo: AnnouncementSubmitConsentPojo? = null
    private var editAnnouncement: TeacherAnnouncementItemPojo? = null
    private var dialog: AppCompatDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //data from previous screen
        announcementType = "${arguments?.getString("ANNOUNCEMENT_TYPE")}"
        duration = "${arguments?.getString("DURATION")}"
        classes = "${arguments?.getString("CLASSES")}"
        editAnnouncement = arguments?.getSerializableCompat(
            "ANNOUNCEMENT_EDIT",
            TeacherAnnouncementItemPojo::class.java
        )
        // Picks the payload class by checking whether the type contains the US-locale "general"
        // text, ignoring case. A type of "General Announcement" fills generalPojo; any other type
        // fills consentPojo, and the unused one stays null.
        if (
            announcementType.lowercase().contains(
                getStringForLocale(
                    context,
                    R.string.general,
                    Locale.US
                ).lowercase()
            )
        ) arguments?.let {
            generalPojo = it.getSerializableCompat(
                "ANNOUNCEMENT",
                AnnouncementSubmitGeneralPojo::class.java
            )
        }
        else arguments?.let {
            consentPojo = it.getSerializableCompat(
                "ANNOUNCEMENT",
                AnnouncementSubmitConsentPojo::class.java
            )
        }
    }

    /**
     * Init ui component here
     */

    override fun initialize() {
        binding?.tvAssignmentHead?.text =
            (getStringForLocale(context, R.string.announcementNew, null))
        binding?.tvAnnounceTitle?.text =
            (getStringForLocale(context, R.string.announceTitle, null))
        binding?.tvUserTypeLabel?.text =
            (getStringForLocale(context, R.string.userType, null))
        binding?.tvDurationLabel?.text =
            (getStringForLocale(context, R.string.duration, null))
        binding?.tvClassesLabel?.text =
            (getStringForLocale(context, R.string.classes, null))
        binding?.tvMessageLabel?.text =
            (getStringForLocale(context, R.string.message, null))
        binding?.tvPollLabel?.text =
            (getStringForLocale(context, R.string.pollOption, null))
        binding?.btnAnnounce?.text =
            (getStringForLocale(context, R.string.announce, null))
    }

    /**
     * Maps the keys "back" and "announce" to click signals on the back icon and the announce
     * button. If the binding is still null here, null views are passed in.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("announce", ViewUtil.createClickSignal(binding?.btnAnnounce))
            }
        }
    }

    override fun getLocalizedString(id: Int): String {
        return getStringForLocale(context, id, null)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun showForm() {
        // Returns to the form by navigating up one destination.
        findNavController().navigateUp()
    }

    override fun showLoader() {
        // Sends the lowercased English "general" marker together with the lowercased type, so the
        // presenter can choose between the two payloads; one of them is null.
        val type = getStringForLocale(
            context, R.string.general,
            Locale.ENGLISH
        ).lowercase()
        presenter.submitAnnouncement(type, announcementType.lowercase(), generalPojo, consentPojo, editAnnouncement)
    }

    override fun getStringResource(id: Int): String = getStringForLocale(requireContext(), id, null)

    fun showAttachments(attachmentList: List<TeacherAnnouncementFilePojo?>?) {
        // The list is nullable, so this relies on the isNotEmpty extension. For an empty or null
        // list the attachment list's visibility is left unchanged. Otherwise it is shown with a
        // row-direction flexbox layout.
        if (attachmentList.isNotEmpty()) {
            ViewUtil.toggleView(binding?.rvFileAttachment, true)
            val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            binding?.rvFileAttachment?.layoutManager = flexboxLayoutManager
            binding?.rvFileAttachment?.adapter = attachmentList?.let {
                AnnouncementConfirmAttachmentAdapter(
                    requireActivity(),
                    it
                )
            }
        }
    }

    override fun onToggle(show: Boolean) {
        if (show) {
            // An edit item that has an announcement id means the dialog reads "updating";
            // otherwise it reads "announcing".
            val message = if (editAnnouncement?.announcementId.isPresent()) {
                R.string.updating
            } else {
                R.string.announcing
            }
            val changeMessage = getStringForLocale(
                context,
                message,
                null
            )
            // Only the dialog part of the returned pair is kept, so the hide branch can dismiss
            // it. Showing twice without hiding replaces the stored reference.
            dialog = UserInterfaceUtil.runProgressDialogDefaults(
                context,
                getStringForLocale(context, R.string.announcement, null),
                changeMessage
            )?.first
        } else {
            dialog?.dismiss()
        }
    }

    override fun hideLoader() {
        // In edit mode the heading switches to the edit title. Everything below runs in both
        // modes.
        if (editAnnouncement.isPresent()) binding?.tvAssignmentHead?.text =
            (getStringForLocale(context, R.string.announcementEdit, null))
        // Stays empty when the payload has no receiver list.
        var receiver = ""
        val message: String
        if (
            announcementType.lowercase().contains(
                getStringForLocale(
                    context,
                    R.string.general,
                    Locale.US
                ).lowercase()
            )
        ) {
            showAttachments(generalPojo?.announcementFile)
            generalPojo?.announcementReceivers?.let {
                receiver = it.joinToString(", ")
            }
            message = "${generalPojo?.message}"
        } else {
            showAttachments(consentPojo?.announcementFile)
            consentPojo?.announcementReceivers?.let {
                receiver = it.joinToString(", ")
            }
            message = "${consentPojo?.message}"
            ViewUtil.toggleView(binding?.tvPollLabel, true)
            ViewUtil.toggleView(binding?.llPollContainer, true)
            // The first two poll options are always written. The third and fourth rows appear only
            // when the list size is exactly 4 or 3. For example, with 3 options only cbOptionThree
            // and the extra container are shown, and option four keeps its layout default.
            binding?.cbOptionOne?.text = "${consentPojo?.consentOption?.get(0)}"
            binding?.cbOptionTwo?.text = "${consentPojo?.consentOption?.get(1)}"
            val noOpt = consentPojo?.consentOption?.size
            if (noOpt == 4 ) {
                binding?.cbOptionThree?.text = "${consentPojo?.consentOption?.get(2)}"
                binding?.cbOptionFour?.text = "${consentPojo?.consentOption?.get(3)}"
                ViewUtil.toggleView(binding?.cbOptionThree, true)
                ViewUtil.toggleView(binding?.cbOptionFour, true)
                ViewUtil.toggleView(binding?.additionalPollContainer, true)
            }
            if (noOpt == 3) {
                binding?.cbOptionThree?.text = "${consentPojo?.consentOption?.get(2)}"
                ViewUtil.toggleView(binding?.cbOptionThree, true)
                ViewUtil.toggleView(binding?.additionalPollContainer, true)
            }
        }
        binding?.tvUserTypeInfo?.text = receiver
        // The message is wrapped in the quotedMessage template; a null message shows as "null".
        // The non-null assertion throws if the fragment is detached.
        binding?.tvMessageInfo?.text =
            getStringForLocale(
                context!!,
                R.string.quotedMessage,
                null
            ).fillPlaceholders(listOf(message))
        binding?.tvDurationInfo?.text = duration
        // An empty class string shows the "all classes" label. Otherwise "A,B" is displayed as "A,
        // B".
        binding?.tvClassesInfo?.text = if (classes.isEmpty()) getStringForLocale(
            context,
            R.string.allClasses,
            null
        ) else {
            classes.replace(",", ", ")
        }
    }

    override fun showSuccess(title: String?, msg: String?) {
        UserInterfaceUtil.showSuccessDialog(context, title, msg)
    }

    override fun setSubmitEnabled(enable: Boolean) {
        ViewUtil.toggleView(binding?.btnAnnounce, true)

    }

    override fun showError(title: String?, msg: String?) {
        // The error dialog is skipped while another secondary dialog is showing, so dialogs do not
        // stack.
        if (!UserInterfaceUtil.isSecondaryDialogShowing())
            UserInterfaceUtil.showErrorDialog(context, title, msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeacherSubmitAnnouncementBinding.inflate(
            inflater,
            container,
            false
        )
        // A new presenter is created on every view creation, replacing any presenter injected
        // through setPresenter. onResume is called only after the binding exists, so its view
        // updates have somewhere to land.
        presenter = SubmitAnnouncementPresenter(this)
        presenter.onResume()

        return binding!!.root
    }

    override fun setPresenter(presenter: SubmitAnnouncementContract.Presenter) {
        this.presenter = presenter
    }

    override fun showEmptyState() {
        // Pops back to the announcement list screen and keeps that screen on the stack, since
        // inclusive is false.
        findNavController().popBackStack(R.id.teacherAnnouncementFragment, false)
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown. This throws if
        // onCreateView never ran, because presenter is lateinit.
        presenter.onDestroy()
        super.onDestroy()
    }
}
