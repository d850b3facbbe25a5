/*
 * Shows assignments information in a bottom sheet with an intro video, localized text and a "do
 * not show next time" checkbox. The player is released on pause and played again on resume when
 * its player is gone. Closing runs the player's close action before dismissing. On dismissal the
 * checkbox state is saved to preferences and sent through HomepagePopupUtil.updatePopupGuide,
 * whose first callback cancels the coroutine scope and disposes the signals.
 */
package com.ixrodor.features.dashboard.home.assignments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentDashboardAssignmentsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.attachCloseAction
import com.ixrodor.utils.attachCreateAction
import com.ixrodor.utils.attachStartAction
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class AssignmentsFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    /**
     * Receives true in onCreateView; no code here posts false.
     */
    val visibilitySignal = Signal<Boolean>()
    override val compositeSignal = CompositeSignal()
    /**
     * Parent job of the main-thread scope; both are cancelled only from the popup-guide callback
     * in onDismiss.
     */
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    /**
     * Assigned in onCreateView and not cleared here; the !! uses in onCreateView and onDismiss
     * rely on the view having been created first.
     */
    var binding: FragmentDashboardAssignmentsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardAssignmentsBinding.inflate(inflater, container, false)

        // Starts the intro video from the path resolved by nepalAssetPathUrl; onResume plays the
        // same path again.
        binding?.mstVideoPlayer?.play(
            ("mobile/pop-videos/Students" +
                    "/Assignments%20and%20contents.mp4").let { nepalAssetPathUrl(it) }
        )

        visibilitySignal.post(true)

        // closeGracefully is registered at creation, and onStart registers it again with
        // attachStartAction.
        attachCreateAction(dialog) { closeGracefully() }

        // Tapping the label toggles the checkbox, so the text behaves as part of the checkbox.
        binding!!.tvAssignmentShow.setOnClickListener {
            binding?.cbAssignmentShow?.toggle()
        }

        binding?.ivBottomIcon?.let {
            // The tint applies on every build, while the drawable is loaded only on global or
            // Nepal builds.
            it.tintImageWithColor(R.color.yellow)
//        loading image if in Global or Nepal
            if (isGlobalBuild() || isNepalBuild()) {
                loadResourceIntoView(requireContext(), R.drawable.ic_assignment_give, it, false)
            }
        }

        binding?.tvBottomTitle?.text =
            requireContext().getStringForLocale(R.string.getAndSubmitAssignments, null)
        binding?.tvAssignmentFirstDescription?.text =
            requireContext().getStringForLocale(R.string.assignmentsFirstInfo, null)
        binding?.tvAssignmentSecondDescription?.text =
            requireContext().getStringForLocale(R.string.assignmentsSecondInfo, null)
        binding?.tvAssignmentShow?.text =
            requireContext().getStringForLocale(R.string.doNotShowNextTime, null)
        binding?.btnClose?.text =
            requireContext().getStringForLocale(R.string.close, null)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        attachStartAction(dialog) { closeGracefully() }
    }

    override fun onClickListeners() = AssignmentsClickListeners(this)

    /**
     * dismiss runs only inside the player's close-action callback, so the sheet closes after the
     * player's close step.
     */
    override fun closeGracefully() {
        attachCloseAction(binding?.mstVideoPlayer) {
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume checks whether player is null to decide whether to restart playback.
        binding?.mstVideoPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        // onPause released the player: playback starts again.
        if (binding?.mstVideoPlayer?.player == null) binding?.mstVideoPlayer?.play(
            nepalAssetPathUrl("mobile/pop-videos/Students/Assignments%20and%20contents.mp4")
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A checked box means disabled. For example, checked stores true under "ASSIGNMENTS" and
        // sends false in the payload, while unchecked stores false and sends true.
        val isDisabled = binding!!.cbAssignmentShow.isChecked

        PreferenceUtil.putBoolean(requireContext(), "ASSIGNMENTS", isDisabled)

        val editPayload = arrayListOf(
            HomepagePopupUtil.getMap("ASSIGNMENTS", !isDisabled)
        )

        // Sends the single-entry payload along with the current network status. Only the first
        // callback does any work.
        HomepagePopupUtil.updatePopupGuide(
            scope,
            NetworkUtil.networkStatus(requireContext()),
            editPayload,
            false,
            {
                // Teardown waits for this callback, so the scope passed to updatePopupGuide is not
                // cancelled before that call can use it.
                job.cancel()
                scope.cancel()
                compositeSignal.dispose()
            },
            {},
            {}
        )
    }
}
