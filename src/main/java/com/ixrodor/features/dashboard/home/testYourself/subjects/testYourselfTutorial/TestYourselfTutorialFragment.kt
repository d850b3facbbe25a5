/*
 * Presents a tutorial as a bottom sheet that plays a video, fills its text views with locale
 * strings and offers a "do not show next time" checkbox, which its label also toggles. Dismiss and
 * start events from the dialog both go through closeGracefully, which hands the video player to
 * setupCloseListener with dismiss as the action. On dismiss the checkbox state is saved under
 * "TEST" and sent to the popup guide on a main-thread coroutine scope. The first callback of that
 * call cancels the scope and disposes the composite signal.
 */
package com.ixrodor.features.dashboard.home.testYourself.subjects.testYourselfTutorial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardTestYourselfTutorialBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.setupCloseListener
import com.ixrodor.utils.setupDialogDismissListener
import com.ixrodor.utils.setupDialogStartListener
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class TestYourselfTutorialFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    var binding: FragmentDashboardTestYourselfTutorialBinding? = null

    override val showSignal: Signal<Boolean> = Signal()

    override val compositeSignal = CompositeSignal()

    /**
     * This is the parent job of scope, so cancelling it stops any coroutines that updatePopupGuide
     * starts on scope.
     */
    private val job = Job()

    private val scope = CoroutineScope(job + Dispatchers.Main)

    override fun closeGracefully() {
        setupCloseListener(binding?.mstVideoPlayer) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardTestYourselfTutorialBinding.inflate(
            inflater,
            container,
            false
        )

        binding?.mstVideoPlayer?.play(nepalAssetPathUrl("mobile/pop-videos/Students/test%20how%20good%20you%20are.mp4"))

        binding?.tvBottomTitle?.text = getStringForLocale(context, R.string.testHowGood)
        binding?.tvTestFirstDescription?.text = getStringForLocale(context, R.string.testFirstInfo)
        binding?.tvTestSecondDescription?.text = getStringForLocale(context, R.string.testSecondInfo)
        binding?.tvTestThirdDescription?.text = getStringForLocale(context, R.string.testThirdInfo)
        binding?.tvTestShow?.text = getStringForLocale(context, R.string.doNotShowNextTime)
        binding?.btnClose?.text = getStringForLocale(context, R.string.close)

        showSignal.emit(true)

        setupDialogDismissListener(dialog) {
            closeGracefully()
        }

        if (isIndonesiaBuild()) {
            binding?.ivBottomIcon?.tintImageWithColor(R.color.accent)
        }

        // Tapping the label flips the checkbox, so checked becomes unchecked and unchecked becomes
        // checked.
        binding!!.tvTestShow.setOnClickListener {
            binding?.cbTestShow?.isChecked = binding?.cbTestShow?.isChecked != true
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mstVideoPlayer?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The preference stores the checkbox value, while the popup guide gets its inverse:
        // ticking "do not show" stores true and sends false.
        val isChecked = binding!!.cbTestShow.isChecked
        PreferenceUtil.putBoolean(
            context,
            "TEST",
            isChecked
        )
        HomepagePopupUtil.updatePopupGuide(
            scope,
            NetworkUtil.getError(context),
            arrayListOf(HomepagePopupUtil.getMap("TEST", !isChecked)),
            false,
            {
                // This runs only in the first callback, so the scope stays alive until
                // updatePopupGuide calls it; the other two callbacks do nothing.
                job.cancel()
                scope.cancel()
                compositeSignal.dispose()
            },
            {},
            {}
        )
    }

    override fun onStart() {
        super.onStart()
        // The start listener is registered on every onStart, and it also routes closing through
        // closeGracefully.
        setupDialogStartListener(dialog) {
            closeGracefully()
        }
    }
}
