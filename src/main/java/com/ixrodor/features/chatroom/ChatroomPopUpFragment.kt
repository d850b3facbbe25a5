/*
 * Shows a bottom sheet that introduces teachers to text chat, with a video, localized texts, a "do
 * not show next time" checkbox and a guide download link. onCreateView inflates the binding, fills
 * the texts and wires ChatroomClickListener, and onViewCreated then configures the video player.
 * On dismissal the checkbox state is saved locally, and its inverse is sent through
 * HomepagePopupUtil.updatePopupGuide on the fragment's own coroutine scope. The click listener
 * classes read binding, so they must only be used after inflation.
 */
package com.ixrodor.features.chatroom

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentChatroomPopUpBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.handleDialogClose
import com.ixrodor.utils.handleDialogStartClose
import com.ixrodor.utils.handleVideoClose
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class ChatroomPopUpFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    /**
     * Set in onCreateView and read with !! by ChatroomClickListener and onDismiss, so those must
     * only run after inflation; nothing here clears it.
     */
    var binding: FragmentChatroomPopUpBinding? = null
    /**
     * Emits true each time the view is created; nothing in this class emits false.
     */
    val visibilitySignal = Signal<Boolean>()
    private val disposables = CompositeSignal()

    /**
     * Parent job of scope; it is completed only in the onSuccess callback of the sync that runs on
     * dismissal.
     */
    private val job = Job()
    private val scope: CoroutineScope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    /**
     * Starting in STATE_EXPANDED shows the whole sheet at once instead of a collapsed part.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog runs, so the theme passed to BottomSheetDialog there is
        // AppBottomSheetDialogTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatroomPopUpBinding.inflate(inflater, container, false)
        visibilitySignal.emit(true)

        // Both this and onStart pass attachVideoCloseListener to the dialog helpers, so the video
        // close handling is hooked up from either path.
        handleDialogClose(dialog) {
            attachVideoCloseListener()
        }
        with(binding!!) {
            tvChatroomShow.setOnClickListener(ChatroomClickListener(this@ChatroomPopUpFragment, DEFAULT_CODE))
            // Any mode other than DEFAULT_CODE makes the listener download the teacher guide, so 1
            // just selects that branch.
            tvDownloadGuide?.setOnClickListener(ChatroomClickListener(this@ChatroomPopUpFragment, 1))
            tvBottomTitle?.text = getStringForLocale(requireContext(), R.string.engageInTextChat, null)
            tvDownloadGuide?.text = Html.fromHtml(getStringForLocale(requireContext(), R.string.clickHereToDownloadGuide, null))
            tvActivityInChatroomInfo?.text = getStringForLocale(requireContext(), R.string.teacherChatroomDescription, null).stripParagraphsToSpanned()
            tvChatroomShow?.text = getStringForLocale(requireContext(), R.string.doNotShowNextTime, null)
            btnClose?.text = getStringForLocale(requireContext(), R.string.close, null)
        }

        return binding!!.root
    }

    /**
     * The sheet's click signals; the views must already be inflated.
     */
    override fun onClickListeners() = ChatroomPopUpFragmentOnClickListeners(this)

    /**
     * Passes the player to handleVideoClose, or null when binding is null, with dismiss() as the
     * callback.
     */
    fun attachVideoCloseListener() {
        handleVideoClose(binding?.mstVideoPlayer) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        handleDialogStartClose(dialog) {
            attachVideoCloseListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.mstVideoPlayer?.apply {
            val teacherVideoUrl = nepalAssetPathUrl("mobile/pop-videos/Teachers/Engage%20in%20Text-Chat%20with%20Students.mp4")
            configureVideoPlayer(teacherVideoUrl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the fragment is destroyed; the safe calls skip this if no view
        // was inflated.
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: a checked box stores true under "EnagageTextChat", and the list sent below
        // holds false for the same key.
        val alertChatroom = binding!!.cbChatroomShow.isChecked
        PreferenceUtil.putBoolean(requireContext(), "EnagageTextChat", alertChatroom)
        // The job, scope and disposables are torn down only in onSuccess; the error and network
        // callbacks do nothing, and showOnError is false.
        HomepagePopupUtil.updatePopupGuide(
            scope = scope,
            isNetworkAvailable = NetworkUtil.isNetworkAvailable(requireContext()),
            list = listOf(
                HomepagePopupUtil.getMap("EnagageTextChat", !alertChatroom),
            ),
            showOnError = false,
            onSuccess = {
                job.complete()
                scope.cancel(null)
                disposables.dispose()
            },
            onError = { _: String? -> },
            onNetworkError = {}
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
