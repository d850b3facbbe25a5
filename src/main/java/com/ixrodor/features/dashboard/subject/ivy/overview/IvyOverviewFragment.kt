/*
 * Shows the overview pane of an interactive video inside the player: title, subject and chapter,
 * view, report, completion and mastery figures, a collapsible description, a download button and a
 * list of related videos. It is the view half of IvyOverviewContract. onCreateView inflates the
 * binding, builds the click signals, creates IvyOverviewPresenter with this fragment and reads the
 * current video from the parent. Each onResume then asks the presenter to load the overview, which
 * it pushes back through the setter methods here. The fragment must be a child of
 * IvyPlayerFragment, because the video and two signals are taken from that parent by a cast.
 */
package com.ixrodor.features.dashboard.subject.ivy.overview

import com.ixrodor.utils.configure
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.components.MstDownloadDialog
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton
import com.ixrodor.databinding.FragmentIvyOverviewBinding
import com.ixrodor.extensions.getEmbedToken
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.ivy.components.downloadButton.IvyDownloadButton
import com.ixrodor.ivy.components.downloadButton.IvyDownloadViewModel
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.IvyVideoDeleteUtil
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.getMasteryLabel
import com.ixrodor.utils.getPercentText
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.ixrodor.ivy.signal.Signal as IvySignal

class IvyOverviewFragment : Fragment(), IvyOverviewContract.View {

    /**
     * Set in onCreateView, so every binding?. access before then does nothing.
     */
    var binding: FragmentIvyOverviewBinding? = null
    /**
     * The JVM name keeps the generated property setter from clashing with the setPresenter
     * override of the contract, which has the same signature.
     */
    @set:JvmName("setPresenterValue")
    var presenter: IvyOverviewContract.Presenter? = null
    /**
     * Renamed for the same reason as presenter: the contract's setVideo(VideoPojo?) would
     * otherwise clash with the property setter.
     */
    @set:JvmName("setVideoValue")
    var video: VideoPojo? = null
    /**
     * Starts at 0 but becomes null when the fragment has no arguments; getInt gives 0 when only
     * the key is missing.
     */
    var classId: Int? = 0
    /**
     * One signal shared by every adapter that setRelatedVideos builds, so its subscribers keep
     * receiving picks after the list is rebuilt.
     */
    val relatedSignal: Signal<Any?> = Signal()
    val disposables = CompositeDisposable()

    /**
     * Main-thread scope handed to the download button's view model.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classId = arguments?.getInt("CLASS_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before setClickListeners, or the click signals would be built
        // over null views.
        binding = FragmentIvyOverviewBinding.inflate(inflater, container, false)
        // Built before the presenter so that getClickListeners already holds both keys when the
        // presenter asks for them.
        clickListeners = setClickListeners()
        presenter = IvyOverviewPresenter(this)
        // Read from the parent when the view is built; later changes to the parent's video are not
        // seen until the next onCreateView.
        video = getCurrentVideo()

        // Runs once per view creation, separate from the loadOverview call that each lifecycle
        // onResume makes.
        presenter?.onResume()

        return binding?.root
    }

    /**
     * A parent other than IvyPlayerFragment, or no parent at all, makes this cast throw.
     */
    override fun getCurrentVideo() =
        (parentFragment as IvyPlayerFragment).video

    override fun getVideoId() = video?.videoId

    override fun showVideo(video: VideoPojo) {
        val bundle = Bundle().also {
            // The picked video is wrapped in a VideoOverviewPojo and passed as a Parcelable, and a
            // null classId is sent as 0.
            it.putParcelable("VIDEO_POJO", VideoOverviewPojo().also { pojo -> pojo.video = video })
            it.putInt("CLASS_ID", classId ?: 0)
        }
        // Navigates from the player back to the player, so the new destination opens with the
        // picked video.
        findNavController().navigate(R.id.action_ivy_player_to_ivy_player, bundle)
    }

    /**
     * Returns the stored "ROLE" preference, not a title text.
     */
    override fun getTitle() =
        PreferenceUtil.getString(context, "ROLE")

    /**
     * Hands the presenter the parent's retrySignal as the completion signal, and the next method
     * hands it the parent's MathJax download signal as the submit signal.
     */
    override fun getCompletionSignal() = (parentFragment as IvyPlayerFragment).retrySignal

    override fun getSubmitSignal() = (parentFragment as IvyPlayerFragment).mathJaxDownloadSignal

