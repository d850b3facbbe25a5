/*
 * Builds a bottom sheet offering two social features, a teacher session card and a text chat card,
 * and hands their clicks to a caller through the BottomDialog.DashboardItems contract. onCreate
 * applies the bottom sheet theme. onCreateView inflates the layout, fills every label with
 * locale-resolved strings, hides the cards whose feature is disabled and then emits true on
 * dialogSignal. onClickListeners builds its click signals from the binding, so it depends on
 * onCreateView having run first.
 */
package com.ixrodor.features.dashboard.home.socialise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardSocialiseBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.signal.Signal

class SocialiseFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    /**
     * Null until onCreateView binds the inflated layout, so anything that reads it earlier gets
     * null views.
     */
    private var binding: FragmentDashboardSocialiseBinding? = null
    /**
     * Emits true once per onCreateView, after the labels are filled and any disabled cards are
     * hidden.
     */
    override val dialogSignal: Signal<Boolean> = Signal()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.AppBottomSheetDialogTheme
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, style)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard_socialise, container, false)
        binding = FragmentDashboardSocialiseBinding.bind(view)

        binding?.run {
            tvBottomTitle.text = context.getStringForLocale(R.string.socialise)
            tvSocialiseFirstTitle.text = context.getStringForLocale(R.string.teacherSession)
            tvTestFirstInfo.text = context.getStringForLocale(R.string.teacherSessionInfo)
            tvSocialiseSecondTitle.text = context.getStringForLocale(R.string.textChat)
            // These two strings go through fromHtmlString, so their resources may carry markup,
            // while the other labels are set as plain text.
            tvTestSecondInfo.text = context.getStringForLocale(R.string.textChatInfo).fromHtmlString()
            tvSocialiseSecondDownload.text = context.getStringForLocale(R.string.guideDownload).fromHtmlString()
            btnClose.text = context.getStringForLocale(R.string.close)
        }
        // Hide the cards of features that are not available
        if (DashboardFeatureHelper.isSessionDisabled(requireContext()))
            ViewUtil.toggleView(binding?.cvSocialiseFirst, false)
        // A null isRestrictedUser counts as not restricted, because only an exact true passes the
        // == true comparison.
        if (DashboardFeatureHelper.isChatroomDisabled(context, UserUtil.isRestrictedUser == true))
            ViewUtil.toggleView(binding?.cvSocialiseSecond, false)
        dialogSignal.emit(true)
        // binding was just assigned from bind, so the !! cannot fail here.
        return binding!!.root
    }

    /**
     * Builds a new map on every call, creating fresh click signals for the current views, each
     * filed under a string key that names its control.
     */
    override fun onClickListeners(): HashMap<String, Signal<*>> =
        object : HashMap<String, Signal<*>>() {
            init {
                put("close", ViewUtil.createClickSignal(binding?.btnClose))
                put("openTeacherSession", ViewUtil.createClickSignal(binding?.cvSocialiseFirst))
                put("openChatroom", ViewUtil.createClickSignal(binding?.cvSocialiseSecond))
                put("downloadGuide", ViewUtil.createClickSignal(binding?.tvSocialiseSecondDownload))
            }
        }

}
