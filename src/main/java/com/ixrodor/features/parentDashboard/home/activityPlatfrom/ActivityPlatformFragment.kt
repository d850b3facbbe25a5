/*
 * Shows a bottom-sheet dialog that plays an "Activity on Platform" video, fills its texts through
 * getStringForLocale and offers a "do not show next time" checkbox. Closing always goes through
 * closeGracefully, which hands the video player to observeVideoPlayer with dismiss() as the
 * callback. On dismissal the checkbox state is saved locally under "ACTIVITY" and sent through
 * HomepagePopupUtil.updatePopupGuide. The coroutine scope and the composite signals live until
 * that call's first callback tears them down.
 */
package com.ixrodor.features.parentDashboard.home.activityPlatfrom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardActivityBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.buildAssetUrl
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.observeStart
import com.ixrodor.utils.observeVideoPlayer
import com.ixrodor.utils.observeViewCreated
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class ActivityPlatformFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {
    private var binding: FragmentDashboardActivityBinding? = null
    override val shownSignal = Signal<Boolean>()
    override val signals = CompositeSignal()
    /**
     * Parent job of scope, so completing or cancelling it in onDismiss ends any coroutine still
     * running in scope.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun closeGracefully() {
        // binding may be null here if the view was never created, so the player is passed as
        // nullable.
        observeVideoPlayer(binding?.mstVideoPlayer) { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardActivityBinding.inflate(inflater, container, false)
        // The video URL depends on the build: Indonesia builds use buildAssetUrl with the "indo"
        // file, others use nepalAssetPathUrl. The %20 sequences are URL-encoded spaces.
        binding?.mstVideoPlayer?.play(
            if (isIndonesiaBuild()) buildAssetUrl(
                "mobile/pop-videos/Parents/Activity%20on%20Platform%20indo.mp4"
            )
            else nepalAssetPathUrl("mobile/pop-videos/Parents/Activity%20on%20Platform.mp4")
        )
        // Emitted once the view is inflated and the video has been started.
        shownSignal.emit(true)
        observeViewCreated(dialog) { closeGracefully() }
        // Tapping the label toggles the "do not show" checkbox
        binding!!.tvClassroomShow.setOnClickListener { binding?.cbLearnShow?.toggle() }
        binding?.tvBottomTitle?.text =
            getStringForLocale(requireContext(), R.string.activityOnPlatform)
        binding?.tvActivityInClassroomInfo?.text =
            getStringForLocale(requireContext(), R.string.activityOnPlatformSecondInfo)
        binding?.tvClassroomShow?.text =
            getStringForLocale(requireContext(), R.string.doNotShowNextTime)
        binding?.btnClose?.text = getStringForLocale(requireContext(), R.string.close)
        return binding!!.root
    }

    override fun onClickListeners(): ActivityPlatformClickListeners {
        // Keys "close" and "openFullScreen" name the two click signals.
        return ActivityPlatformClickListeners(binding)
    }

    override fun onStart() {
        super.onStart()
        observeStart(dialog) {
            closeGracefully()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val checked = binding!!.cbLearnShow.isChecked
        // The preference stores the checked state, while the popup map gets its inverse. For
        // example, ticking the box stores true and sends false for "ACTIVITY".
        PreferenceUtil.putBoolean(requireContext(), "ACTIVITY", checked)
        HomepagePopupUtil.updatePopupGuide(
            scope,
            NetworkUtil.isNetworkAvailable(requireContext()),
            arrayListOf(HomepagePopupUtil.getMap("ACTIVITY", !checked)),
            false,
            {
                // Only the first of the three callbacks cleans up. It completes the job, cancels
                // the scope and clears signals, and the other two callbacks do nothing.
                job.complete()
                scope.cancel()
                signals.clear()
            }, {}, {}
        )
    }
}
