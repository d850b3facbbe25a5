/*
 * Shows a bottom-sheet popup that plays a mock-paper video, fills its labels with locale-specific
 * strings and offers a "do not show next time" checkbox. onCreateView inflates the binding that
 * every other member reads, and onViewCreated then starts the video. Observers registered on the
 * dialog call closeGracefully, which hands dismiss() to the player's video-end hook. Dismissing
 * saves the checkbox state and reports it to the popup guide, whose success callback shuts down
 * the fragment's coroutine scope. OnClickListeners turns the close and full-screen buttons into
 * click signals, so it needs a fragment whose view is already created.
 */
package com.ixrodor.features.dashboard.home.testYourself.testpaper

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentTestpaperPopUpBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.observeLifecycle
import com.ixrodor.utils.observeStart
import com.ixrodor.utils.observeVideoEnd
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.util.HashMap

class TestpaperPopUpFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    var binding: FragmentTestpaperPopUpBinding? = null

    /**
     * Emits true each time onCreateView builds the view.
     */
    val visibilitySignal = Signal<Boolean>()
    override val signals = CompositeSignal()

    private val job = Job()
    /**
     * Runs on the main thread under job; it is cancelled only from the popup-guide success
     * callback in onDismiss.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun closeGracefully() {
        binding?.mstVideoPlayer.observeVideoEnd {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.mstVideoPlayer?.play(nepalAssetPathUrl("mobile/pop-videos/Students/mockpaper.mp4"))
        }
    }

    override fun onDestroy() {
        super<BottomSheetDialogFragment>.onDestroy()
        // Releases the player after the base teardown; binding itself is never cleared.
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super<BottomSheetDialogFragment>.onDismiss(dialog)
        // Throws if the view was never created, since binding is only set in onCreateView.
        binding!!.let { binding ->
            val state = binding.cbMockPapers.isChecked
            PreferenceUtil.putBoolean(requireContext(), "TESTPAPER_STUDENT", state)

            // The guide gets the inverse of the checkbox, so a checked box (opt out) is sent as
            // false and an unchecked box as true.
            HomepagePopupUtil.updatePopupGuide(scope = scope,
                isNetworkAvailable = NetworkUtil.isNetworkAvailable(requireContext()),
                list = arrayListOf(HomepagePopupUtil.getMap("TESTPAPER_STUDENT", !state)),
                showOnError = false,
                onSuccess = {
                    job.complete()
                    scope.cancel()
                    signals.clear()
                },
                onError = { message -> },
                onNetworkError = {})
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestpaperPopUpBinding.inflate(inflater, container, false)
        visibilitySignal.emit(true)

        // This and the observer in onStart both route to closeGracefully, so the dismiss hook can
        // be registered more than once.
        dialog.observeLifecycle { closeGracefully() }

        setupImage()

        binding!!.let {
            // Tapping the label toggles the checkbox, for example unchecked to checked, so the
            // text row acts as part of the checkbox.
            it.tvLearnShow.setOnClickListener {
                binding!!.cbMockPapers.apply {
                    isChecked = !isChecked
                }
            }
        }
        // Each view is nullable, so a view missing from a layout variant is skipped rather than
        // crashing.
        binding?.let { binding ->
            binding.tvBottomTitle?.let { tv ->
                tv.text = getStringForLocale(requireContext(), R.string.mockPapers, null)
            }
            binding.tvFirstDescription?.let { tv ->
                tv.text = getStringForLocale(
                    requireContext(), R.string.studentMockPaperDescription, null
                ).stripParagraphsToSpanned()
            }
            binding.tvLearnShow?.let { tv ->
                tv.text = getStringForLocale(requireContext(), R.string.doNotShowNextTime, null)
            }

            binding.btnClose?.let { button ->
                button.text = getStringForLocale(requireContext(), R.string.close, null)
            }
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog.observeStart { closeGracefully() }
    }

    private fun setupImage() {
        binding?.let {
            it.ivBottomIcon?.run {
                // Loads ic_subject only when isLite is exactly true; a null or false flag keeps
                // the layout's own image, and the tint applies either way.
                if (UserUtil.isLite == true) loadResourceIntoView(
                    requireContext(), R.drawable.ic_subject, this, false
                )
                tintImageWithColor(R.color.secondary)
            }
        }
    }
}

/**
 * Keys are "close" and "openFullScreen"; if binding is still null, each signal is created from a
 * null view.
 */
class OnClickListeners(fragment: TestpaperPopUpFragment) : HashMap<String, Signal<*>>() {
    init {
        with(fragment) {
            put(
                "close", ViewUtil.createClickSignal(
                    binding?.btnClose
                )
            )
            put(
                "openFullScreen", ViewUtil.createClickSignal(
                    binding?.mstVideoPlayer?.findViewById<View>(
                        R.id.ibLearnFullScreen
                    )
                )
            )
        }
    }
}
