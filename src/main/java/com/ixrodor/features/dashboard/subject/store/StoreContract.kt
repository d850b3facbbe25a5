/*
 * Declares the contract for the store screen: a presenter that only adds the LifeCycle methods, a
 * view that shows packages, e-books, filters and sort options, and an empty model marker. The view
 * reports user choices back through the callbacks passed to its dialog methods and through the
 * Signal values returned by its observe methods.
 */
package com.ixrodor.features.dashboard.subject.store

import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.utils.signal.Signal

interface StoreContract {

    /**
     * Presenter declares no members of its own, so the view can only drive it through the
     * LifeCycle methods.
     */
    interface Presenter : LifeCycle

    interface View : Listener.Click, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection, BottomDialog, InitialString {
        fun setPresenter(presenter: Presenter)
        fun setProgressVisible(visible: Boolean)
        fun setEmptyVisible(visible: Boolean)
        fun setRefreshing(refreshing: Boolean)

        /**
         * The returned Signal is typed Any, so whoever reads it must cast what it emits.
         */
        fun observeFilters(items: List<PackagePojo>): Signal<Any>

        /**
         * Each filter key maps to label/value pairs whose value may be null, and selectedPositions
         * is nullable, so the view must also handle having no current selection.
         */
        fun showFilters(
            filters: HashMap<String, List<Pair<String, String?>>>,
            selectedPositions: Pair<com.ixrodor.features.dashboard.subject.helper.filter.FilterType, String>?,
            onSelected: (Pair<String, String?>) -> Unit
        )

        /**
         * onSelected receives the chosen e-book, while onDataChange carries no arguments.
         */
        fun showFilterOptions(
            options: List<EBookPojo>,
            onSelected: (EBookPojo) -> Unit,
            onDataChange: () -> Unit
        )

        /**
         * Any of the three sort strings may be null.
         */
        fun showSortOptions(options: Triple<String?, String?, String?>)
        fun clearFilters()

        fun showEmptyState()
        fun showNoData()
        fun showError()
        fun setShimmerVisible(visible: Boolean)
        fun setFilterVisible(visible: Boolean)
        fun openEBook(ebook: EBookPojo)
        fun showPackage(pkg: PackagePojo)
        fun refresh()
        fun setSwipeEnabled(enabled: Boolean)

        fun observeItems(items: List<com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo>): Signal<Any>
        fun getSignal(): Signal<Boolean>

        fun getFilters(): List<com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo>
        fun getSelectedFilters(): List<PackagePojo>
        fun getSubjects(): List<EBookPojo>

    }

    /**
     * Model declares no members, and StoreModel implements it.
     */
    interface Model
}
