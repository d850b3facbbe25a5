/*
 * Contract between a subject filter view and its presenter. The view gets its presenter through
 * setPresenter. It exposes the search query, the selected filters and the initial selection for
 * the presenter to read. It takes back loading, progress, apply-state, summary and count updates.
 * Presenter adds nothing beyond LifeCycle.
 */
package com.ixrodor.features.dashboard.subject.helper.filter

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.helper.FilterAssetPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectLevelPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectPojo
import com.ixrodor.utils.signal.Signal
import java.util.ArrayList

interface SubjectFilterContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click,
        InitialString {
        fun setPresenter(presenter: Presenter)
        fun getSearchQuery(): String?
        fun close()
        fun setApplyEnabled(applyEnabled: Boolean)
        fun setProgressVisible(visible: Boolean)
        fun setLoading(loading: Boolean)
        /**
         * Each observe method takes a list of labels and returns a Signal of Int.
         */
        fun observeSubjects(subjectList: ArrayList<String>?): Signal<Int>
        fun observeFilterItems(items: ArrayList<String>?): Signal<Int>
        fun observeSearchResults(searchResults: ArrayList<String>?): Signal<Int>
        /**
         * Any of the three selected values may be null.
         */
        fun getSelectedFilters(): Triple<Int?, Int?, Int?>
        fun showSummary(summary: Triple<String, String, String>?)
        fun showCount(total: Int)
        fun setSelectedTab(range: Int)
        fun setMaxSelection(maxSelection: Int)
        fun clearSearch()
        /**
         * The default body does nothing, so implementers need not override it.
         */
        fun clearFilters() {}
        fun populateFilters(assets: List<Any>?, subjects: List<Any>?, courses: List<Any>?)
        /**
         * The first part holds nullable level, subject and asset lists; the second holds three
         * nullable strings.
         */
        fun getInitialSelection(): Pair<Triple<MutableList<FilterSubjectLevelPojo>?, MutableList<FilterSubjectPojo>?,
                MutableList<FilterAssetPojo>?>?, Triple<String?, String?, String?>>
    }

    interface Presenter : LifeCycle
}
