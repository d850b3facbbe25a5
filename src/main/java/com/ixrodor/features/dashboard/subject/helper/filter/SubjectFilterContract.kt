package com.ixrodor.features.dashboard.subject.helper.filter

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal
import java.util.ArrayList

interface SubjectFilterContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click,
        InitialString {
        fun resetFilters()
        fun showLoading(show: Boolean)
        fun setApplyButtonEnabled(enabled: Boolean)
        fun initViews()
        fun observeSubjects(it: ArrayList<SubjectAsset>): Signal<Any>
        fun setPresenter(presenter: Presenter)
        /**
         * Unlike the dialog's Pair<Int, String>, the name here may be null.
         */
        fun getInitialSelection(): Pair<Int, String?>?
        fun setSelectedFilters(filters: Triple<Any?, Any?, Any?>)
        fun setSelectedSubject(position: Int)
        fun showEmptyView(show: Boolean)
        fun getFilterKey(): String
        fun clearFilters()
        fun setSelectedClass(position: Int)
        fun setSelectedAsset(position: Int)
        fun getSelectedFilters(): Triple<Any?, Any?, Any?>
        fun setFilterOptions(subjects: List<Any?>, classes: List<Any?>, assets: List<Any?>)
        /**
         * Classes and assets arrive as untyped lists, while subjects are typed as SubjectAsset.
         */
        fun observeClasses(it: ArrayList<*>): Signal<Any>
        fun observeAssets(it: ArrayList<*>): Signal<Any>
    }

    /**
     * Presenter adds nothing beyond LifeCycle, and the View receives it through setPresenter.
     */
    interface Presenter : LifeCycle
}
