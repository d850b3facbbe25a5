/*
 * Shows a teacher-facing bottom-sheet popup that plays a test-paper video and records whether the
 * popup should appear again. onCreateView inflates the binding and sets up text, colours and back
 * handling, onViewCreated starts the video, and onPause and onResume release and restart it. Every
 * close path goes through closeGracefully, which stops the video before dismissing. On dismiss the
 * checkbox state is saved locally and sent through HomepagePopupUtil on coroutineScope.
 */
package com.ixrodor.features.dashboard.home.testYourself.testpaper

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentTestpaperTeacherPopUpBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.handleDialogBackPress
import com.ixrodor.utils.setupBottomSheetDialog
import com.ixrodor.utils.stopVideoAndClose
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.tintImageWithColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class TestpaperTeacherPopUpFragment : BottomSheetDialogFragment(),
    BottomDialog.DashboardItems {

    /**
     * Parent of coroutineScope, so cancelling it also cancels any work still running in that
     * scope.
     */
    val job = Job()
    /**
     * Uses the Main dispatcher, so the updatePopupGuide callbacks can touch UI state.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.Main + job
    )
    /**
     * Stays null until onCreateView runs, which is why most access goes through safe calls.
     */
    var binding: FragmentTestpaperTeacherPopUpBinding? = null
    /**
     * Set only by onPause, so onResume does not start a second playback right after onViewCreated
     * on first display.
     */
    private var playerReleased = false

    override val dataSignal = Signal<Boolean>()
    override val signals = CompositeSignal()

    /**
     * Used by both the back-press handler and the bottom-sheet setup; dismiss runs only after the
     * player is stopped, and it then triggers onDismiss.
     */
    override fun closeGracefully() {
        stopVideoAndClose(binding?.mstVideoPlayer) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTestpaperTeacherPopUpBinding.inflate(
            inflater,
            container,
            false
        )

        // Emits true each time the view is created, including after recreation.
        dataSignal.emit(true)

        handleDialogBackPress(dialog) { closeGracefully() }

        // Only Lite users on the Indonesia build get the purple icon tint and title colour.
        if (isIndonesiaBuild() && UserUtil.isLite == true) {
            binding?.ivBottomIcon?.let {
                it.tintImageWithColor(R.color.purple)
            }

            binding?.tvBottomTitle?.setTextColor(
                requireContext().resolveColor(R.color.purple)
            )
        }

        // Tapping this text checks cbMockPapers and dismisses. The saved preference still follows cbMockPapers.
        binding!!.tvLearnShow.setOnClickListener {
            binding?.cbMockPapers?.isChecked = true
            dismiss()
        }

        // The receiver is the nullable binding, so each assignment needs `this?.`.
        with(binding) {
            this?.tvBottomTitle?.text = requireContext().getStringForLocale(
                R.string.createTestPaper
            )

            this?.tvFirstDescription?.text = requireContext().getStringForLocale(
                R.string.teacherMockPaperDescription
            ).stripParagraphsToSpanned()

            this?.tvLearnShow?.text = requireContext().getStringForLocale(
                R.string.doNotShowNextTime
            )

            this?.btnClose?.text = requireContext().getStringForLocale(
                R.string.close
            )
        }

        return binding!!.root
    }

    /**
     * Releasing here frees the player whenever the popup leaves the foreground; the flag tells
     * onResume to start it again.
     */
    override fun onPause() {
        super.onPause()
        binding?.mstVideoPlayer?.release()
        playerReleased = true
    }

    override fun onResume() {
        super.onResume()
        if (playerReleased) {
            playerReleased = false
            binding?.mstVideoPlayer?.play(
                nepalAssetPathUrl(
                    "mobile/pop-videos/Teachers/Create%20Testpaper.mp4"
                )
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The `!!` requires that onCreateView has already inflated the binding before dismissal.
        val doNotShowAgain = binding!!.cbMockPapers.isChecked

        //add value to sharedPreference
        PreferenceUtil.putBoolean(
            requireContext(),
            "TESTPAPER_TEACHER",
            doNotShowAgain
        )

        // showPopup is the inverse of the checkbox, so a checked box sends false for
        // "TESTPAPER_TEACHER". Only success cancels the scope and clears signals, while error
        // callbacks do nothing.
        HomepagePopupUtil.updatePopupGuide(
            scope = coroutineScope,
            isNetworkAvailable = NetworkUtil.isNetworkAvailable(requireContext()),
            list = arrayListOf(HomepagePopupUtil.getMap(
                key = "TESTPAPER_TEACHER",
                showPopup = !doNotShowAgain
            )),
            showOnError = false,
            onSuccess = {
                job.cancel()
                coroutineScope.cancel()
                signals.clear()
            },
            onError = {
            },
            onNetworkError = {
            }
        )
    }

    /**
     * Runs on every start and passes closeGracefully as the bottom sheet's close action, so the
     * video is stopped there too.
     */
    override fun onStart() {
        super.onStart()
        setupBottomSheetDialog(dialog) {
            closeGracefully()
        }
    }

    /**
     * Starts playback for the first display; later restarts after a pause come from onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.mstVideoPlayer?.play(
            nepalAssetPathUrl(
                "mobile/pop-videos/Teachers/Create%20Testpaper.mp4"
            )
        )
    }
}