    /**
     * An anonymous HashMap subclass whose init block fills the two keys the presenter subscribes
     * to.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("giveAssignment", ViewUtil.createClickSignal(binding?.btnGiveAssignment))
                put("readMore", ViewUtil.createClickSignal(binding?.mcReadMore))
            }
        }
    }

    override fun isConnected() = NetworkUtil.isConnected(context)

    /**
     * Label and list are shown or hidden together with the same flag.
     */
    override fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.tvRelatedVideos, loading)
        ViewUtil.toggleView(binding?.rvRelatedVideos, loading)
    }

    override fun setPresenter(presenter: IvyOverviewContract.Presenter?) {
        this.presenter = presenter
    }

    /** The presenter's view.initialize() at the end of onCreate: the labels and the download button. */
    override fun initialize() = setInitialString()

    override fun setInitialString() {
        binding?.tvReadMore?.text = getStringForLocale(context, R.string.readMore, null)
        binding?.btnGiveAssignment?.text = getStringForLocale(context, R.string.giveThisIvyAsAssignment, null)
        binding?.tvTroubleUnderstanding?.text = getStringForLocale(context, R.string.troubleUnderstandingLesson, null)
        binding?.tvRelatedVideos?.text = getStringForLocale(context, R.string.relatedVideos, null)

        // Compose content; the video, its id and title (empty strings when missing) and the
        // connection state are read when the content is composed.
        binding?.cvDownload?.setContent {
            val overviewVideo = this@IvyOverviewFragment.video
            val model = IvyDownloadViewModel(scope = scope)

            IvyDownloadButton(
                context = context,
                viewModel = model,
                videoId = overviewVideo?.videoId ?: "",
                videoTitle = overviewVideo?.videoTitle ?: "",
                networkAvailable = NetworkUtil.isConnected(context),
                onGetToken = { getEmbedToken(activity as BaseActivity, overviewVideo?.videoId) },
                onVideoSignal = { presenter?.loadVideoSignal(signal = it, videoId = overviewVideo?.videoId) },
                onDelete = {
                    IvyVideoDeleteUtil.getDeleteIvyVideo(
                        it, video?.subjectId.toString(), deviceId = DeviceUtil.getAndroidId(context), {}, {}
                    )
                },
                onError = {
                    UserInterfaceUtil.showSnackbar(
                        context, activity?.findViewById<CoordinatorLayout>(R.id.clMain), it.toString(), null, -1
                    )
                },
                onNetworkError = {
                    UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
                }
            )
        }
    }

    /** The presenter's video is shown through the overview binding. */
    override fun setVideo(video: VideoPojo?) = bindOverviewData(video)

    /** Empties the overview texts that bindOverviewData fills, before the first video is bound. */
    override fun clearContent() {
        binding?.tvVideoTitle?.text = ""
        binding?.tvSubject?.text = ""
        binding?.tvOverview?.text = ""
    }

    /** Made once a view: each setClickListeners call sets the views' listeners anew, and the presenter asks once a key. */
    private var clickListeners: HashMap<String, Signal<*>> = HashMap()
    override fun getClickListeners() = clickListeners

    /**
     * The download button's video signal: the download dialog opens for the video and its result
     * goes to the signal, as openDownloadDialog does.
     */
    override fun playVideo(video: VideoPojo?, signal: IvySignal<Any?>) = openDownloadDialog(video, signal)

    /**
     * Fills every overview field from one VideoPojo; the report count feeds both the report label
     * and the mastery label.
     */
    override fun bindOverviewData(data: VideoPojo?) {

        binding?.tvSubject?.text = getStringWithArgs(context, R.string.chapterSubject, arrayOf(data?.subjectName, data?.chapterName))
        binding?.tvVideoTitle?.text = data?.videoTitle

        binding?.btnGiveAssignment?.text = getStringForLocale(context, R.string.giveIvyAssignment, null)
        binding?.tvView?.text = "${data?.viewCount}"

        // Null when data is null, and the mastery label then receives 0 through count ?: 0.
        val count = data?.let { LibraryHelper.countVideoReports(it) }
        data?.videoInteraction?.map { it.reports?.size }
        binding?.tvReportCount?.text = "$count"
        binding?.tvCompletion?.text = getPercentText(requireContext(), data?.percentageCompleted)
        binding?.tvMastery?.text = getMasteryLabel(requireContext(), data?.masteryLevel, data?.viewCount, true, count ?: 0)
        binding?.tvOverview?.text = data?.description.toString().stripParagraphsToSpanned()

        // Collapse long descriptions once the laid-out line count is known
        binding?.tvOverview?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Runs after layout and before drawing, when lineCount reflects the real width of the
            // view.
            override fun onPreDraw(): Boolean {
                // Removed first so the check runs once per bind; each bindOverviewData call adds a
                // fresh listener.
                binding?.tvOverview?.viewTreeObserver?.removeOnPreDrawListener(this)
                val lineCount = binding?.tvOverview?.lineCount ?: 0
                // With a 6-line description the text is cut to 4 lines with a read-more row, while
                // a 4-line one stays in full.
                if (lineCount > 4) {
                    collapseOverview()
                }
                // true lets the current frame draw.
                return true
            }
        })
    }

    /**
     * false expands the text without a line limit and offers "read less" with an up arrow, and
     * true collapses it again through collapseOverview.
     */
    override fun setRefreshing(expanded: Boolean) {
        if (!expanded) {
            binding?.tvOverview?.maxLines = Int.MAX_VALUE
            binding?.tvOverview?.foreground = null
            binding?.tvReadMore?.text = getStringForLocale(context, R.string.readLess, null)
            binding?.tvReadMore?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(context, R.drawable.ic_arrow_up), null)
        } else collapseOverview()
    }

    /**
     * The 4-line limit here matches the threshold in bindOverviewData's pre-draw check.
     */
    fun collapseOverview() {
        // The gradient overlay is added only when isEmpty(context) is true, and context!! throws
        // once the fragment is detached.
        if (isEmpty(context)) binding?.tvOverview?.foreground = ContextCompat.getDrawable(context!!, R.drawable.new_overview_gradient)
        binding?.tvOverview?.maxLines = 4
        binding?.tvReadMore?.text = getStringForLocale(context, R.string.readMore, null)
        binding?.tvReadMore?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(context, R.drawable.ic_arrow_down), null)
        ViewUtil.toggleView(binding?.rlReadMore, true)
    }

    /**
     * Posted to the main looper, so a call from another thread changes the view only on the main
     * thread, after work already queued there.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        Handler(Looper.getMainLooper()).post {
            binding?.cvDownload?.isEnabled = enabled
        }
    }

    override fun configureMathJaxButton() {
        binding?.ivyMathJaxButton?.apply {
            // The download view is enabled only when the MathJax state is not EXTRACTED and the
            // user is not verified. EXTRACTED, or a verified user, disables it.
            configure(
                fragmentManager = parentFragmentManager,
                videoId = video?.videoId,
                videoTitle = video?.videoTitle,
                activity = activity,
                onStateChanged = { setButtonEnabled(it != IvyMathJaxButton.IvyMathJaxButtonState.EXTRACTED && !UserUtil.isVerified) }
            )
        }
    }

    /** The presenter's videos (VideoPojo), listed by setRelatedVideos; its signal gives the video a finger picks. */
    @Suppress("UNCHECKED_CAST")
    override fun setChapterList(chapters: List<Any>) =
        setRelatedVideos(chapters.map { VideoOverviewPojo().also { pojo -> pojo.video = it as VideoPojo } }) as Signal<VideoPojo>

    /**
     * Each call makes a new layout manager and adapter. Entries whose video is null are dropped by
     * mapNotNull, and the same relatedSignal is always returned.
     */
    override fun setRelatedVideos(relatedVideos: List<VideoOverviewPojo>): Signal<Any?> {
        val recyclerView = binding?.rvRelatedVideos
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val videoAdapter = IvyVideoAdapter(
            context = activity,
            list = relatedVideos.mapNotNull { it.video }.toMutableList(),
            signal = relatedSignal,
            isPremium = false,
            onError = {
                UserInterfaceUtil.showSnackbar(
                    context, activity?.findViewById<CoordinatorLayout>(R.id.clMain), it.toString(), null, 0
                )
            },
        )
        recyclerView?.adapter = videoAdapter
        return relatedSignal
    }

    override fun openDownloadDialog(video: VideoPojo?, signal: IvySignal<Any?>) {
        // The dialog's result is emitted on the caller's signal; the dialog is shown on the parent
        // fragment manager under the tag "DIALOG".
        MstDownloadDialog(video) { signal.emit(it) }.show(parentFragmentManager, "DIALOG")
    }

    /**
     * This method and the next show or hide a single view each through ViewUtil.toggleView with
     * the given flag.
     */
    override fun setVideoVisible(visible: Boolean) =
        ViewUtil.toggleView(binding?.llGiveAssignment, visible)

    override fun setNoReportVisible(visible: Boolean) =
        ViewUtil.toggleView(binding?.relatedProgressBar, visible)

    override fun openAssignment(subject: String?, subjectName: String?, inputClass: String?, video: VideoPojo?) {
        val bundle = Bundle().also {
            // The video travels as a Serializable here but as a Parcelable in showVideo, so
            // VideoPojo has to work both ways.
            it.putSerializable("Interactive Video", video)
            it.putString("CLASS", inputClass)
            it.putString("SUBJECT", subject)
            it.putString("SUBJECT_NAME", subjectName)
        }
        findNavController().navigate(R.id.action_ivy_player_to_giveAssignmentFragment, bundle)
    }

    override fun showError(title: String?, description: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, description)
    }

    /**
     * Hides the help label and the four statistic views; the title, subject and description stay
     * as they are.
     */
    override fun showError() {
        ViewUtil.toggleView(binding?.tvTroubleUnderstanding, false)
        ViewUtil.toggleView(binding?.tvView, false)
        ViewUtil.toggleView(binding?.tvReportCount, false)
        ViewUtil.toggleView(binding?.tvCompletion, false)
        ViewUtil.toggleView(binding?.tvMastery, false)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun onResume() {
        super.onResume()
        // Reloads the overview every time the fragment returns to the foreground.
        presenter?.loadOverview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
        // A disposed CompositeDisposable disposes anything added to it later at once, so a view
        // rebuilt on this same instance gets no live subscriptions from it.
        disposables.dispose()
    }

}
