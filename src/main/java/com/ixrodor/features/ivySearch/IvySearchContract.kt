/*
 * Declares the MVP contract for a search screen over videos and e-books. The view adds
 * network-error and status dialogs, connectivity, initial strings and click data. It also offers
 * visibility toggles and builders that turn queries and result lists into signals the presenter
 * subscribes to. The presenter has lifecycle hooks plus search and clearSearch, and Model is an
 * empty marker.
 */
package com.ixrodor.features.ivySearch

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo
import com.ixrodor.utils.signal.Signal
import java.util.HashMap
import kotlin.Pair

interface IvySearchContract {
    interface Model
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        InitialString, Listener.Click {
        fun setPresenter(presenter: Presenter)
        fun showVideo(video: VideoPojo)
        fun showEBook(ebook: EBookPojo)
        fun showLoader()
        fun showRecentSearches(videos: List<VideoPojo>)
        fun showSearchHistory(ebooks: List<EBookPojo>)
        fun showSearchResults(queryText: String, isVideoTab: Boolean)
        fun setProgressVisible(isProgressVisible: Boolean)
        fun clearResults()
        fun setEmptyStateVisible(isEmpty: Boolean)
        fun setFilterVisible(isFilterVisible: Boolean)
        fun setSearchEnabled(isSearchEnabled: Boolean)
        fun setCancelVisible(isCancelVisible: Boolean)
        fun setTabPosition(i: Int)
        fun setRefreshing(isRefreshing: Boolean)
        fun setRetryVisible(isRetryVisible: Boolean)
        fun clearSearchHistory()
        /**
         * isRecent is nullable, so callers can pass null as well as true or false. The returned
         * map is star-projected, so entries come back untyped.
         */
        fun buildSearchParams(isRecent: Boolean?): HashMap<*, *>
        /**
         * The count is passed apart from the list, so it need not equal the list's size. The
         * returned Signal is what the caller subscribes to.
         */
        fun setIvySearch(query: String, videosCount: Int, videos: List<VideoPojo>): Signal<Any>
        fun setEbookSearch(query: String, ebooksCount: Int, ebooks: List<EBookPojo>): Signal<Any>
        /**
         * Returns ((ivy item clicks, ivy cross clicks), ebook item clicks).
         */
        fun pairSearchResults(query: String, ivySearches: List<PreviousSearchPojo>, ebookSearches: List<PreviousSearchPojo>, removeVisible: Boolean): Pair<Pair<Signal<Any>, Signal<Any>>, Signal<Any>>

        /**
         * Gives the presenter the current query text that it feeds into the search-related view
         * calls above.
         */
        fun getSearchQuery(): String
    }

    interface Presenter : LifeCycle {
        fun search()
        fun clearSearch()
    }
}
