/*
 * Runs a list screen where the user picks several options, as the view half of a presenter
 * contract. onCreateView inflates the layout and builds the binding by hand. It then creates the
 * presenter and calls onResume, so the other view methods expect the binding to exist already. The
 * presenter drives the screen: it takes click signals, passes items to observeSelection and
 * finishes through showData, which hands the result to the previous back-stack entry. Every view
 * access uses a safe call, so while binding is null those updates do nothing.
 */
package com.ixrodor.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixrodor.databinding.FragmentMultiSelectBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

class MultiSelectFragment : Fragment(), MultiSelectContract.View {

    /**
     * Assigned only in onCreateView, and stays null before then.
     */
    private var binding: FragmentMultiSelectBinding? = null
    /**
     * Must be assigned before a back press reaches the callback from onAttach, or reading it
     * throws.
     */
    private lateinit var presenter: MultiSelectContract.Presenter
    /**
     * Replaced with a new adapter on each observeSelection call.
     */
    private lateinit var adapter: MultiSelectAdapter

    /**
     * The signals are built from the current binding views, so this must run after onCreateView.
     * While binding is null, null views are passed to createClickSignal.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> =
        object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.icon))
                put("okay", ViewUtil.createClickSignal(binding?.button))
                put("selectAll", ViewUtil.createClickSignal(binding?.checkBox))
            }
        }

    override fun initialize() {
        binding?.label1?.text = requireContext().getStringForLocale(R.string.all, null)
        binding?.button?.text = requireContext().getStringForLocale(R.string.done, null)
        binding?.label3?.text = requireContext().getStringForLocale(R.string.resultNotFound, null)
    }

    /**
     * label3 gets value and the list gets its negation, so the not-found text and the list are
     * always toggled opposite each other.
     */
    override fun showLoading(value: Boolean) {
        ViewUtil.toggleView(binding?.label3, value)
        ViewUtil.toggleView(binding?.recyclerView, !value)
    }

    override fun hideLoading() {
        binding?.searchBar?.setSearchText("", false)
    }

    /**
     * true shows the back text and false restores the done text that initialize set first.
     */
    override fun setEnabledState(value: Boolean) {
        binding?.button?.text = if (value) {
            requireContext().getStringForLocale(R.string.back, null)
        } else {
            requireContext().getStringForLocale(R.string.done, null)
        }
    }

    /**
     * label2 is the view found as tvMultiSelectTitle, and a null msg is passed straight to it.
     */
    override fun showMessage(msg: String?) {
        binding?.label2?.text = msg
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start. addCallback with this fragment as owner ties the callback to the
        // fragment's lifecycle, so it is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onSelectionDone()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val root = inflater.inflate(R.layout.fragment_multi_select, container, false)
        // Each required child is looked up by id, and a missing one throws at once with the
        // resource name in the message.
        val button = ViewBindings.findChildViewById<Button>(root, R.id.btnOkay)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.btnOkay)
            )
        val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.ivMultiSelectBack)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.ivMultiSelectBack)
            )
        // llSelectSize and the divider are only checked for presence and are not kept in the
        // binding.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.llSelectSize)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.llSelectSize)
            )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvMultiSelect)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.rvMultiSelect)
            )
        val searchBar = ViewBindings.findChildViewById<MstSearchBar>(root, R.id.searchView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.searchView)
            )
        val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(root, R.id.selectCheckbox)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.selectCheckbox)
            )
        val label1 = ViewBindings.findChildViewById<TextView>(root, R.id.tvAll)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvAll)
            )
        val label2 = ViewBindings.findChildViewById<TextView>(root, R.id.tvMultiSelectTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.tvMultiSelectTitle)
            )
        val label3 = ViewBindings.findChildViewById<TextView>(root, R.id.tvResultNotFound)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.tvResultNotFound)
            )
        ViewBindings.findChildViewById<View>(root, R.id.viewMultiSelectDivider)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.viewMultiSelectDivider)
            )
        // The cast throws if the layout's root is not a ConstraintLayout.
        binding = FragmentMultiSelectBinding(
            root as ConstraintLayout,
            button, icon, recyclerView, searchBar, checkBox,
            label1, label2, label3
        )
        // This replaces any presenter given earlier through setPresenter. onResume runs only after
        // binding is set, so the presenter's calls back into the view find their views.
        presenter = MultiSelectPresenter(this)
        presenter.onResume()
        // Not null here because it was assigned just above.
        return binding!!.root
    }

    override fun showCount(count: Int) {
        // 2 is the indeterminate check state
        binding?.checkBox?.setCheckedState(2)
        binding?.checkBox?.setButtonDrawable(count)
    }

    /**
     * Sets the search bar hint and returns the search bar's click listeners through an unchecked
     * cast. Returns null when binding is null.
     */
    override fun getSelectedItems(): HashMap<String, Signal<*>>? {
        val mstSearchBar = binding?.searchBar
        mstSearchBar?.setHint(requireContext().getStringForLocale(R.string.search, null))
        return mstSearchBar?.getClickListeners() as HashMap<String, Signal<*>>?
    }

    override fun setPresenter(presenter: MultiSelectContract.Presenter) {
        this.presenter = presenter
    }

    override fun observeSelection(selectItems: List<MultiSelectPojo>): Signal<Any> {
        val recyclerView = binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // Lists of more than one item are sorted by option in natural String order, so capitals
        // come first: b, A, a becomes A, a, b. Lists of zero or one item are only copied.
        val sortedItems = if (selectItems.size > 1) {
            selectItems.toMutableList().sortedBy { it.option }
        } else {
            selectItems.toMutableList()
        }
        // Clicks on an item go to presenter.onItemSelected, and the returned selectionSignal lets
        // the presenter observe changes.
        adapter = MultiSelectAdapter(sortedItems.toMutableList()) {
            presenter.onItemSelected(it)
        }
        recyclerView?.adapter = adapter
        return adapter.selectionSignal
    }

    override fun showData(data: MultiSelectData?) {
        // Hand the result back to the previous screen before leaving
        val entry = findNavController().previousBackStackEntry
        // The key is data.type, or MULTI_SELECT when data or its type is null, and the previous
        // screen must read the same key. With no previous entry nothing is stored, but the pop
        // still happens.
        entry?.savedStateHandle?.set(data?.type ?: "MULTI_SELECT", data)
        findNavController().popBackStack()
    }
}
