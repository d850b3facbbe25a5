/*
 * Builds the Testpaper screen: onCreateView inflates the binding, creates a TestpaperRootPresenter
 * around this fragment and calls its onResume, and the other methods are the View callbacks that
 * fill the title, tabs, pager, popups and error feedback. setupTabs reads the flags stored by
 * setTabPermissions, so setTabPermissions must run first or both optional tabs are dropped. Chat
 * stays hidden from onCreate until onDestroy through a shared signal. The last teacher popup is
 * kept so later calls can read its clicks, check whether it shows and dismiss it.
 */
package com.ixrodor.features.dashboard.more.testpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentTestpaperRootBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.home.testYourself.testpaper.TestpaperTeacherPopUpFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.capitalize
import com.ixrodor.utils.signal.Signal

/**
 * Fragment to load main screen of Testpaper subject.
 */
class TestpaperRootFragment : Fragment(), TestpaperRootContract.View {
    private var binding: FragmentTestpaperRootBinding? = null
    private var presenter: TestpaperRootContract.Presenter? = null
    private var hasSectionTwo = false
    private var hasSectionThree = false
    /**
     * Assigned only in setupTabs, so reading it before that call throws.
     */
    private lateinit var tabs: MutableList<String>
    private var loadedPageCount = 0
    /**
     * Replaced on each showTeacherPopUp, so the popup methods below act only on the newest one.
     */
    private var teacherPopUp: TestpaperTeacherPopUpFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides chat while this screen exists; the emit(true) in onDestroy restores it.
        ChatConstants.chatVisibilitySignal.emit(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTestpaperRootBinding.inflate(inflater, container, false)
        // A new presenter is made on every view creation, and its onResume runs at once, so setup
        // happens when the view is built, not in the fragment's own onResume.
        presenter = TestpaperRootPresenter(this)
        presenter?.onResume()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatConstants.chatVisibilitySignal.emit(true)
    }

    private var wasPaused = false

    override fun onPause() {
        // Never reset, so after the first pause every later onResume call dismisses the popup.
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        if (wasPaused) {
            dismissPopUp()
        }
        super.onResume()
    }

    override fun getScreenArgs(): Bundle? {
        return arguments
    }

    /**
     * A new map and a new click signal are built on every call.
     */
    override fun getClickListeners(): HashMap<String, Signal<*>> {
        return hashMapOf(
            Pair("back", ViewUtil.createClickSignal(binding?.ivBackButton))
        )
    }

    override fun initialize() {
        binding?.tvNoResource?.text = getStringForLocale(context, R.string.noTestpaperResource, null)
        binding?.tvTitleBar?.text = getStringForLocale(context, R.string.testpaper, null)
    }

    override fun navigateUp() {
        findNavController().popBackStack()
    }

    override fun setupTabs(showSectionOne: Boolean, hideSectionFive: Boolean) {
        tabs = getStringArrayForLocale(R.array.testpaper_tabs, context).filterNotNull().toMutableList()
        if (!showSectionOne) {
            // Indices point into a fresh copy of the full array, not into the shrinking list, so
            // one removal never shifts the next. With five titles and both showSectionOne and
            // hasSectionTwo false, titles 0 and 2 go and titles 1, 3 and 4 stay. remove drops only
            // the first equal string.
            tabs.remove((getStringArrayForLocale(R.array.testpaper_tabs, context))[0])
        }
        // These two checks use the stored fields, not parameters of this method.
        if (!hasSectionTwo) {
            tabs.remove((getStringArrayForLocale(R.array.testpaper_tabs, context))[2])
        }
        if (!hasSectionThree) {
            tabs.remove((getStringArrayForLocale(R.array.testpaper_tabs, context))[3])
        }
        if (hideSectionFive) {
            tabs.remove((getStringArrayForLocale(R.array.testpaper_tabs, context))[4])
        }

        loadedPageCount = 0
        // The callback's first value is the tab index as a number, and the other two fill the tab
        // label. The !! throws if the fragment has no context.
        val pagerAdapter = context?.let {
            TestpaperPagerAdapter(childFragmentManager, lifecycle, tabs, it) { triple ->
                binding?.tlTestpaper?.getTabAt(triple.first.toInt())?.text =
                    getStringWithArgs(context, R.string.testpaperTabSize, *arrayOf(capitalize(triple.third), triple.second))
                // The counter is reset at the start of each setupTabs call, so it counts only these pages.
                // With three tabs, the main card appears and the progress bar hides on the third
                // callback.
                ++loadedPageCount
                ViewUtil.toggleView(binding?.cvMain, loadedPageCount >= tabs.size)
                ViewUtil.toggleView(binding?.progressBar, loadedPageCount < tabs.size)
            }
        }!!
        binding?.vpTestpaper?.adapter = pagerAdapter
        // Lets every page be created up front, so each one can send the callback that the counter
        // waits for.
        binding?.vpTestpaper?.offscreenPageLimit = tabs.size
        TabLayoutMediator(binding!!.tlTestpaper, binding!!.vpTestpaper) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        // Three or more tabs scroll, and one or two keep the default mode.
        if (tabs.size > 2) {
            binding?.tlTestpaper?.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    /**
     * Leaves cvMain untouched, so it keeps whatever state the page callbacks gave it.
     */
    override fun updateViewVisibility() {
        ViewUtil.toggleView(binding?.tlTestpaper, false)
        ViewUtil.toggleView(binding?.vpTestpaper, false)
        ViewUtil.toggleView(binding?.llNoResource, true)
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    override fun isTeacher(): Boolean {
        // Gives false when the key has never been stored.
        return PreferenceUtil.getPreferences(context)
            .getBoolean("TESTPAPER_TEACHER", false)
    }

    override fun setTabPermissions(hasSectionTwo: Boolean, hasSectionThree: Boolean) {
        this.hasSectionTwo = hasSectionTwo
        this.hasSectionThree = hasSectionThree
    }

    override fun showTeacherPopUp(): Signal<*>? {
        teacherPopUp = TestpaperTeacherPopUpFragment()
        teacherPopUp?.show(childFragmentManager, "DIALOG")
        return teacherPopUp?.dataSignal
    }

    override fun getPopUpClickListeners(): Map<String, Signal<*>>? {
        // Null until a popup has been shown.
        return teacherPopUp?.onClickListeners()
    }

    override fun dismissPopUp() {
        teacherPopUp?.dismiss()
    }

    override fun showFullScreenDialog(url: String) {
        val fullScreenDialog = FullScreenDialog(url)
        fullScreenDialog.show(childFragmentManager, "DIALOG")
    }

    /**
     * False when no popup exists or its dialog is not yet created.
     */
    override fun isDialogShowing(): Boolean = teacherPopUp?.dialog?.isShowing == true

    override fun setPresenter(presenter: TestpaperRootContract.Presenter) {
        this.presenter = presenter
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }
}
