/*
 * Shows one classroom session's details: a title with type and repeat icons, the date range, a
 * status label, descriptions, attachments and, for external sessions, a join link. The session
 * lives in classroomSession, which comes from the constructor, from saved state under "CLASSROOM",
 * or from the SESSION and SIGNED_COOKIE arguments in setupViews. The fragment implements the view
 * side of SessionDetailsContract: onCreateView builds a SessionDetailsPresenter and starts it. The
 * view callbacks all read binding, so the binding is inflated before that start. The same session
 * object is passed on under "CLASSROOM" when opening the add-details screen.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrodor.databinding.FragmentSessionDetailsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.adapters.SessionAttachmentAdapter
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionAttachmentDetail
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.Session
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.AppUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.setTextWithIcons
import com.ixrodor.utils.signal.Signal
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * The default value gives the fragment a no-argument constructor, so the framework can recreate
 * it. After recreation this field is restored from the saved state, or filled from the SESSION
 * and SIGNED_COOKIE arguments.
 */
class SessionDetailsFragment(
    private var classroomSession: ClassroomSessionPojo? = null,
) : Fragment(), SessionDetailsContract.View {

    /**
     * Set in onCreateView and can be replaced through setPresenter; it is lateinit, so it must not
     * be read before onCreateView.
     */
    private lateinit var presenter: SessionDetailsContract.Presenter
    /**
     * Nullable, so every access goes through ?. and turns into a no-op when no view is inflated.
     */
    private var binding: FragmentSessionDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSessionDetailsBinding.inflate(inflater, container, false)
        // A session passed through the constructor takes priority; the saved copy is used only
        // when the field is still empty after recreation.
        if (classroomSession == null) {
            classroomSession = savedInstanceState?.getSerializableCompat<ClassroomSessionPojo>(
                "CLASSROOM",
                ClassroomSessionPojo::class.java,
            )
        }
        // Created after the binding and the session are in place, because starting the presenter
        // can lead to view callbacks that touch both.
        val sessionPresenter = SessionDetailsPresenter(this)
        presenter = sessionPresenter
        sessionPresenter.onResume()
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current session, including one built from arguments, so onCreateView can
        // restore it after recreation.
        outState.putSerializable("CLASSROOM", classroomSession)
    }

    override fun initialize() {
        binding?.apply {
            btnAdd.text = getStringForLocale(context, R.string.addDetails)
            btnJoin.text = getStringForLocale(context, R.string.joinSession)
            tvSessionHead.text = getStringForLocale(context, R.string.inclassSessionDetail)
        }
    }

    /**
     * Shows the back button, title and top divider and hides the bottom divider and the add
     * button; setupViews can later show the divider and button again for completed or external
     * sessions.
     */
    override fun hideNavigation() {
        binding?.apply {
            ViewUtil.toggleView(vBottomDiv, false)
            ViewUtil.toggleView(vTopDivider, true)
            ViewUtil.toggleView(ivBackButton, true)
            ViewUtil.toggleView(tvSessionHead, true)
            ViewUtil.toggleView(btnAdd, false)
        }
    }

    override fun setupViews() {
        val session = arguments?.getSerializableCompat<Session>(
            "SESSION",
            Session::class.java,
        )
        val argsCookie = arguments?.getSerializableCompat<AnnouncementSignedCookie>(
            "SIGNED_COOKIE",
            AnnouncementSignedCookie::class.java,
        )

        // The isNotNull call does not smart-cast, so session != null is also needed. Both the
        // session and the cookie must be present; otherwise the existing classroomSession is kept
        // unchanged.
        if (isNotNull(session) && session != null && argsCookie != null) {
            classroomSession = ClassroomSessionPojo(
                roomId = session.sessionId,
                name = session.name,
                id = session.id,
                description = session.description,
                startTime = session.startTime,
                endTime = session.endTime,
                isRecurring = session.isRecurring,
                sessionType = session.sessionType,
                hasRecording = session.hasRecording,
                hasAttendanceData = session.hasAttendanceData,
                sessionDescription = session.sessionDescription,
                sessionAttachmentDetails = session.sessionAttachmentDetails,
                externalUri = session.description,
                signedCookie = argsCookie,
            )
        }

        val startTime = classroomSession?.startTime
        val endTime = classroomSession?.endTime
        val timeZone = classroomSession?.timeZone
        val type = classroomSession?.sessionType
        // A missing recurring flag counts as not recurring, so no repeat icon is shown.
        val repeat = classroomSession?.isRecurring == true
        val name = classroomSession?.name
        val sessionDescription = classroomSession?.description
        val description = classroomSession?.sessionDescription
        val externalUri = classroomSession?.externalUri
        val sessionAttachmentDetails = classroomSession?.sessionAttachmentDetails
        val signedCookie = classroomSession?.signedCookie

        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.svMain, true)

        // All three flags compare against the current time. Example: start 10:00, end 11:00, now
        // 10:30 gives started = true and ended = false, and the end is after now, so the session
        // is in progress. At 11:30, ended is true and in progress is false.
        val isSessionEnded = Date()
            .after(InteractionDateTimeUtil.parseDate(endTime ?: ""))

        val isSessionStarted = Date()
            .after(InteractionDateTimeUtil.parseDate(startTime ?: ""))

        val isSessionIsInProgress = InteractionDateTimeUtil.parseDate(endTime ?: "").after(Date())

        // In progress needs both a start in the past and an end in the future.
        val isSessionInProgress =
            isSessionStarted && isSessionIsInProgress

        // Adds a type icon only for INCLASS or EXTERNAL and a repeat icon only when repeat is
        // true; other types get no type icon.
        context?.let {
            setTextWithIcons(
                it,
                name ?: "",
                binding?.tvSessionTitle,
                when (type) {
                    "INCLASS" -> R.drawable.ic_in_class
                    "EXTERNAL" -> R.drawable.ic_external_session
                    else -> {
                        null
                    }
                },
                when (repeat) {
                    true -> R.drawable.ic_repeat
                    false -> null
                },
            )
        }

        binding?.apply {
            tvSessionDate.text =
                InteractionDateTimeUtil.formatDateRange(startTime, endTime, timeZone)
            tvDescription.text = description
        }

        // Status labels are written in sequence: not started, then in progress, then completed.
        // The completed block runs last, so it wins if more than one condition holds.
        when (isSessionStarted) {
            false -> {
                binding?.tvSessionStatus?.text =
                    getStringForLocale(context, R.string.notStarted)
                binding?.tvSessionStatus?.setTextColor(
                    context.resolveColor(
                        R.color.gray700,
                    ),
                )
                binding?.tvSessionStatus?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(
                        context,
                        R.drawable.ic_not_started,
                    ),
                    null,
                    null,
                    null,
                )
            }

            true -> {}
        }

        when (isSessionInProgress) {
            true -> {
                binding?.tvSessionStatus?.text =
                    getStringForLocale(context, R.string.inProgress)
                binding?.tvSessionStatus?.setTextColor(
                    context.resolveColor(
                        R.color.orangeText,
                    ),
                )
                binding?.tvSessionStatus?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(
                        context,
                        R.drawable.ic_in_progress,
                    ),
                    null,
                    null,
                    null,
                )
            }

            false -> {}
        }

        // The join controls appear only for EXTERNAL sessions with a non-empty link that have not
        // started or are still running. Once a session has ended, the link stays hidden.
        if ((isSessionStarted == false || isSessionInProgress) && type == "EXTERNAL" && isNotNullOrEmpty(externalUri)) {
            ViewUtil.toggleView(binding?.mcExternalLink?.card, true)
            ViewUtil.toggleView(binding?.tvExternalLinkTitle, true)
            ViewUtil.toggleView(binding?.vBottomDiv, true)
            ViewUtil.toggleView(binding?.btnJoin, true)
            ViewUtil.toggleView(binding?.tvExternalLinkTitle, true)
            binding?.mcExternalLink?.attachmentText?.text = externalUri
        }

        when (isSessionEnded) {
            true -> {
                binding?.tvSessionStatus?.text =
                    getStringForLocale(context, R.string.sCompleted)
                binding?.tvSessionStatus?.setTextColor(
                    context.resolveColor(
                        R.color.success,
                    ),
                )
                binding?.tvSessionStatus?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(
                        context,
                        R.drawable.ic_session_completed,
                    ),
                    null,
                    null,
                    null,
                )

                // Only the stored role "Teacher" gets the add-details button, and only for
                // completed sessions.
                when (PreferenceUtil.getString(context, "ROLE")) {
                    "Teacher" -> {
                        ViewUtil.toggleView(binding?.vBottomDiv, true)
                        ViewUtil.toggleView(binding?.btnAdd, true)
                    }

                    else -> {}
                }
            }

            // When the session has not ended, both role branches leave the views as they are.
            false -> {
                when (PreferenceUtil.getString(context, "ROLE")) {
                    "Teacher" -> {}

                    else -> {}
                }
            }
        }

        // Here sessionDescription holds the session's description field and fills the "for
        // classes" rows. The description variable holds sessionDescription and fills the
        // description rows. Each pair of rows is hidden when its value is empty.
        if (sessionDescription.isNullOrEmpty()) {
            ViewUtil.toggleView(binding?.tvForClassesTitle, false)
            ViewUtil.toggleView(binding?.tvForClasses, false)
        }

        if (description.isNullOrEmpty()) {
            ViewUtil.toggleView(binding?.tvDescription, false)
            ViewUtil.toggleView(binding?.tvDescriptionTitle, false)
        }

        binding?.tvForClasses?.text = sessionDescription

        // Attachment views are only shown for a non-empty list; otherwise the RecyclerView keeps
        // its layout state and gets no adapter here.
        if (isNotEmptyList(sessionAttachmentDetails)) {
            ViewUtil.toggleView(binding?.rvAttachments, true)
            ViewUtil.toggleView(binding?.tvAttachmentsTitle, true)
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            binding?.rvAttachments?.layoutManager = layoutManager
            val attachmentsAdapter = sessionAttachmentDetails?.let { details ->
                val attachments = ArrayList<SessionAttachmentDetail>()
                // Entries with an empty file type are dropped. Example: three details, one with a
                // blank fileType, leave two items for the adapter.
                details.forEach {
                    if (isNotEmpty(it.fileType)) {
                        attachments.add(it)
                    }
                }
                // A missing signed cookie falls back to a default-constructed one, so the adapter
                // always receives a cookie object.
                SessionAttachmentAdapter(
                    requireActivity(),
                    signedCookie ?: AnnouncementSignedCookie(),
                    attachments,
                )
            }
            binding?.rvAttachments?.adapter = attachmentsAdapter
        }
    }

    /**
     * Returns a fresh map from action key to click signal for the join button, add button, back
     * button and external link card. If the binding is gone, each signal is created from a null
     * view.
     */
    override fun setClickListeners() = object : HashMap<String, Signal<Any>>() {
        init {
            put("join", ViewUtil.createClickSignal(binding?.btnJoin))
            put("add", ViewUtil.createClickSignal(binding?.btnAdd))
            put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
            put(
                "externalLink",
                ViewUtil.createClickSignal(binding?.mcExternalLink?.card),
            )
        }
    }

    override fun joinSession() {
        // Opens whatever text the link card currently shows. setupViews writes externalUri there
        // only when the join controls are shown.
        AppUtil.openFile(context, binding?.mcExternalLink?.attachmentText?.text.toString())
    }

    override fun addDetails() {
        findNavController().navigate(
            R.id.action_sessionDetailsFragment_to_addSessionDetailsFragment,
            Bundle().apply {
                // Passes the current session under the same "CLASSROOM" key that this screen uses
                // for saved state.
                putSerializable("CLASSROOM", classroomSession)
            },
        )
    }

    override fun showSuccess(title: String?, description: String?) {
        UserInterfaceUtil.showSuccessDialog(
            context,
            title,
            description,
        )
    }

    override fun showError(title: String?, description: String?) {
        // No error dialog is shown while a secondary dialog is already open, so only one dialog
        // appears at a time.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) UserInterfaceUtil.showErrorDialog(
            context,
            title,
            description,
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Gives the presenter the raw fragment arguments, the same ones setupViews reads for SESSION
     * and SIGNED_COOKIE.
     */
    override fun getBundle(): Bundle? = arguments

    /**
     * Resolves strings through the same locale-aware helper used for the button and heading texts.
     */
    override fun getStringResource(id: Int): String = getStringForLocale(context, id)

    override fun setPresenter(presenter: SessionDetailsContract.Presenter) {
        this.presenter = presenter
    }
}
