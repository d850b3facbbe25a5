/*
 * Shows the student's linked guardians for a LinkGuardianPresenter created in onCreateView. The
 * presenter registers itself through setPresenter and loads right away. The first guardian's name
 * and email fill the header, and the whole list goes into a recycler. observeChildren hands back
 * the adapter's click signal, which the presenter listens on for removals. The binding is cleared
 * in onDestroyView after the presenter has cancelled its coroutines, and all access is through
 * safe calls.
 */
package com.ixrodor.features.dashboard.more.linkGuardian

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentLinkGuardianBinding
import com.ixrodor.features.dashboard.more.linkGuardian.helper.adapter.ChildParentsRecyclerAdapter
import com.ixrodor.features.dashboard.more.linkGuardian.helper.pojo.ChildParentsPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * The student's linked guardians (destination linkGuardianFragment, from More and Account).
 */
class LinkGuardianFragment : Fragment(), LinkGuardianContract.View {

    private var binding: FragmentLinkGuardianBinding? = null
    private var presenter: LinkGuardianContract.Presenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before the presenter is built, because the presenter starts using the view
        // immediately.
        binding = FragmentLinkGuardianBinding.inflate(inflater, container, false)
        LinkGuardianPresenter(this).onResume()
        return binding?.root
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: LinkGuardianContract.Presenter) {
        this.presenter = presenter
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showProgress() {
        ViewUtil.toggleView(binding?.loadingBar, true)
    }

    override fun hideProgress() {
        ViewUtil.toggleView(binding?.loadingBar, false)
    }

    override fun showError(message: String) {
        // Passes an empty string and the message, in that order.
        UserInterfaceUtil.showErrorDialog(context, "", message)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        // The presenter disables this button while a removal request runs and enables it again
        // afterwards.
        binding?.linkButton?.isEnabled = isEnabled
    }

    override fun showParentDetails(parentData: ChildParentsPojo) {
        // Shows one guardian only. The presenter passes the first of the list.
        binding?.titleText?.text = parentData.fullName
        binding?.subtitleText?.text = parentData.emailAddress
    }

    override fun showContent() {
        ViewUtil.toggleView(binding?.listLayout, true)
    }

    override fun observeChildren(pendingCount: List<Any?>?): Signal<*> {
        // Only ChildParentsPojo entries are kept, so adapter positions match the presenter's list
        // when it holds nothing else. A null list gives an empty adapter.
        val adapter = ChildParentsRecyclerAdapter(
            requireContext(),
            pendingCount.orEmpty().filterIsInstance<ChildParentsPojo>()
        )
        // A new layout manager and adapter are set on every call, so a reload replaces the whole
        // list.
        binding?.guardianRecycler?.layoutManager = LinearLayoutManager(requireContext())
        binding?.guardianRecycler?.adapter = adapter
        // The presenter casts each emitted value to Int and uses it as a list position.
        return adapter.clickSignal
    }
}
