/*
 * Shows the store screen as a passive view: it builds the layout and a presenter, then does only
 * what that presenter asks. It shows three lists (eBooks, subject packages and packages), empty
 * and loading states, dialogs and navigation to detail screens. Each list passed in by the
 * presenter is saved in the view model's saved state under a fixed key, and the matching getter
 * reads it back under that key. Click, item and swipe-refresh events go back to the presenter as
 * Signal objects. All view access uses safe calls on the binding, so calls made after
 * onDestroyView do nothing.
 */
package com.ixrodor.features.dashboard.subject.store

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MstWebFeatureDialog
import com.ixrodor.databinding.DialogBottomsheetLibraryFilterBinding
import com.ixrodor.databinding.FragmentStoreBinding
import com.ixrodor.extensions.getCorrectStringByConfiguration
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.helper.filter.SubjectFilterBottomSheetDialog
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.store.helper.adapters.StoreEbookAdapter
import com.ixrodor.features.dashboard.subject.store.helper.adapters.StorePackageAdapter
import com.ixrodor.features.dashboard.subject.store.helper.adapters.StoreSubjectPackageAdapter
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.signal.Signal

/**
 * Android view side of StoreContract.
 */
class StoreFragment : Fragment(), StoreContract.View {

    private lateinit var presenter: StoreContract.Presenter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Null outside the window from onCreateView to onDestroyView.
     */
    private var binding: FragmentStoreBinding? = null
    /**
     * Set by onDismiss; stays null if no context was available then.
     */
    private var filterBinding: DialogBottomsheetLibraryFilterBinding? = null

    private val viewModel: StoreViewModel by viewModels()
    /**
     * Holds the last filter sheet shown by showFilters, so that clearFilters can dismiss it.
     */
    private var filterDialog: SubjectFilterBottomSheetDialog? = null

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun setPresenter(presenter: StoreContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Gives the presenter one click signal, for the filter button, under the key "filter".
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("filter", ViewUtil.createClickSignal(binding?.btnFilter))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentStoreBinding.inflate(inflater, container, false)
        // The presenter is created here, which replaces any presenter given earlier through
        // setPresenter.
        presenter = StorePresenter(this)
        // The filter sheet binding is built before presenter.onResume, so filterBinding is already
        // set if initialize runs during that call; otherwise its text assignments are skipped by
        // the safe calls.
        onDismiss()
        presenter.onResume()
        // Safe to force-unwrap, because binding was assigned a few lines above.
        return binding!!.root
    }

    /**
     * Creates a new bottom sheet dialog and filter binding on each call, replacing the previous
     * ones.
     */
    fun onDismiss() {
        if (isNotNull(context)) {
            bottomSheetDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            filterBinding = DialogBottomsheetLibraryFilterBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(filterBinding!!.root)
        }
    }

    /**
     * Sets localized labels on the screen and on the filter sheet, each read through
     * getCorrectStringByConfiguration.
     */
    override fun initialize() {
        binding?.tvEbooks?.text =
            getCorrectStringByConfiguration(context, R.string.eBooks, null)
        binding?.tvSubjectPackages?.text =
            getCorrectStringByConfiguration(context, R.string.interactiveVideos, null)
        binding?.btnFilter?.text =
            getCorrectStringByConfiguration(context, R.string.filters, null)
        binding?.tvPackages?.text =
            getCorrectStringByConfiguration(context, R.string.packages, null)

        //Filter
        filterBinding?.tvFilters?.text =
            getCorrectStringByConfiguration(context, R.string.filters, null)
        filterBinding?.tvCourseLevel?.text =
            getCorrectStringByConfiguration(context, R.string.courseLevel, null)
        filterBinding?.tvSubject?.text =
            getCorrectStringByConfiguration(context, R.string.subject, null)
        filterBinding?.tvAssets?.text =
            getCorrectStringByConfiguration(context, R.string.assets, null)
        filterBinding?.tvResetFilters?.text =
            getCorrectStringByConfiguration(context, R.string.resetFilters, null)
        filterBinding?.tvApply?.text =
            getCorrectStringByConfiguration(context, R.string.apply, null)
    }

