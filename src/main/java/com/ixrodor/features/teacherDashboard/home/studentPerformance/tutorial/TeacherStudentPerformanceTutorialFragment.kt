/*
 * Shows a bottom-sheet tutorial that plays a video and explains reviewing student performance,
 * with a "do not show next time" checkbox. onCreateView inflates and binds the layout, starts the
 * video, emits true on visibilitySignal and fills the texts. Several lifecycle points route
 * through closeGracefully, which makes the video player's close action dismiss the sheet. On
 * dismiss, the checkbox state is saved locally under "TEACHER_RESOURCES" and sent to
 * HomepagePopupUtil as the inverse show flag. When that call succeeds, the coroutine scope ends
 * and compositeSignal is disposed.
 */
package com.ixrodor.features.teacherDashboard.home.studentPerformance.tutorial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentTeacherReviewPerformanceTutorialBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.attachCloseHandler
import com.ixrodor.utils.attachCreateHandler
import com.ixrodor.utils.attachStartHandler
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.tintImageWithColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class TeacherStudentPerformanceTutorialFragment : BottomSheetDialogFragment(),
    BottomDialog.DashboardItems {

    /**
     * Assigned in onCreateView and never cleared, so onDismiss and onClickListeners can still read
     * it later.
     */
    private var binding: FragmentTeacherReviewPerformanceTutorialBinding? = null
    /**
     * Fires true each time the view is created.
     */
    val visibilitySignal = Signal<Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_teacher_review_performance_tutorial, container, false)

        val binding = FragmentTeacherReviewPerformanceTutorialBinding.bind(view)
        this.binding = binding

        binding.mstVideoPlayer.play(nepalAssetPathUrl("mobile/pop-videos/Teachers/Review%20Student_s%20Performance.mp4"))

        visibilitySignal.emit(true)



        // Passes closeGracefully to the dialog's create hook, so the player's close handler is
        // wired as soon as the dialog is created.
        dialog.attachCreateHandler {
            closeGracefully()
        }

        // Tapping the label toggles the "do not show next time" checkbox
        binding.tvLearnShow.setOnClickListener {
            this.binding?.cbLearnShow?.toggle()
        }


        // Lite users get a different bottom icon; other users keep the one set in the layout.
        if (UserUtil.isLite == true) {
            loadResourceIntoView(
                binding.ivBottomIcon.context,
                R.drawable.ic_assignment_give,
                binding.ivBottomIcon,
                false
            )
        }

        // The green tint is applied after any resource swap, so both icons end up tinted.
        binding.ivBottomIcon.tintImageWithColor(R.color.green)

        binding.btnClose.text = getStringForLocale(requireContext(), R.string.close, null)

        binding.tvBottomTitle.text =
            getStringForLocale(requireContext(), R.string.reviewStudentPerformance, null)

        binding.tvLearnFirstDescription.text =
            getStringForLocale(requireContext(), R.string.firstStudentPerformanceInfo, null)

        binding.tvLearnSecondDescription.text =
            getStringForLocale(requireContext(), R.string.firstStudentPerformaceDescription, null)

        binding.tvLearnShow.text = getStringForLocale(requireContext(), R.string.doNotShowNextTime, null)

        binding.btnClose.text = getStringForLocale(requireContext(), R.string.close, null)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The non-null assertion holds because binding is set in onCreateView and onDestroyView
        // leaves it in place.
        val doNotShowNextTime = binding!!.cbLearnShow.isChecked
        PreferenceUtil.putBoolean(requireContext(), "TEACHER_RESOURCES", doNotShowNextTime)

        HomepagePopupUtil.updatePopupGuide(
            this.scope, NetworkUtil.isConnected(this.requireContext()),
            arrayListOf(HomepagePopupUtil.getMap("TEACHER_RESOURCES", !doNotShowNextTime)), false,
            {

                // Runs only when the update succeeds, ending the scope and disposing the signals.
                // The two empty lambdas do nothing in the other outcomes.
                job.complete()
                scope.cancel()
                this.compositeSignal.dispose()

            },
            {},
            {}
        )
    }


    override fun onStart() {
        super.onStart()
        // Hooks closeGracefully again at start, matching the create hook in onCreateView.
        dialog.attachStartHandler {
            closeGracefully()
        }
    }

    override fun closeGracefully() {
        // Only registers a handler. The sheet is dismissed later, when the player's close action
        // fires, not when this method is called.
        binding?.mstVideoPlayer.attachCloseHandler {
            dismiss()
        }

    }

    override val compositeSignal = CompositeSignal()

    /**
     * Parent of scope, so completing it in the dismiss callback ends this fragment's coroutine
     * work.
     */
    private val job = Job()
    /**
     * Runs on the main thread. It is passed to HomepagePopupUtil and cancelled after a successful
     * update.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * This must be called after onCreateView. Before that, binding is null and the click signals
     * are built from null views.
     */
    override fun onClickListeners(): HashMap<String, Signal<Any>> =
        object : HashMap<String, Signal<Any>>() {
            init {

                put("close", ViewUtil.createClickSignal(binding?.btnClose))
                // The full-screen button is looked up inside the video player's own view
                // hierarchy, not in the fragment layout.
                put("openFullScreen", ViewUtil.createClickSignal(binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)))

            }
        }

}
