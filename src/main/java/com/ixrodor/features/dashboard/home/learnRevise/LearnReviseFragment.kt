/*
 * Shows the learn/revise introduction as a bottom sheet dialog with localized texts, a video and a
 * "do not show next time" checkbox. onCreateView inflates the binding and fills the texts,
 * onViewCreated starts the video, and onDestroyView releases the player. The video player's close
 * action is wired to dismiss from both dialog creation and onStart. On dismiss, the checkbox state
 * is saved and reported to the homepage popup guide, whose first callback then cancels the
 * coroutine scope and disposes the signals.
 */
package com.ixrodor.features.dashboard.home.learnRevise

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardLearnBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.runOnDialogCreated
import com.ixrodor.utils.runOnDialogStart
import com.ixrodor.utils.setPlayerCloseListener
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * LearnReviseFragment with initialise views and handling click operation
 */
class LearnReviseFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    var binding: FragmentDashboardLearnBinding? = null
    val visibleSignal = Signal<Boolean>()
    /**
     * Disposed only in the first callback handed to updatePopupGuide in onDismiss.
     */
    override val signals = CompositeSignal()
    private val job = Job()
    /**
     * Main-thread scope bound to job, passed to updatePopupGuide so its coroutine work can be
     * cancelled together with job once the guide update reports back.
     */
    private val scope = CoroutineScope(Dispatchers.Main + this.job)

    /**
     * Dismisses the dialog on the video player's close action.
     */
    override fun closeGracefully() {
        binding?.mstVideoPlayer.setPlayerCloseListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        binding = FragmentDashboardLearnBinding.inflate(inflater, container, false)

        // Tells visibleSignal subscribers the dialog is showing, once per view creation.
        visibleSignal.emit(true)
        // The close listener is registered here and again in onStart through runOnDialogStart.
        runOnDialogCreated(dialog) {
            closeGracefully()
        }

        binding?.ivBottomIcon?.let {
            // Comparing with true treats a null isLite as not lite, so only lite users get the
            // subject drawable; the tint is applied in every case.
            if (UserUtil.isLite == true) {
                loadResourceIntoView(
                    requireContext(),
                    R.drawable.ic_subject,
                    it,
                    false
                )
            }
            it.tintImageWithColor(R.color.secondary)
        }
        // Tapping the label toggles the "do not show next time" checkbox
        binding!!.tvLearnShow.setOnClickListener {
            binding?.cbLearnShow?.toggle()
        }

        binding?.tvBottomTitle?.text =
            getStringForLocale(requireContext(), R.string.learnRevise, null)
        // The first description has its paragraphs stripped into a Spanned, while the second is
        // parsed as HTML.
        binding?.tvLearnFirstDescription?.text = getStringForLocale(
            requireContext(),
            R.string.learnFirstInfo,
            null
        ).stripParagraphsToSpanned()
        binding?.tvLearnSecondDescription?.text = getStringForLocale(
            requireContext(),
            R.string.learnsSecondInfo,
            null
        ).fromHtmlString()
        binding?.tvLearnShow?.text = getStringForLocale(requireContext(), R.string.doNotShowNextTime, null)
        binding?.btnClose?.text = getStringForLocale(requireContext(), R.string.close, null)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        runOnDialogStart(dialog) {
            closeGracefully()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        binding?.mstVideoPlayer?.play(
            nepalAssetPathUrl("mobile/pop-videos/Students/learn%20-revise.mp4")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player together with the view so playback does not outlive it.
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A checked box means "do not show next time": it is stored as true under "LEARN", and the
        // guide receives the negation, so checked sends false and unchecked sends true.
        val isLearnReviseVisited = binding!!.cbLearnShow.isChecked
        PreferenceUtil.putBoolean(requireContext(), "LEARN", isLearnReviseVisited)
        HomepagePopupUtil.updatePopupGuide(
            scope,
            NetworkUtil.isConnected(requireContext()),
            arrayListOf(HomepagePopupUtil.getMap("LEARN", !isLearnReviseVisited)),
            false,
            {
                job.cancel()
                scope.cancel()
                signals.dispose()
            },
            {

            },
            {
            }
        )
    }

}
