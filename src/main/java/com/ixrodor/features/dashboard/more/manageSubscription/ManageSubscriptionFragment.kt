/*
 * Shows the subscription screen as a pager with interactive-video and e-book tabs. onCreateView
 * inflates the binding and creates the presenter, which registers itself through setPresenter and
 * then runs onResume: the title is set, back is wired to navigateUp, selectTab may lock one page,
 * and setupViewPager attaches the adapter and tab mediator last.
 */
package com.ixrodor.features.dashboard.more.manageSubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.databinding.FragmentManageSubscriptionsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.manageSubscription.helper.ManageSubscriptionPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ManageSubscriptionFragment : Fragment(), ManageSubscriptionContract.View {
    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    private var binding: FragmentManageSubscriptionsBinding? = null
    private lateinit var presenter: ManageSubscriptionContract.Presenter
    override fun setPresenter(presenter: ManageSubscriptionContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Builds a new map on each call, so the back signal wraps whatever image view the binding
     * holds at that moment; binding must already be inflated.
     */
    override fun getClickData(): HashMap<String, Signal<*>> = object : HashMap<String, Signal<*>>() {
        init {
            put("back", ViewUtil.createClickSignal(binding?.ivManageSubscriptionBack))
        }
    }

    override fun initialize() {
        binding?.tvManageSubscriptionTitle?.text =
            requireContext().getStringForLocale(R.string.manageSubscriptions)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    // Hides the tabs and locks the pager on the given page.
    override fun selectTab(position: Int) {
        ViewUtil.toggleView(binding?.tlManageSubscription, false)
        ViewUtil.toggleView(binding?.vtlDivider, false)
        binding?.vpManageSubscription?.isUserInputEnabled = false

        binding?.vpManageSubscription?.apply {
            // Inside onCreateView the pager is not yet attached and has no adapter, because the
            // presenter calls this before setupViewPager, so the page jump waits for attachment.
            if (isAttachedToWindow) {
                binding?.vpManageSubscription?.setCurrentItem(position, false)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing the listener first makes the jump run once only, not on every
                        // later attach.
                        this@apply.removeOnAttachStateChangeListener(this)
                        binding?.vpManageSubscription?.setCurrentItem(position, false)
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageSubscriptionsBinding.inflate(inflater, container, false)
        presenter = ManageSubscriptionPresenter(this)
        // Called here once per view creation, after binding is set, since initialize and
        // getClickData read it.
        presenter.onResume()
        return binding!!.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun setupViewPager() {
        val tabTitles = arrayOf(requireContext().getStringForLocale(R.string.interactiveVideos),
            requireContext().getStringForLocale(R.string.eBooks))

        val adapter = ManageSubscriptionPagerAdapter(childFragmentManager, lifecycle)
        binding?.vpManageSubscription?.adapter = adapter

        // Labels each tab by its position in tabTitles, so position 0 is interactive videos and 1
        // is e-books.
        TabLayoutMediator(
            binding!!.tlManageSubscription,
            binding!!.vpManageSubscription
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
