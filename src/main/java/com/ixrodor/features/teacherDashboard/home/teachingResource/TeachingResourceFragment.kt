/*
 * Shows a bottom sheet that plays an intro video, fills its texts from locale strings and offers a
 * "do not show next time" checkbox. onCreateView sets the shared binding, which the label click
 * handler and onDismiss later read. Dismissing saves the checkbox state locally and sends the
 * opposite value to the popup guide through a Main-thread scope. That scope and the composite
 * signals are torn down only when the update succeeds. closeGracefully holds the dismiss until the
 * video player is ready.
 */
package com.ixrodor.features.teacherDashboard.home.teachingResource

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentTeacherTeachingResourcesBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.runWhenDialogReady
import com.ixrodor.utils.runWhenDialogStarted
import com.ixrodor.utils.runWhenReady
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Bottom sheet introducing the teaching resources with a short video; the user can opt out of
 * seeing it again.
 */
class TeachingResourceFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    /**
     * Null until onCreateView runs, yet the label click handler and onDismiss read it with !!, so
     * both expect the view to have been created.
     */
    var binding: FragmentTeacherTeachingResourcesBinding? = null

    val visibilitySignal = Signal<Boolean>()

    override val signals = CompositeSignal()
    /**
     * Parent job of the Main-dispatched scope below. It is cancelled only from the popup guide
     * update's onSuccess callback.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_teacher_teaching_resources, container, false)

        val bind = FragmentTeacherTeachingResourcesBinding.bind(rootView)
        binding = bind
        bind.mstVideoPlayer.play(
            nepalAssetPathUrl("mobile/pop-videos/Teachers/Review%20Learning%20Resources.mp4")
        )
        // Emits true once per view creation. No matching false is emitted here.
        visibilitySignal.emit(true)

        // Hands closeGracefully to runWhenDialogReady for this dialog. onStart registers the same
        // action through runWhenDialogStarted.
        runWhenDialogReady(dialog) {
            closeGracefully()
        }

        bind.tvBottomTitle.text =
            requireContext().getStringForLocale(R.string.teachingResources, null)
        bind.tvLearnFirstDescription.text =
            requireContext().getStringForLocale(R.string.parentTeachingResource, null)
        bind.tvLearnSecondDescription.text =
            requireContext().getStringForLocale(R.string.parentTeachingResourceInfo, null)

        bind.tvLearnShow.text =
            requireContext().getStringForLocale(R.string.doNotShowNextTime, null)
        bind.btnClose.text = requireContext().getStringForLocale(R.string.close, null)
        bind.tvBottomTitle.text =
            requireContext().getStringForLocale(R.string.teachingResources, null)
        // Tapping the label toggles the "do not show again" checkbox
        bind.tvLearnShow.setOnClickListener {
            binding!!.cbLearnShow.isChecked = !binding!!.cbLearnShow.isChecked
        }

        tintImageWithColor(
            bind.ivBottomIcon,
            R.color.secondary
        )
        // Gives the title the same resolved secondary color that tints the icon above.
        binding?.tvBottomTitle?.let {
            it.setTextColor(it.context.resolveColor(R.color.secondary))
        }
        return binding!!.root
    }

    /**
     * Passes dismiss to runWhenReady on the video player, so dismissal goes through the player's
     * readiness first.
     */
    override fun closeGracefully() {
        runWhenReady(binding?.mstVideoPlayer) {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the superclass teardown. The call is skipped when binding is
        // null.
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stores the checked state under PARENT_TEACHING_RESOURCE, but sends the inverse to the
        // popup guide. For example, checked stores true and sends false.
        val isChecked = binding!!.cbLearnShow.isChecked
        PreferenceUtil.putBoolean(requireContext(), "PARENT_TEACHING_RESOURCE", isChecked)
        // The success callback cancels the job and scope and disposes the signals. The error and
        // network-error callbacks do nothing, so after a failure the scope and signals stay alive.
        HomepagePopupUtil.updatePopupGuide(
            scope,
            NetworkUtil.isNetworkConnected(requireContext()),
            arrayListOf(HomepagePopupUtil.getMap("PARENT_TEACHING_RESOURCE", !isChecked)),
            false,
            onSuccess = {
                job.cancel()
                scope.cancel()
                signals.dispose()
            },
            onError = {},
            onNetworkError = {}
        )
    }


    override fun onStart() {
        super.onStart()
        runWhenDialogStarted(dialog) {
            closeGracefully()
        }
    }

}
