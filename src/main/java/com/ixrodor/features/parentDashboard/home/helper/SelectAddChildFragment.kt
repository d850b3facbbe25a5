/*
 * A bottom sheet that lists the children through SelectAddChildAdapter, starting from the
 * selection at the given position. After the views, the adapter and the localized texts are ready,
 * it fires signal with true. Listeners then call onClickListeners() to get the action click
 * signals, which need binding to be set first.
 */
package com.ixrodor.features.parentDashboard.home.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.databinding.FragmentDashboardSelectChildBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class SelectAddChildFragment(
    private val position: Int,
    private val items: List<ChildDetailPojo>
) : BottomSheetDialogFragment(), BottomDialog.DashboardItems, InitialString {
    var binding: FragmentDashboardSelectChildBinding? = null
    override val signal: Signal<Boolean> = Signal()
    lateinit var adapter: SelectAddChildAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the sheet's dialog is built, so the bottom sheet
        // theme takes effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Does nothing while binding is null, that is, before onCreateView has run.
     */
    override fun initialize() {
        binding?.apply {
            tvBottomTitle.text =
                requireContext().getStringForLocale(R.string.selectAddChild, null)
            tvSelectChildProfile.text =
                requireContext().getStringForLocale(R.string.whoseProfileToView, null)
            tvAddChildAccount.text =
                requireContext().getStringForLocale(R.string.addAChildAccount, null)
            btnContinue.text =
                requireContext().getStringForLocale(R.string.continueP, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_dashboard_select_child, container, false)
        // The binding is kept in a field so initialize() and SelectAddChildFragmentOnClickListeners can reach the views.
        val binding = FragmentDashboardSelectChildBinding.bind(view).also {
            this.binding = it
        }
        return binding.apply {
            rvSelectChild.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Inside rvSelectChild.apply, adapter refers to the RecyclerView's property. The
                // also block is what stores the same instance in the fragment's own adapter field.
                adapter = SelectAddChildAdapter(position, items).also {
                    this@SelectAddChildFragment.adapter = it
                }
            }
            // Runs after the binding field is assigned, because initialize() reads the views
            // through that field.
            initialize()
            // Fires only after the views and adapter exist, so listeners can safely build
            // SelectAddChildFragmentOnClickListeners from the binding.
            signal.fire(true)
        }.root
    }

    /**
     * Each call builds a new map with new click signals.
     */
    override fun onClickListeners(): SelectAddChildFragmentOnClickListeners =
        SelectAddChildFragmentOnClickListeners(this)
}
