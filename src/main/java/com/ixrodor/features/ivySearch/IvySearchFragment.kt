/*
 * Runs a search screen for interactive videos and ebooks as the view half of IvySearchContract,
 * driven by an IvySearchPresenter created in onCreateView. The presenter asks the view for click
 * signals (search bar, show-all links, adapter clicks) and then pushes content back. Previous
 * searches arrive through pairSearchResults, and real results through setIvySearch and
 * setEbookSearch, which reuse the same two RecyclerViews. The lateinit views and adapters are
 * shared between these calls, so pairSearchResults must run before the result methods, and
 * buildSearchParams before showSearchResults. While the fragment exists it hides chat through
 * ChatConstants.chatVisibilitySignal.
 */
package com.ixrodor.features.ivySearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.MstSearchBar
import com.ixrodor.databinding.FragmentIvySearchBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibraryEBooksAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo
import com.ixrodor.features.ivySearch.helper.adapters.PreviousSearchAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NestedRecyclerScrollListener
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNullOrFalse
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.ext.toRealmList
import java.util.HashMap

class IvySearchFragment : Fragment(), IvySearchContract.View {

    /**
     * Null outside the view's lifetime; calls using ?. then do nothing, while the !! sites throw.
     */
    private var binding: FragmentIvySearchBinding? = null
    /**
     * Created in onCreateView and released in onDestroyView; setPresenter can also replace it.
     */
    private var presenter: IvySearchContract.Presenter? = null

    /**
     * Set in buildSearchParams; showSearchResults reads it and throws
     * UninitializedPropertyAccessException if that call has not happened yet.
     */
    private lateinit var searchBar: MstSearchBar
    /**
     * Set in pairSearchResults and reused by setIvySearch, which only swaps its layout manager and
     * adapter.
     */
    private lateinit var ivyRecyclerView: RecyclerView
    private lateinit var ebookRecyclerView: RecyclerView
    private lateinit var ivySearchAdapter: PreviousSearchAdapter
    private lateinit var ebookSearchAdapter: PreviousSearchAdapter
    /**
     * Set only in setIvySearch, so showRecentSearches requires that call first; ebookAdapter
     * likewise requires setEbookSearch before showSearchHistory.
     */
    private lateinit var ivyAdapter: IvyVideoAdapter
    private lateinit var ebookAdapter: LibraryEBooksAdapter

