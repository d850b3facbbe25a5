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
     * Presenter adds nothing to LifeCycle, so a view holding it through setPresenter can only
     * drive lifecycle calls.
     */
    interface Presenter : LifeCycle

    interface View : Listener.Click, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection, BottomDialog, InitialString {
        fun setPresenter(presenter: Presenter)
        fun setProgressVisible(visible: Boolean)
        fun setEmptyVisible(visible: Boolean)
        fun setRefreshing(refreshing: Boolean)

        fun observeFilters(items: MutableList<Pair<String, String>>): Signal<Any>

        /**
         * The Triple<String, String, Int> given to onSelected has the same shape as the
         * showSortOptions input and the getSelectedFilters items, so change all three together.
         */
        fun showFilters(
            filters: HashMap<String, String>,
            selectedPositions: Pair<Int, Int>,
            onSelected: (Triple<String, String, Int>) -> Unit
        )

        fun showFilterOptions(
            options: List<String>,
            onSelected: (String) -> Unit,
            onDataChange: () -> Unit
        )

        fun showSortOptions(options: Triple<String, String, Int>)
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

        /**
         * Item values are nullable, so every consumer must handle a null second element.
         */
        fun observeItems(items: MutableList<Pair<String, Any?>>): Signal<Any>
        fun getSignal(): Signal<Any>

        /**
         * Returns the same element shape that observeFilters takes.
         */
        fun getFilters(): MutableList<Pair<String, String>>
        fun getSelectedFilters(): MutableList<Triple<String, String, Int>>
        fun getSubjects(): MutableList<Triple<String, String?, Any>>

    }

    interface Model
}
