/*
 * Builds a bottom sheet with two test options, a mastery test card and a mock paper card, and
 * exposes their clicks through BottomDialog.DashboardItems. onCreate sets the bottom sheet theme.
 * onCreateView inflates the layout and fills the labels with locale-resolved strings. It then
 * styles the chip, colours the header according to the build and the user's lite status, and emits
 * true on dialogSignal. onClickListeners reads the binding assigned in onCreateView, so that call
 * must come first.
 */
package com.ixrodor.features.dashboard.home.testYourself

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardTestYourselfBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal

class TestYourselfFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {

    /**
     * Null until onCreateView binds the inflated layout.
     */
    private var binding: FragmentDashboardTestYourselfBinding? = null
    override val dialogSignal: Signal<Boolean> = Signal()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.AppBottomSheetDialogTheme
        setStyle(STYLE_NORMAL, style)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard_test_yourself, container, false)
        binding = FragmentDashboardTestYourselfBinding.bind(view)

        binding?.run {
            tvBottomTitle.text = context.getStringForLocale(R.string.testYourself)
            tvTestFirstTitle.text = context.getStringForLocale(R.string.testHowGood)
            tvTestFirstInfo.text = context.getStringForLocale(R.string.testMasteryInfo)
            tvTestSecondTitle.text = context.getStringForLocale(R.string.mockPapers)
            chipTestYourself.text = context.getStringForLocale(R.string.onlyOnWeb)
            tvTestSecondInfo.text = context.getStringForLocale(R.string.mockInfo)
            btnClose.text = context.getStringForLocale(R.string.close)

            // The grey colour is set after the text appearance, so if the appearance also carries
            // a colour, the grey is the one that stays.
            chipTestYourself.setTextAppearanceResource(R.style.mstBoldChip)
            chipTestYourself.setTextColor(
                context.resolveColor(
                    R.color.grayDarkAlt
                )
            )
            // The icon and the title share one colour: accent on the Indonesia build and green
            // otherwise. For example, a non-lite user on the Indonesia build sees accent on both.
            ivBottomIcon.tintImageWithColor(if (isIndonesiaBuild) R.color.accent else R.color.green)
            tvBottomTitle.setTextColor(context.resolveColor(if (isIndonesiaBuild) R.color.accent else R.color.green))
            // A null isLite counts as not lite. For a lite user the icon is replaced and tinted
            // green even on the Indonesia build, while the title keeps the colour set above. The
            // first card is hidden, leaving the mock paper card.
            if (UserUtil.isLite == true) {
                loadResourceIntoView(context, R.drawable.ic_assignment_give, ivBottomIcon, false)
                ivBottomIcon.tintImageWithColor(R.color.green)
                ViewUtil.toggleView(cvTestFirst, false)
            }
        }
        // Emitted only after every label, colour and visibility change above has been applied.
        dialogSignal.emit(true)
        // binding was just assigned from bind, so the !! cannot fail here.
        return binding!!.root
    }

    /**
     * A new map is built on each call. cvTestFirst still gets a click signal even when it has been
     * hidden for a lite user.
     */
    override fun onClickListeners(): HashMap<String, Signal<*>> =
        object : HashMap<String, Signal<*>>() {
            init {
                put("close", ViewUtil.createClickSignal(binding?.btnClose))
                put("openTestHowGood", ViewUtil.createClickSignal(binding?.cvTestFirst))
                put("openMockPaper", ViewUtil.createClickSignal(binding?.cvTestSecond))
            }
        }

}