    /**
     * Replaced on every setResultsHeader call, so subscribers to an earlier instance stop getting
     * events from adapters built afterwards.
     */
    private var searchSignal = Signal<Any>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentIvySearchBinding.inflate(inflater, container, false)
        presenter = IvySearchPresenter(this)
        // Called before the view is returned, so any presenter calls into the view here rely on
        // binding already being assigned above.
        presenter!!.onResume()
        return binding!!.root
    }

    override fun setPresenter(presenter: IvySearchContract.Presenter) {
        this.presenter = presenter
    }

    override fun buildSearchParams(isEbookSearch: Boolean?): HashMap<String, Signal<Any>> {
        // Caches the search bar so later methods such as showSearchResults can reach it without
        // the binding.
        searchBar = binding!!.ivySearchBar
        searchBar.setHint(
            hint = getStringForLocale(
                requireContext(),
                if (isEbookSearch.isNullOrFalse()) R.string.searchForIvyAndEbooks else if (isEbookSearch == true) R.string.searchForEbooks else R.string.searchFor,
                null
            )
        )
        // Returns the search bar's own map of named click signals for the presenter to subscribe
        // to.
        return searchBar.getClickListeners()
    }

    override fun setCancelVisible(cancelVisible: Boolean) {
        ViewUtil.toggleView(binding?.rvEbookSearch, false)
        ViewUtil.toggleView(binding?.llEbookResult, false)
    }

    override fun setFilterVisible(filterVisible: Boolean) {
        ViewUtil.toggleView(binding?.ivyPaginationProgress, filterVisible)
    }

    override fun setSearchEnabled(enabled: Boolean) {
        ViewUtil.toggleView(binding?.rvIvySearch, false)
        ViewUtil.toggleView(binding?.llIvyResult, false)
    }

    override fun setRetryVisible(retryVisible: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, retryVisible)
        ViewUtil.toggleView(binding?.rvIvySearch, !retryVisible)
    }

    override fun setEmptyStateVisible(showEmpty: Boolean) {
        ViewUtil.toggleView(binding?.ebookPaginationProgress, showEmpty)
    }

    fun setResultsVisible(resultsVisible: Boolean) {
        ViewUtil.toggleView(binding?.tvIvySearchResult, resultsVisible)
    }

    fun setResultsHeader(query: String) {
        // A fresh signal per result set means the adapter built next in setIvySearch and the
        // signal returned to the presenter are the same instance.
        searchSignal = Signal()
        setResultsVisible(true)
        binding?.tvIvySearchResult?.text = getStringWithArgs(requireContext(), R.string.resultsFor, query)
    }

    override fun pairSearchResults(
        query: String,
        ivySearches: List<PreviousSearchPojo>,
        ebookSearches: List<PreviousSearchPojo>,
        removeVisible: Boolean
    ): Pair<Pair<Signal<Any>, Signal<Any>>, Signal<Any>> {
        setResultsVisible(false)
        ivyRecyclerView = binding!!.rvIvySearch
        ebookRecyclerView = binding!!.rvEbookSearch
        ivyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        ebookRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each adapter gets a copy of the list, so removals made later by setTabPosition do not
        // change the caller's list.
        ivySearchAdapter = PreviousSearchAdapter(
            ArrayList(ivySearches),
            removeVisible,
            query,
            false
        )
        ebookSearchAdapter = PreviousSearchAdapter(
            ArrayList(ebookSearches),
            removeVisible,
            query,
            true
        )
        // The ivy block hides while removeVisible is true, even with items. For example,
        // removeVisible true with 3 ivy entries hides it, but 3 ebook entries still show their
        // block.
        ViewUtil.toggleView(binding?.llIvyResult, !removeVisible && ivySearches.isNotEmpty() )
        ViewUtil.toggleView(binding?.llEbookResult, ebookSearches.isNotEmpty())
        // Show-all appears only above five entries: 6 shows it, 5 does not.
        ViewUtil.toggleView(binding?.tvEIvyShowAll, ivySearches.size > 5)
        ViewUtil.toggleView(binding?.tvEbookShowAll, ebookSearches.size > 5)
        binding?.tvInteractiveVideosCount?.text = getStringWithArgs(requireContext(), R.string.xResults, ivySearches.size)
        binding?.tvEbooksCount?.text = getStringWithArgs(requireContext(), R.string.xResults, ebookSearches.size)
        ivyRecyclerView.adapter = ivySearchAdapter
        ebookRecyclerView.adapter = ebookSearchAdapter
        // first.first is the ivy item clicks, first.second the ivy cross clicks, and second the
        // ebook item clicks; no cross-click signal is returned for ebooks.
        return Pair(
            Pair(
                ivySearchAdapter.itemClickSignal,
                ivySearchAdapter.crossClickSignal
            ),
            ebookSearchAdapter.itemClickSignal
        )
    }

    /**
     * Shows ebook results in the same RecyclerView that pairSearchResults set up, replacing the
     * previous-search adapter.
     */
    override fun setEbookSearch(
        query: String,
        ebooksCount: Int,
        ebooks: List<EBookPojo>
    ): Signal<Any> {
        ViewUtil.toggleView(binding?.tvEbookShowAll, false)
        ViewUtil.toggleView(binding?.llEbookResult, ebooks.isNotEmpty())
        // Uses the count passed in, not ebooks.size, so a count of 40 with 10 ebooks still reads
        // 40 results.
        binding?.tvEbooksCount?.text = getStringWithArgs(requireContext(), R.string.xResults, ebooksCount)
        setResultsHeader(query)
        ebookRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        ebookAdapter = LibraryEBooksAdapter(
            ArrayList(ebooks),
            UserUtil.isTeacherProfileReady,
            emptyList()
        )
        ebookRecyclerView.adapter = ebookAdapter
        // The listener is attached only when this batch has items, and its callback asks the
        // presenter to search again.
        if (ebooks.isNotEmpty()) {
            NestedRecyclerScrollListener.attachScrollListener(
                    binding?.nsvSearch,
                    ebookRecyclerView
                ) {
                    presenter?.search()
                }
        }
        // Unlike setIvySearch, returns the adapter's own signal, not searchSignal.
        return ebookAdapter.signal
    }

    override fun setIvySearch(
        query: String,
        videosCount: Int,
        videos: List<VideoPojo>
    ): Signal<Any> {
        ViewUtil.toggleView(binding?.tvEIvyShowAll, false)
        ViewUtil.toggleView(binding?.llIvyResult, videos.isNotEmpty())
        binding?.tvInteractiveVideosCount?.text = getStringWithArgs(requireContext(), R.string.xResults, videosCount)
        // Must run before the adapter is built so the adapter gets the new searchSignal that this
        // method returns.
        setResultsHeader(query)
        ivyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        ivyAdapter = IvyVideoAdapter(
            activity,
            ArrayList(videos),
            searchSignal,
            onVideoDeleted = {},
        )
        ivyRecyclerView.adapter = ivyAdapter
        if (videos.isNotEmpty()) {
            NestedRecyclerScrollListener.attachScrollListener(
                    binding?.nsvSearch,
                    ivyRecyclerView,
                ) {
                    presenter?.search()
                }
        }
        return searchSignal
    }

    /**
     * Replaces the ivy adapter's list wholesale, whereas showSearchHistory appends ebooks one at a
     * time.
     */
    override fun showRecentSearches(videos: List<VideoPojo>) {
        ivyAdapter.setVideos(videos)
    }

    override fun showSearchHistory(ebooks: List<EBookPojo>) {
        ebooks.forEach { ebookAdapter.addEbook(it) }
    }

    override fun setProgressVisible(visible: Boolean) {
        // The progress bar and the ivy list, divider and search bar are always toggled to opposite
        // states.
        ViewUtil.toggleView(binding?.progressBar, visible)
        ViewUtil.toggleView(binding?.rvIvySearch, !visible)
        ViewUtil.toggleView(binding?.dividerSearchIvy, !visible)
        ViewUtil.toggleView(binding?.ivySearchBar, !visible)
    }

    override fun showLoader() {
        ViewUtil.toggleView(binding?.tvEbookShowAll, false)
        ViewUtil.toggleView(binding?.tvEIvyShowAll, false)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // true hides every result view and shows the not-found text and image; false does the
        // reverse.
        setResultsVisible(!isRefreshing)
        ViewUtil.toggleView(binding?.rvIvySearch, !isRefreshing)
        ViewUtil.toggleView(binding?.llIvyResult, !isRefreshing)
        ViewUtil.toggleView(binding?.llEbookResult, !isRefreshing)
        ViewUtil.toggleView(binding?.rvEbookSearch, !isRefreshing)
        ViewUtil.toggleView(binding?.tvResultNotFound, isRefreshing)
        ViewUtil.toggleView(binding?.ivResultNotFound, isRefreshing)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context = requireContext(),
            title = title,
            message = message
        )
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkConnected(requireContext())

    override fun onRetry() {
        // The snackbar is anchored to the activity's clMain layout, looked up on each call.
        UserInterfaceUtil.showNetworkErrorSnackbar(requireContext(), activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // Builds a new map on every call, with click signals bound to the show-all views of the
        // current binding.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("viewAllIvy", ViewUtil.createClickSignal(binding?.tvEIvyShowAll))
                put("viewAllEbook", ViewUtil.createClickSignal(binding?.tvEbookShowAll))
            }
        }
    }

    /**
     * Returns an empty string once the binding is gone.
     */
    override fun getSearchQuery(): String = binding?.ivySearchBar?.getSearchText() ?: ""

    override fun showSearchResults(query: String, isPrevious: Boolean) {
        ViewUtil.toggleView(binding?.rvIvySearch, true)
        searchBar.setSearchText(query, false)
    }

    override fun clearSearchHistory() {
        // Hides the soft keyboard using the root view's window token.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
    }

    override fun setTabPosition(position: Int) {
        // Removes only from the ivy previous-search list. position must be a valid index, or
        // removeAt throws IndexOutOfBoundsException.
        val ps = ivySearchAdapter
        ps.items.removeAt(position)
        // notifyItemRemoved lets the RecyclerView animate just this row instead of rebinding
        // everything.
        ps.notifyItemRemoved(position)
    }

    override fun showVideo(video: VideoPojo) {
        // Wraps the single video with an empty related list under the key VIDEO_POJO, which the
        // player destination reads.
        val vop = VideoOverviewPojo()
        vop.video = video
        vop.relatedVideos = emptyList<VideoPojo>().toRealmList()
        val b = Bundle()
        b.putParcelable("VIDEO_POJO", vop)
        findNavController().navigate(
            R.id.action_ivy_search_to_ivy_player,
            b
        )
    }

    override fun showEBook(ebook: EBookPojo) {
        val b = Bundle()
        // The ebook is passed as a Serializable under the key EBOOK.
        b.putSerializable("EBOOK", ebook)
        findNavController().navigate(
            R.id.action_ebook_search_to_ebook,
            b
        )
    }

    override fun clearResults() {
        // Leaves the screen by popping the navigation back stack.
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides chat while this screen exists; onDestroy posts true to restore it.
        ChatConstants.chatVisibilitySignal.post(false)
    }

    override fun onDestroyView() {
        // Releases the presenter with the view so a later onCreateView builds a new one against a
        // new binding.
        presenter?.onDestroy()
        presenter = null
        // Dropping the binding keeps destroyed views from being held past the view's lifetime.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        ChatConstants.chatVisibilitySignal.post(true)
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun initialize() {
        // Sets the not-found and show-all labels through getStringForLocale instead of static
        // layout text.
        binding?.tvResultNotFound?.text = getStringForLocale(
            requireContext(),
            R.string.sorryWeCouldNotFindResults,
            null
        )
        binding?.tvEIvyShowAll?.text = getStringForLocale(requireContext(), R.string.showAll, null)
        binding?.tvEbookShowAll?.text = getStringForLocale(requireContext(), R.string.showAll, null)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, handing the search bar its clearIfBlank step while the binding
        // still exists.
        binding?.ivySearchBar?.clearIfBlank()
    }
}