    override fun showPackage(pkg: PackagePojo) {
        val bundle = Bundle()
        bundle.putSerializable("package", pkg)
        findNavController().navigate(
            R.id.action_subject_to_packageDetail,
            bundle
        )
    }

    /**
     * Inverse toggle: passing true hides the packages title and list, and passing false shows
     * them.
     */
    override fun setFilterVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.tvPackages, !visible)
        ViewUtil.toggleView(binding?.rvFragmentStorePackage, !visible)
    }

    /**
     * Returns the subject packages saved by observeItems, or an empty list if none were saved.
     */
    override fun getFilters(): List<com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo> {
        return viewModel.savedState["STORE_SUBJECT_PACKAGES"] ?: emptyList()
    }

    /**
     * Returns the packages saved by observeFilters.
     */
    override fun getSelectedFilters(): List<PackagePojo> {
        return viewModel.savedState["STORE_PACKAGES"] ?: emptyList()
    }

    /**
     * Returns the eBooks saved by showFilterOptions.
     */
    override fun getSubjects(): List<EBookPojo> {
        return viewModel.savedState["STORE_EBOOKS"] ?: emptyList()
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showNoData() {
        val info = SpannableString(
            getCorrectStringByConfiguration(
                context,
                R.string.toBuySubjectsTestpaperCredit,
                null
            )
        )
        // Colours the final 20 characters of the message in the primary colour; for a 60-character
        // string the span covers indices 40 to 60.
        info.setSpan(
            ForegroundColorSpan(
                resolveColor(
                    context,
                    R.color.primary
                )
            ), info.length - 20, info.length, 0
        )
        UserInterfaceUtil.showInfoDialog(
            context = context, title = getCorrectStringByConfiguration(
                context,
                R.string.pleaseContactSupport,
                null
            ),
            okayText = getCorrectStringByConfiguration(context, R.string.close, null),
            spannedMessage = info
        )
    }

    override fun showError(title: String?, message: String?) {
        // Skipped while a secondary dialog is up, so two error dialogs do not stack.
        if (!UserInterfaceUtil.isSecondaryDialogShowing())
            UserInterfaceUtil.showErrorDialog(
                context, title, message,
            )
    }

    /**
     * This overload takes no arguments and shows the web-only feature dialog, not an error dialog.
     */
    override fun showError() {
        MstWebFeatureDialog(
            title = getCorrectStringByConfiguration(
                context, R.string.featureOnlyOnWeb, null
            ),
            description = getStringWithArgs(
                context, R.string.xFeatureNotAvaiable,
                getCorrectStringByConfiguration(context, R.string.subscribeWithoutDot, null)
            )
        ).show(parentFragmentManager, "DIALOG")
    }

    override fun openEBook(ebook: EBookPojo) {
        val bundle = Bundle()
        bundle.putSerializable("EBOOK", ebook)
        findNavController().navigate(
            R.id.action_subject_to_eBook,
            bundle
        )
    }

    /**
     * Shows or hides the empty-filter layout.
     */
    override fun setEmptyVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.layoutStoreEmptyFilter?.root, visible)
    }

    /**
     * Only makes the filter button visible.
     */
    override fun showEmptyState() {
        ViewUtil.toggleView(binding?.btnFilter, true)
    }

    /**
     * Takes no account of its argument: it hides the filter button and shows the no-resource
     * layout with the subscribed-to-everything title, with its description and subscribe button
     * hidden.
     */
    override fun setRefreshing(refreshing: Boolean) {
        ViewUtil.toggleView(binding?.btnFilter, false)
        ViewUtil.toggleView(binding?.layoutStoreNoResource?.root, true)
        binding?.layoutStoreNoResource?.tvTitle?.text =
            getCorrectStringByConfiguration(context, R.string.subscribedToEveryResource, null)
        ViewUtil.toggleView(binding?.layoutStoreNoResource?.tvDescription, false)
        ViewUtil.toggleView(binding?.layoutStoreNoResource?.btnSubscribe, false)
    }

    override fun setProgressVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.layoutLinearLoading, visible)
    }

    /**
     * Inverse toggle on the eBooks title and list: passing true hides them.
     */
    override fun setShimmerVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.tvEbooks, !visible)
        ViewUtil.toggleView(binding?.rvEbooksStore, !visible)
    }

    /**
     * Inverse toggle on the subject packages title and list: passing false shows them.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        ViewUtil.toggleView(binding?.tvSubjectPackages, !enabled)
        ViewUtil.toggleView(binding?.rvStoreSubjects, !enabled)
    }

    /**
     * Saves the list, binds it to a new adapter, and returns that adapter's item signal so the
     * presenter can react to taps; each call replaces the previous adapter.
     */
    override fun observeItems(packages: List<com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo>): Signal<Any> {
        viewModel.savedState["STORE_SUBJECT_PACKAGES"] = packages
        val rvStoreSubjects = binding?.rvStoreSubjects
        rvStoreSubjects?.layoutManager = LinearLayoutManager(context)
        val adapter = StoreSubjectPackageAdapter(packages)
        rvStoreSubjects?.adapter = adapter
        return adapter.itemSignal
    }

    /**
     * Same pattern as observeItems, but for the packages list.
     */
    override fun observeFilters(packages: List<PackagePojo>): Signal<Any> {
        viewModel.savedState["STORE_PACKAGES"] = packages
        val rvFragmentStorePackage = binding?.rvFragmentStorePackage
        rvFragmentStorePackage?.layoutManager = LinearLayoutManager(context)
        val adapter = StorePackageAdapter(packages)
        rvFragmentStorePackage?.adapter = adapter
        return adapter.itemSignal
    }

    /**
     * Binds the eBook list; callback and closeListener are passed straight to the adapter.
     */
    override fun showFilterOptions(
        ebooks: List<EBookPojo>, callback: (EBookPojo) -> (Unit),
        closeListener: () -> (Unit),
    ) {
        viewModel.savedState["STORE_EBOOKS"] = ebooks
        binding?.rvEbooksStore?.layoutManager = LinearLayoutManager(context)
        binding?.rvEbooksStore?.adapter = StoreEbookAdapter(ebooks, callback, closeListener)
    }

    override fun showFilters(
        filterMap: HashMap<String, List<Pair<String, String?>>>,
        selectedLevel: Pair<com.ixrodor.features.dashboard.subject.helper.filter.FilterType, String>?,
        callback: (Pair<String, String?>) -> (Unit),
    ) {
        // Shown through the child fragment manager, so the sheet is tied to this fragment.
        filterDialog = SubjectFilterBottomSheetDialog(filterMap, selectedLevel, callback)
        filterDialog!!.show(childFragmentManager, "DIALOG")
    }

    override fun clearFilters() {
        // Dismisses only the most recent sheet; does nothing if none was shown.
        filterDialog?.dismiss()
    }

    /**
     * Saves the triple in a different order from its fields: third is saved as level, first as
     * subject and second as asset.
     */
    override fun showSortOptions(filters: Triple<String?, String?, String?>) {
        viewModel.savedState["key_selected_filter_level"] = filters.third
        viewModel.savedState["key_selected_filter_subject"] = filters.first
        viewModel.savedState["key_selected_filter_asset"] = filters.second
    }

    override fun getSignal(): Signal<Boolean> {
        val signal = Signal<Boolean>()
        // Without a swipe layout, the returned signal is never bound to a refresh listener.
        binding?.swipeLayoutStore?.let { ChatComponentHelpers.bindRefreshListener(signal, 12, it) }
        return signal
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view hierarchy is not retained; later view calls then become
        // no-ops through the safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Needs presenter to have been assigned, through onCreateView or setPresenter, because
        // reading an unset lateinit throws.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Stops the swipe-refresh spinner once loading ends.
     */
    override fun refresh() {
        binding?.swipeLayoutStore?.isRefreshing = false
    }
}
