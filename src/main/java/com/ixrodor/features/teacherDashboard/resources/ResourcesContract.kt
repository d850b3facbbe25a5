package com.ixrodor.features.teacherDashboard.resources

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle2
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.utils.signal.Signal

interface ResourcesContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString {

        fun setPresenter(presenter: Presenter)
        fun hideKeyboard()
        fun setTitle(str: String)
        fun getArguments(): Bundle?

        // filter functions
        fun setOnFilterClick(listener: (String) -> Unit)
        fun bindFilterSignal(list: ArrayList<FilterButton>): Signal<*>
        fun setFilterVisible(show: Boolean)
        fun getSubjectSignal(list: List<SpinnerPojo>): Signal<*>
        fun getAssetSignal(list: List<SpinnerPojo>): Signal<*>
        fun showAssets(list: List<SpinnerPojo>)
        fun showSubjects(list: List<SpinnerPojo>)
        fun showLevels(list: List<SpinnerPojo>)
        fun setFilterEnabled(enable: Boolean)
        fun getSubjects(): List<SpinnerPojo>
        /**
         * Unlike getSubjects and getLevels, this may return null, so callers must handle a missing
         * asset list.
         */
        fun getAssets(): List<SpinnerPojo>?
        fun getLevels(): List<SpinnerPojo>
        /**
         * The whole triple may be null, and its third string may be null while both pairs are set.
         */
        fun applyFilter(set: Triple<Pair<String, String>, Pair<String, String>, String?>?)
        fun getSelectedFilters(): HashMap<String, String>
        fun getFilterNames(): HashMap<String, String>
        /**
         * selection may be null; onSelect receives a single chosen String.
         */
        fun showFilterDialog(
            filters: HashMap<String, String>,
            selection: Pair<String, String>?,
            onSelect: (String) -> Unit,
        )
        fun getFilterSignal(): Signal<*>
        fun clearFilters()
        fun showFilters()
        fun hideProgress()
        fun showProgress()
        fun showEmptyState()
        fun hasSelection(): Boolean
        fun resetList()

        fun setSelectedTab(position: Int)

        fun setSwipeEnabled(enable: Boolean)
        fun setTabPosition(position: Int)

        fun setEmptyVisible(show: Boolean)
        fun setErrorVisible(show: Boolean)
        fun setLoadingVisible(show: Boolean)
        fun setListVisible(show: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun setFilterLabels(prev: String, new: String)

        /**
         * Nullable and mutable, unlike the other list getters.
         */
        fun getGeneralSubjects():MutableList<SpinnerPojo>?
        fun showGeneralSubjects(list: List<SpinnerPojo>)
        fun openSubject(data: SubjectPojo)
        fun showAverageTree(list: List<Any>)

        fun getRefreshSignal(): Signal<*>
        /**
         * Nullable, so a caller can get no answer as well as true or false.
         */
        fun isEmptyState(): Boolean?
        fun showEBooks(list: List<EBookPojo>)
        fun showMessage(message: String?)
        fun openEBook(data: EBookPojo)

    }

    interface Presenter : LifeCycle2 {
        fun loadFilters()

        /**
         * Every parameter has a default, so a bare call passes null for all three names and
         * refresh as false.
         */
        fun loadResources(
            providedSubJName: String? = null,
            providedLevelName: String? = null,
            providedAssetName: String? = null,
            refresh: Boolean = false,
        )

        fun refresh()
    }

    interface Model
}
