/*
 * Shows the user's downloaded ebooks in a list inside a parent DownloadsFragment and serves as the
 * view for a presenter. onCreateView inflates the binding and starts an EbookDownloadsPresenter,
 * which then drives setEbooks, the visibility toggles and the navigation methods. setEbooks copies
 * the non-null ebooks into one ArrayList that the adapter displays and that the removal callback
 * edits in place, so both always see the same rows. animatedCount and isSearching are shared by
 * the adapter's animation callback, onResume and setEbooks, and they decide when the search bar is
 * shown again.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentEbookDownloadsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.more.downloads.DownloadsFragment
import com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper.EbookDownloadsAdapter
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.confirmDialog
import java.util.Timer
import java.util.TimerTask

class EbookDownloadsFragment : Fragment(), EbookDownloadsContract.View {
    private var binding: FragmentEbookDownloadsBinding? = null
    private var adapter: EbookDownloadsAdapter? = null
    private var presenter: EbookDownloadsContract.Presenter? = null

    /**
     * The hard cast requires this fragment to be a child of DownloadsFragment; any other parent,
     * or none, makes reading this property throw.
     */
    override val filterSignal: Signal<Any>?
        get() = (parentFragment as DownloadsFragment).signal

    override fun setEbooks(
        list: List<EbookDetailPojo?>,
        function: ((Pair<EbookDetailPojo?, Boolean>) -> Unit)?
    ) {
        // setLoading(false) shows the search bar, so the hide below must come after it or the bar
        // would stay visible while not searching.
        setLoading(false)
        val recyclerView = binding?.rvEbookDownloads
        ViewUtil.toggleView(binding?.clEbookDownloads, true)
        if (!isSearching)
            ViewUtil.toggleView(binding?.searchDownloads, false)
        recyclerView?.itemAnimator = null
        // A fresh ArrayList is needed because cb removes rows from it and the adapter holds the
        // same instance.
        val filteredList =
            ArrayList(list.filterNotNull())
        val context = requireContext()
        // The Boolean in the pair picks the wording: true uses the "from list" message, false the
        // single-ebook message. A null bookName is passed through as a null format argument.
        val onDeleteRequest = { pair: Pair<EbookDetailPojo?, Boolean> ->
            val ebookDetailPojo = pair.first
            var isViewMultiple = pair.second
            UserInterfaceUtil.confirmDialog(requireContext(),
                getStringWithArgs(requireContext(), R.string.deleteEbook,
                    arrayOf(ebookDetailPojo?.bookName)),
                SpannableString.valueOf(
                    getStringWithArgs(
                        requireContext(),
                        if (isViewMultiple) R.string.sureDeleteXEbookFromList else R.string.sureDeleteXEbook,
                        arrayOf(ebookDetailPojo?.bookName)
                    )
                ),
                yesButtonText = getStringForLocale(requireContext(), R.string.yesDelete)
            )
        }
        // The pair's flag chooses both the title and the message: true gives the re-download texts
        // and false the first-download texts.
        val onDownloadClick = { pair: Pair<EbookDetailPojo?, Boolean> ->
            val ebookDetailPojo = pair.first
            var isViewMultiple = pair.second
            UserInterfaceUtil.confirmDialog(requireContext(),
                getStringForLocale(requireContext(),
                    if (isViewMultiple) R.string.reDownloadEBook else R.string.downloadEBook),
                SpannableString.valueOf(
                    getStringWithArgs(
                        requireContext(),
                        if (isViewMultiple) R.string.sureReDownloadXEbook else R.string.sureDownloadXEbook,
                        arrayOf(ebookDetailPojo?.bookName)
                    )
                ),
                yesButtonText = getStringForLocale(
                    requireContext(),
                    R.string.yesDownload
                ),
                noButtonText = getStringForLocale(requireContext(), R.string.cancel),
                yesButtonColor = resolveColor(requireContext(), R.color.primary)
            )
        }
        // The id is looked up in the unfiltered list, then the matching row is removed from
        // filteredList and the adapter is told its position. If the presenter reports zero
        // selected ebooks, or there is no presenter, setLoading(true) switches to the no-downloads
        // layout.
        val cb = { ebookPojo: Pair<String?, Int> ->
            val ebookDetailPojo =
                list.find { pojo -> pojo?.bookId == ebookPojo.first }
            presenter?.selectEbook(ebookDetailPojo)
            // The position has to be read before the item leaves the list
            val index = filteredList.indexOf(ebookDetailPojo)
            filteredList.remove(ebookDetailPojo)
            adapter?.notifyItemRemoved(index)
            setLoading((presenter?.getSelectedCount() ?: 0) <= 0)
            (parentFragment as? DownloadsFragment)?.presenter?.loadDownloadedVideos()
            Unit
        }
        // isStudent() is true only for the "Student" role, so exactly one of these two
        // activities is non-null. The cast throws if the host activity does not match the role.
        val dashboardActivity =
            if (isStudent()) requireActivity() as DashboardActivity else null
        val teacherDashboardActivity =
            if (!isStudent()) requireActivity() as TeacherDashboardActivity else null
        // Uses a safe cast, so it does nothing when the parent is not a DownloadsFragment.
        val reloadDownloads = {
            (parentFragment as? DownloadsFragment)?.presenter?.loadDownloadedVideos()
            Unit
        }
        // Example: with 3 rows, the third call brings animatedCount to 3, which is at least 3, so
        // the reset is posted. Because removals shrink filteredList, fewer calls are needed after
        // a row is deleted, and with an empty list the first call triggers the reset.
        val animationDone = {
            animatedCount++
            // Once every item has been animated, bring the search bar back and leave edit mode
            if (animatedCount >= filteredList.size) {
                // TimerTask is a Runnable, so the main-thread Handler runs it once after 200 ms
                // while searching and 100 ms otherwise.
                Handler(Looper.getMainLooper()).postDelayed(object : TimerTask() {
                    override fun run() {
                        isSearching = true
                        animatedCount = 0
                        ViewUtil.toggleView(binding?.searchDownloads, true)
                        setEditMode(false)
                        adapter?.apply {
                            // map is used only to make each selected item's view visible again,
                            // and its result is discarded.
                            selectedItems.map {
                                ViewUtil.toggleView(it, true)
                            }
                            isActive = false
                        }
                    }
                }, if (isSearching) 200L else 100L)
            }
            Unit
        }
        adapter = EbookDownloadsAdapter(
            filteredList,
            context,
            function,
            onDeleteRequest,
            onDownloadClick,
            cb,
            dashboardActivity,
            teacherDashboardActivity,
            reloadDownloads,
            animationDone
        )
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * true shows the no-downloads layout and hides the search bar and list, while false does the
     * reverse. The result-not-found text is hidden in both cases.
     */
    private fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(
            binding?.llNoDownloads,
            loading
        )
        ViewUtil.toggleView(
            binding?.searchDownloads,
            !loading
        )
        ViewUtil.toggleView(
            binding?.rvEbookDownloads,
            !loading
        )
        ViewUtil.toggleView(binding?.tvResultNotFound, false)
        binding?.searchDownloads?.isClickable = !loading
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // An anonymous HashMap subclass fills its single "goToSubjects" entry in its init block.
        return object : HashMap<String, Signal<Any>>() {
            init {
                this["goToSubjects"] =
                    ViewUtil.createClickSignal(binding?.btnGoToSubjects)
            }
        }
    }

    override fun initialize() {
        // Role decides the empty-state and button wording, while the not-found text is the same
        // for both roles.
        binding?.tvNoEbooks?.text = getStringForLocale(requireContext(), if (isStudent()) R.string.youHaveNoDownloadsEBook else R.string.youHaveNoDownloadsEbookTeacher)
        binding?.btnGoToSubjects?.text = getStringForLocale(requireContext(), if (isStudent()) R.string.goToSubjects else R.string.goToResources)
        binding?.tvResultNotFound?.text = getStringForLocale(requireContext(), R.string.resultNotFound)
    }

    override fun isStudent(): Boolean {
        // Only an exact, case-sensitive "Student" counts, and any other stored role takes the
        // teacher branch.
        return PreferenceUtil.getString(requireContext(), "ROLE") == "Student"
    }

    override fun setProgressVisible(visible: Boolean) {
        ViewUtil.toggleView(
            binding?.rvEbookDownloads,
            !visible
        )
        ViewUtil.toggleView(
            binding?.tvResultNotFound,
            visible
        )
    }

    /**
     * The editMode argument is not read, and every call hides the progress bar and shows the list
     * container.
     */
    override fun setEditMode(editMode: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.clEbookDownloads, true)
    }

    override fun showEmptyState() {
        this.findNavController()
            .navigate(R.id.subjectFragment)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set before the presenter starts, so any view method the presenter calls
        // synchronously finds a non-null binding.
        binding = FragmentEbookDownloadsBinding.inflate(inflater, container, false)
        // Replaces any presenter given earlier through setPresenter.
        presenter = EbookDownloadsPresenter(this)
        presenter?.onResume()
        return binding?.root
    }

    override fun setPresenter(presenter: EbookDownloadsContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Counts finished item animations since the last reset in animationDone.
     */
    var animatedCount = 0

    override val clickViews: HashMap<String, Signal<Any>>
        get() = binding!!.searchDownloads.apply { inflateIvySearchBar() }.getClickListeners()

    override fun hideProgress() {
        this.findNavController()
            .navigate(R.id.resourcesFragment)
    }

    override fun showOfflineNotice() {
        // Reuses the empty-state layout as the offline display.
        setLoading(true)
    }

    override fun openEbookDetail(ebookDetailPojo: EbookDetailPojo?) {
        // The destination reads the ebook under the "EBOOK_DETAIL" key, and a null ebook is stored
        // as null.
        val bundle = Bundle().apply {
            putParcelable(
                "EBOOK_DETAIL",
                ebookDetailPojo
            )
        }
        this.findNavController().navigate(R.id.action_downloads_to_eBook, bundle)
    }

    override fun onResume() {
        super.onResume()
        // On the first display this runs after the presenter.onResume call in onCreateView, so the
        // presenter gets both calls.
        presenter?.refreshDownloads()
        isSearching = false
    }

    /**
     * Set to true when an animation cycle ends and to false on resume. While it is false,
     * setEbooks hides the search bar and the reset delay is the shorter 100 ms.
     */
    private var isSearching = false
}
