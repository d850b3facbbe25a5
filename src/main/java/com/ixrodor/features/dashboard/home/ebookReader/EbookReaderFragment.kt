/*
 * Shows a bottom-sheet guide for the e-textbook reader that plays an intro video and has a "do not
 * show next time" checkbox. onCreateView binds the layout, emits readySignal, hooks the dialog to
 * closeGracefully and sets localized texts. onViewCreated starts the video. onPause releases the
 * player, and onResume starts it again once the player is null. onDismiss stores the checkbox
 * state and reports it through HomepagePopupUtil, whose first callback tears down the coroutine
 * scope and signals.
 */
package com.ixrodor.features.dashboard.home.ebookReader

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.databinding.FragmentEbookReaderBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.attachCloseAction
import com.ixrodor.utils.attachInitAction
import com.ixrodor.utils.attachStartAction
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class EbookReaderFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems, InitialString {

    var binding: FragmentEbookReaderBinding? = null
    val readySignal = Signal<Boolean>()
    override val signals: CompositeSignal = CompositeSignal()
    /**
     * Parent of scope, so cancelling it stops every coroutine launched in scope on the main
     * dispatcher.
     */
    val job = Job()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * onCreateView calls this and then overwrites both description texts, so the eTextBookReader
     * strings are the ones finally shown.
     */
    override fun initialize() {
        binding?.apply {
            tvEbookReaderFirstDescription.text =
                getStringForLocale(requireContext(), R.string.learnFirstInfo, null)
            tvEbookReaderSecondDescription.text =
                getStringForLocale(requireContext(), R.string.learnsSecondInfo, null)
            tvEbookReaderShow.text = getStringForLocale(requireContext(), R.string.doNotShowNextTime, null)
            btnClose.text = getStringForLocale(requireContext(), R.string.close, null)
        }
    }

    /**
     * The dismiss action is handed to attachCloseAction together with the player view rather than
     * called directly.
     */
    override fun closeGracefully() {
        attachCloseAction(binding?.mstVideoPlayer) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheet = inflater.inflate(R.layout.fragment_ebook_reader, container, false)
        this.binding = FragmentEbookReaderBinding.bind(sheet)
        // Emitted only after binding is assigned, so listeners may read binding.
        readySignal.emit(true)
        attachInitAction(dialog) {
            closeGracefully()
        }
        initialize()
        binding?.apply {
            // Tapping the label toggles the checkbox, so the text acts as part of the checkbox.
            tvEbookReaderShow.setOnClickListener {
                cbEbookReader.toggle()
            }
            tvBottomTitle.text = getStringForLocale(requireContext(), R.string.eTextBookReader, null)
            tvEbookReaderFirstDescription.text =
                getStringForLocale(requireContext(), R.string.eTextBookReaderInfo, null)
            tvEbookReaderSecondDescription.text =
                getStringForLocale(requireContext(), R.string.eTextBookReaderDescription, null)
        }
        // binding was assigned from the inflated sheet above, so it is non-null here.
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        binding?.mstVideoPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        // onPause released the player: playback starts again.
        if (binding?.mstVideoPlayer?.player == null)
            binding?.mstVideoPlayer?.play(nepalAssetPathUrl("mobile/pop-videos/Students/eTextbook%20reader.mp4"))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The state read at dismissal drives both the stored preference and the inverted flag sent
        // below. For example, checked gives KEY_EBOOK_GUIDE true locally and false in the map.
        val cbIsChecked = binding!!.cbEbookReader.isChecked
        PreferenceUtil.putBoolean(requireContext(), "KEY_EBOOK_GUIDE", cbIsChecked)
        // Only the first callback does work: it cancels job and scope and clears signals; the
        // other two are empty.
        HomepagePopupUtil.updatePopupGuide(scope,
            NetworkUtil.isConnected(requireContext()),
            arrayListOf(HomepagePopupUtil.getMap("KEY_EBOOK_GUIDE", !cbIsChecked)),
            false,
            {
                job.cancel()
                scope.cancel()
                signals.clear()
            }, {}, {})
    }

    override fun onStart() {
        super.onStart()
        // The dialog is handed closeGracefully here as well as in onCreateView's init action.
        attachStartAction(dialog) {
            closeGracefully()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts playback once the view exists; onResume only restarts it after onPause has
        // released the player.
        binding?.mstVideoPlayer?.play(nepalAssetPathUrl("mobile/pop-videos/Students/eTextbook%20reader.mp4"))
    }
}
