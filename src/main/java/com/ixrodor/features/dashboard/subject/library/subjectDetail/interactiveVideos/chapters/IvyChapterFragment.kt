/*
 * Shows a chapter's videos in a list and passes user actions to a presenter. onCreateView binds
 * the layout, then builds an IvyChapterPresenter for this view and calls its onResume, so the
 * presenter starts driving the screen once per view creation. setTopics creates the
 * IvyVideoAdapter and attaches a scroll listener that asks the presenter for more items;
 * updateVideos appends those items to the same adapter. Item clicks go to onTopicSelected, while
 * the player and the download dialog are opened through openVideoPlayer and openDownloadDialog.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.components.MstDownloadDialog
import com.ixrodor.databinding.FragmentIvyChapterBinding
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.navigateToAction
import com.ixrodor.utils.NestedRecyclerScrollListener
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.ext.toRealmList

class IvyChapterFragment: Fragment(), IvyChapterContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView; calls that use it with ?. do nothing
     * outside that window.
     */
    private var binding: FragmentIvyChapterBinding? = null
    /**
     * One signal for the fragment's lifetime: it is given to every adapter that setTopics builds
     * and is also returned to the caller.
     */
    private val signal = Signal<Any>()
    private var presenter: IvyChapterContract.Presenter? = null
    private var videoAdapter: IvyVideoAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ivy_chapter, container, false)
        binding = FragmentIvyChapterBinding.bind(view)
        // The binding is assigned before the presenter starts, because the presenter's calls back
        // into setTopics or setTitle read it.
        presenter = IvyChapterPresenter(view = this)
        presenter?.onResume()
        return binding!!.root
    }

    /**
     * The dialog result is emitted on the presenter's signal only when it is non-null; a null
     * result emits nothing.
     */
    override fun openDownloadDialog(pojo: VideoPojo?, signal: com.ixrodor.ivy.signal.Signal<Any>) {
        MstDownloadDialog(video = pojo) { isPremium ->
            isPremium?.let { signal.emit(it) }
        }.show(parentFragmentManager, "DIALOG")
    }

    /**
     * The back button is read from binding when this method runs, so it must be called after
     * onCreateView for the "back" entry to hold a real view.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> = object : HashMap<String, Signal<Any>>() {
        init {
            put("back", ViewUtil.createClickSignal(binding?.ivIvyChapterBack))
        }
    }

    /**
     * The selected video and the list go to the player as one VideoOverviewPojo under
     * "VIDEO_POJO", with the list converted to a Realm list, and the topic id goes under
     * "CLASS_ID".
     */
    override fun openVideoPlayer(videoPojo: VideoPojo, videosPojoList: ArrayList<VideoPojo>, topicId: Int) {
        val bundle = Bundle()
        val videoOverview = VideoOverviewPojo().apply {
            this.video = videoPojo
            this.relatedVideos = videosPojoList.toRealmList()
        }
        bundle.putParcelable("VIDEO_POJO", videoOverview)
        bundle.putInt("CLASS_ID", topicId)
        NavigationUtil.navigateToAction(
            findNavController(),
            R.id.action_ivyChapterFragment_to_ivyPlayerFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Initializes [RecyclerView] and all necessary data
     * @param list Must be instance of [List<Any>]. View will do the casting
     * @return [com.ixrodor.utils.signal.Signal] passed to the adapter
     */
    override fun setTopics(list: List<Any>): Signal<Any>? {
        // Uses binding!!, so this must only run while the view exists.
        val recyclerView: RecyclerView = binding!!.rvIvyChapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The copy leaves the caller's list untouched, but the cast is unchecked, so every element
        // must already be a VideoPojo. Clicks forward the pair's string and signal to
        // onTopicSelected, and errors appear as a snackbar on the activity's clMain layout.
        videoAdapter = IvyVideoAdapter(
            context = activity,
            list = list.toMutableList() as MutableList<VideoPojo>,
            signal = signal,
            isPremium = true,
            clickView = {
                presenter?.onTopicSelected(
                    pojo = it.first,
                    triggerDownload = it.second
                )
            },
            onError = {
                UserInterfaceUtil.showSnackbar(
                    context = requireContext(),
                    layout = activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                    message = "$it"
                )
            },
            parentFragmentManager,
            activity,
            false
        )
        // The listener is attached only when the first list has items, so an empty chapter never
        // triggers loadMore. It watches nsvChapter, the scroll view that holds the list.
        if (list.isNotEmpty()) {
            NestedRecyclerScrollListener.attachScrollListener(
                scrollView = binding?.nsvChapter,
                recyclerView = recyclerView
            ) {
                presenter?.loadMore()
            }
        }
        recyclerView.adapter = videoAdapter
        return signal
    }

    /**
     * Calls method from [com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter] to
     * add new items into list
     * @param videos [List<VideoPojo>] new items to be added to list
     */
    override fun updateVideos(videos: List<VideoPojo?>) {
        // Null entries are dropped before the videos are appended; nothing happens if setTopics
        // has not yet created the adapter.
        videoAdapter?.addVideos(videos.filterNotNull())
    }

    /**
     * Toggles visibility of paginiation [ProgressBar]
     * @param isVisible View will decide based on boolean whether to show or hide
     */
    override fun setPaginationVisible(isVisible: Boolean) {
        ViewUtil.toggleView(view = binding?.progressBarPagination, toShow = isVisible)
    }

    /**
     * Navigates back to previous destination
     */
    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Sets title of toolbar
     * @param title Title as [String]
     */
    override fun setTitle(title: String?) {
       binding?.tvIvyChapterTitle?.text = title
    }

    /**
     * Returns arguments bundle
     */
    override fun getArgs(): Bundle? {
        return arguments
    }

    /**
     * Sets new [Presenter] instance
     */
    override fun setPresenter(presenter: IvyChapterContract.Presenter) {
        this.presenter = presenter
    }

}
