/*
 * Shows a bottom sheet that plays an assignments intro video with localized texts and a "do not
 * show next time" checkbox. The view is built in onCreateView, and onDialogCreated and
 * onDialogStarted both hook closeGracefully so the video's close action dismisses the sheet. On
 * dismiss, the checkbox state is saved in preferences under "TEACHER_ASSIGNMENT", and the inverse
 * value is sent through HomepagePopupUtil.updatePopupGuide. The coroutine job, the scope and
 * compositeSignal are released only when that update succeeds.
 */
package com.ixrodor.features.teacherDashboard.home.assignment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentTeacherDashboardAssignmentBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.bindVideoCloseAction
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.onDialogCreated
import com.ixrodor.utils.onDialogStarted
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class TeacherAssignmentFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    /**
     * Stays null until onCreateView runs; onDismiss reads it with !!, so dismissing before the
     * view exists throws.
     */
    var binding: FragmentTeacherDashboardAssignmentBinding? = null

    /**
     * Emits true each time the view is created.
     */
    val visibilitySignal = Signal<Boolean>()
    override val compositeSignal = CompositeSignal()

    /**
     * Parent job of scope; both are cancelled only in the popup-guide success callback.
     */
    private val job = Job()
    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    /**
     * The listener map reads binding when it is built, so it must be requested after onCreateView
     * to capture real views.
     */
    override fun onClickListeners() = TeacherAssignmentFragmentOnClickListeners(this)

    override fun closeGracefully() {
        binding?.mstVideoPlayer.bindVideoCloseAction { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the bottom-sheet theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentTeacherDashboardAssignmentBinding.inflate(inflater, container, false)

        // Starts the intro video as soon as the view is inflated.
        binding?.mstVideoPlayer?.play("mobile/pop-videos/Teachers/Grade%20Assignments.mp4".nepalAssetPathUrl)

        visibilitySignal.emit(true)
        onDialogCreated(dialog) {
            closeGracefully()
        }

        binding?.tvBottomTitle?.text = getStringForLocale(requireContext(), R.string.assignments)
        binding?.tvLearnFirstDescription?.text =
            getStringForLocale(
                requireContext(),
                R.string.parentAssignment
            )
        binding?.tvLearnSecondDescription?.text =
            getStringForLocale(
                requireContext(),
                R.string.parentAssignmentInfo
            )
        binding?.tvLearnShow?.text =
            getStringForLocale(
                requireContext(),
                R.string.doNotShowNextTime
            )
        binding?.btnClose?.text = getStringForLocale(requireContext(), R.string.close)

        // Tapping the label toggles the checkbox; if the checkbox or its state is null, it is set
        // to false.
        binding!!.tvLearnShow.setOnClickListener {
            binding?.cbLearnShow?.isChecked = binding?.cbLearnShow?.isChecked?.not() ?: false
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player with the view so playback does not outlive it.
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ticking the box stores true locally, but false is sent to the popup guide because the
        // map receives !isChecked.
        val isChecked = binding!!.cbLearnShow.isChecked
        PreferenceUtil.putBoolean(requireContext(), "TEACHER_ASSIGNMENT", isChecked)
        HomepagePopupUtil.updatePopupGuide(
            scope,
            NetworkUtil.isOnline(requireContext()),
            arrayListOf(
                HomepagePopupUtil.getMap(
                    "TEACHER_ASSIGNMENT",
                    !isChecked
                )
            ),
            false,
            onSuccess = {
                job.cancel()
                scope.cancel()
                compositeSignal.dispose()
            },
            onError = {},
            onNetworkError = {}
        )
    }

    override fun onStart() {
        super.onStart()
        // Re-hooks the close action on each start, in addition to the hook made in onCreateView.
        onDialogStarted(dialog) {
            closeGracefully()
        }
    }

}
