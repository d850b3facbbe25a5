/*
 * Shows a bottom sheet that plays an intro video about classroom activity, with a "do not show
 * next time" checkbox and a close button. onCreateView binds the layout and starts the video,
 * whose asset path depends on isIndonesiaBuild. It then dispatches readySignal and sets localized
 * texts. onClickListeners exposes the close and fullscreen clicks as signals. On dismiss the
 * checkbox choice is saved locally and sent through HomepagePopupUtil, and the coroutine scope and
 * signals are torn down in that call's first callback.
 */
package com.ixrodor.features.parentDashboard.home.activityPlatfrom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardActivityClassroomBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.attachPlayerCloseAction
import com.ixrodor.utils.buildAssetUrl
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.runDialogSetup
import com.ixrodor.utils.runDialogStart
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class ActivityClassroomFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {
    /**
     * Set in onCreateView; later methods use it with !!, so they rely on the view having been
     * created.
     */
    var binding: FragmentDashboardActivityClassroomBinding? = null
    /**
     * Emits true once the video has been started, before the click handler and texts are set.
     */
    val readySignal = Signal<Boolean>()
    override val signals = CompositeSignal()

    private val job = Job()
    /**
     * Runs on the main thread and is cancelled through job in the dismiss cleanup.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Step 1:
     * Function for close button
     */
    override fun closeGracefully() = attachPlayerCloseAction(binding?.mstVideoPlayer) { dismiss() }

    /**
     * Builds a new map of click signals from the current binding on each call.
     */
    override fun onClickListeners() = ActivityClassroomOnClickListeners(this)

    /**
     * Step 2:
     * Override life cycle, onCreate()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    /**
     * Step 3:
     * Override life cycle, onCreateView()
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard_activity_classroom, container, false)

        binding = FragmentDashboardActivityClassroomBinding.bind(view)

        /**
         * Step 3.1
         * Play the intro video
         */
        binding?.mstVideoPlayer?.play(
            if (isIndonesiaBuild()) buildAssetUrl("mobile/pop-videos/Parents/Activity%20on%20Classroom%20indo.mp4") else
                nepalAssetPathUrl("mobile/pop-videos/Parents/Activity%20on%20classroom.mp4"))
        readySignal.dispatch(true)

        // Gives the shared dialog setup closeGracefully as its close action, which passes the
        // player and dismiss to attachPlayerCloseAction.
        runDialogSetup(dialog) { closeGracefully() }

        /**
         * Step 3.2
         * Set On Click Listener for view
         */
        val clickListeners = binding!!
        // Tapping the label also toggles the checkbox, so either control changes the saved choice.
        clickListeners.tvClassroomShow.setOnClickListener {
            binding?.cbLearnShow?.toggle()
        }

        /**
         * Step 3.3
         * Set UI binding
         */

        if (isIndonesiaBuild()) {
            binding?.tvBottomTitle?.setTextColor(requireContext().resolveColor(R.color.accent))
            binding?.ivBottomIcon?.setColorFilter(requireContext().resolveColor(R.color.accent))
        }

        binding?.tvBottomTitle?.setText(getStringForLocale(requireContext(), R.string.activityInClassroom))
        binding?.tvActivityInClassroomInfo?.setText(getStringForLocale(requireContext(), R.string.activityInClassroomSecondInfo))
        binding?.tvClassroomShow?.setText(getStringForLocale(requireContext(), R.string.doNotShowNextTime))
        binding?.btnClose?.setText(getStringForLocale(requireContext(), R.string.close))

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video player when the fragment is destroyed; the safe calls skip this if
        // binding is null.
        binding?.mstVideoPlayer?.release()
    }

    /**
     * Step 5:
     * Override the onDismiss method.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding!!.run {
            // The checked state is stored under "CLASSROOM" unchanged, while the popup guide
            // receives its negation: a checked box gives true locally and false in the map.
            val cbShowAgain = cbLearnShow.isChecked
            PreferenceUtil.putBoolean(
                requireContext(),
                "CLASSROOM",
                cbShowAgain
            )
            // Sends the update with the current network availability and false as the fourth
            // argument. Only the first callback does work: it cancels the job and scope and
            // disposes the signals.
            HomepagePopupUtil.updatePopupGuide(
                scope,
                NetworkUtil.isNetworkAvailable(requireContext()),
                arrayListOf(HomepagePopupUtil.getMap("CLASSROOM", !cbShowAgain)), false, {
                    job.cancel()
                    scope.cancel()
                    signals.dispose()
                }, { }, { })
        }
    }

    /**
     * Step 6:
     * Override the onStart method.
     */
    override fun onStart() {
        super.onStart()
        // Passes closeGracefully to the dialog start handling as well.
        runDialogStart(dialog, ::closeGracefully)
    }

}
