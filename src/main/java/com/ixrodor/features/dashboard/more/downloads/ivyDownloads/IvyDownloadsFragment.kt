/*
 * Shows a list of downloaded videos on the downloads screen. The fragment creates its presenter
 * when the view is first built and passes itself in as the view. The presenter then drives the
 * screen through the View methods: loading state, search, list contents, dialogs and navigation.
 * Rows report events back through adapter callbacks, which forward download requests to the
 * presenter. The download dialog's progress stream is passed on to a signal, and a false value
 * triggers a delete. Toggled layouts come in pairs that are kept opposite, such as progress bar
 * versus content and list versus not-found text.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.components.MstDownloadDialog
import com.ixrodor.databinding.FragmentIvyDownloadsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.downloads.DownloadsFragment
import com.ixrodor.features.dashboard.more.downloads.ivyDownloads.helper.IvyDownloadAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.ivy.utils.PreferenceUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.cancel

class IvyDownloadsFragment : Fragment(), IvyDownloadsContract.View {
    private var presenter: IvyDownloadsContract.Presenter? = null
    private var binding: FragmentIvyDownloadsBinding? = null
    private var adapter: IvyDownloadAdapter? = null
    /**
     * Becomes true after the first onResume, so later resumes can tell they are repeats.
     */
    private var resumed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the view and presenter only once, so a recreated view reuses the same binding.
        // The presenter gets its subjectFilter and its first onResume here, before the fragment
        // itself resumes.
        if (binding == null) {
            val view = inflater.inflate(R.layout.fragment_ivy_downloads, container, false)
            binding = FragmentIvyDownloadsBinding.bind(view)
            IvyDownloadsPresenter(view = this).apply {
                this@IvyDownloadsFragment.presenter = this
                subjectFilter = DeviceUtil.getAndroidId(context = requireContext())
            }.onResume()
        }
        return binding!!.root
    }
    override fun onDestroy() {
        presenter?.onDestroy()
        adapter?.coroutineScope?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because onCreateView has already resumed the presenter,
        // which stops the data from loading twice.
        if (resumed) {
            presenter?.onResume()
        }
        resumed = true
    }
    
    /**
     * While loading, llNoDownloads is shown and the search bar and list are hidden. Search clicks
     * are turned off until loading is false again.
     */
    fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.llNoDownloads, loading)
        ViewUtil.toggleView(binding?.searchDownloads, !loading)
        ViewUtil.toggleView(binding?.rvIvyDownloads, !loading)
        binding?.searchDownloads?.isClickable = !loading
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // Holds one entry, "goToSubjects", which is the click signal of btnGoToSubjects.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "goToSubjects",
                    ViewUtil.createClickSignal(binding?.btnGoToSubjects)
                )
            }
        }
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun initialize() {
        binding?.apply {
            // Students and other roles see different empty-state and button text.
            tvYouHaveNoDownloads.text =
                getStringForLocale(
                    context = requireContext(),
                    resId = if (isStudent()) {
                        R.string.youHaveNoDownloads
                    } else {
                        R.string.youHaveNoDownloadsTeacher
                    }
                )
            btnGoToSubjects.text =
                getStringForLocale(
                    context = requireContext(),
                    resId = if (isStudent()) {
                        R.string.goToSubjects
                    } else {
                        R.string.goToResources
                    }
                )
            tvResultNotFound.text =
                getStringForLocale(context = requireContext(), resId = R.string.resultNotFound)
        }
    }
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context = requireContext(),
            layout = binding!!.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun isStudent(): Boolean {
        // Only a stored role exactly equal to "Student" counts, so a missing or different value is
        // treated as not a student.
        return PreferenceUtil.getStringValue(requireContext(), "ROLE") == "Student"
    }

    override fun setResultNotFoundVisible(visible: Boolean) {
        // The list and the not-found text are always toggled opposite to each other.
        ViewUtil.toggleView(binding?.rvIvyDownloads, !visible)
        ViewUtil.toggleView(binding?.tvResultNotFound, visible)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, visible)
        ViewUtil.toggleView(binding?.clIvyDownloads, !visible)
    }

    override fun navigateToSubjects() {
        findNavController().navigate(R.id.subjectFragment)
    }

    override fun getDownloadSignal(): Signal<Any> {
        // Throws if the parent fragment is missing or is not a DownloadsFragment.
        return (parentFragment as DownloadsFragment).signal
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context = requireContext(),
            message = title,
            title = message
        )
    }

    override fun setPresenter(presenter: IvyDownloadsContract.Presenter) {
        this.presenter = presenter
    }

    override fun showLoadingState() {
        setLoading(true)
    }

    override fun getSearchClickListeners(): HashMap<String, Signal<Any>> {
        // The search bar has to be inflated before its listeners exist. The non-null assertion
        // means this must run after onCreateView.
        val ivySearchBar = binding!!.searchDownloads
        ivySearchBar.inflateIvySearchBar()
        return ivySearchBar.getClickListeners()
    }

    override fun navigateToResources() {
        findNavController().navigate(R.id.resourcesFragment)
    }

    override fun openVideo(videoOverviewPojo: VideoOverviewPojo?) {
        val bundle = Bundle()
        bundle.putParcelable("VIDEO_POJO", videoOverviewPojo)
        bundle.putBoolean("DOWNLOAD", true)
        // Navigation is posted to the view's message queue. If the view is gone, nothing is
        // posted.
        view?.post {
            navigateToIvyPlayer(this, bundle)
        }
    }

    override fun setVideos(videos: MutableList<VideoPojo?>): Signal<Any>? {
        setLoading(false)
        val recyclerView = binding?.rvIvyDownloads
        // The adapter is only built while the activity is alive. Otherwise the previous adapter's
        // signal, or null, is returned.
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            adapter = activity?.let { fragmentActivity ->
                IvyDownloadAdapter(
                    videos = ArrayList(videos.distinctBy { it?.videoId }),
                    context = requireContext(),
                    activity = fragmentActivity,
                    // A row's tap hands its video to the presenter through the adapter's downloadSignal (the player opens).
                    onPlayRequested = { id -> videos.firstOrNull { it?.videoId == id }?.let { adapter?.downloadSignal?.dispatch(it) } },
                    onItemClick = {
                        adapter?.notifyItemChanged(it)
                    },
                    onDownloadSignal = {
                        presenter?.onDownloadRequested(it.first, it.second)
                    },
                    onVideoIdSelected = { s ->
                        UserInterfaceUtil.showSnackbar(
                            context = requireContext(),
                            layout = activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            message = s.toString(), actionText = null, length = 0
                        )
                    },
                    fragmentManager = parentFragmentManager,
                    fragmentActivity = fragmentActivity
                )
            }
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        }

        return adapter?.downloadSignal
    }

    override fun openDownloadDialog(
        videoPojo: VideoPojo?,
        signal: com.ixrodor.ivy.signal.Signal<Any?>
    ) {
        MstDownloadDialog(videoPojo, progressListener = {
            signal.emit(it)
            if (it == false) {
                presenter?.onDeleteRequested(videoPojo?.videoId)
            }
        }).show(parentFragmentManager, "DIALOG")
    }

    override fun removeVideo(videoId: String?) {
        adapter?.apply {
            // Searches the adapter's deduplicated list, so the index matches the row on screen.
            // Unknown ids, or a missing adapter, change nothing.
            val index = videos.indexOfFirst { it?.videoId == videoId }
            if (index != -1) {
                videos.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }
}
