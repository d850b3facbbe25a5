/*
 * Binds a list of VideoPojo items into video cards in a RecyclerView. onCreateViewHolder inflates
 * video_card_item, IvyVideoViewHolder looks up its child views once, and onBindViewHolder fills in
 * the thumbnail, duration, titles, view and report counts and mastery label. It then sets what is
 * visible from the stored ROLE preference, the video's isActive flag, isSelectionMode and
 * showDownload. For active videos with downloads shown, it puts a Compose download button into the
 * card, built on the adapter's shared coroutine scope, and sends paused downloads and failed
 * deletions back through onPausePressed and onVideoDeleted.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import com.ixrodor.utils.configure
import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.components.MultiActionClickListener
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton
import com.ixrodor.features.dashboard.more.downloads.ivyDownloads.helper.VisibilityToggleRunnable
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.extensions.getEmbedToken
import com.ixrodor.ivy.components.downloadButton.IvyDownloadButton
import com.ixrodor.ivy.components.downloadButton.IvyDownloadViewModel
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.IvyVideoDeleteUtil
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.show
import com.ixrodor.utils.getMasteryLabelDefault
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.ixrodor.ivy.signal.Signal as IvySignal

/**
 * videos is the backing list: addVideos appends to it and every bind reads it by position.
 * activity may be null and is kept only as a plain Activity for the network, device id, snackbar
 * and embed token calls made by the download button.
 */
class IvyVideoAdapter(
    activity: FragmentActivity?,
    private val videos: ArrayList<VideoPojo>,
    val videoSignal: Signal<Any>,
    private val showDownload: Boolean = false,
    private val onPausePressed: (Pair<String?, IvySignal<Any?>>) -> Unit = {},
    private val onVideoDeleted: (String) -> Unit,
    private val fragmentManager: FragmentManager? = null,
    private val fragmentActivity: FragmentActivity? = null,
    val isSelectionMode: Boolean = false
) : RecyclerView.Adapter<IvyVideoAdapter.IvyVideoViewHolder>() {
    /**
     * The form the chapter, overview and assignment screens build it by: isPremium shows the
     * download buttons, clickView gets a video's id and download signal when its download is
     * paused, onError the id of a video whose deletion failed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        context: FragmentActivity?,
        list: MutableList<VideoPojo>,
        signal: Signal<*>,
        isPremium: Boolean,
        clickView: (Pair<String?, IvySignal<Any>>) -> Unit = {},
        onError: (String) -> Unit,
        fragmentManager: FragmentManager? = null,
        fragmentActivity: FragmentActivity? = null,
        isSelectionMode: Boolean = false
    ) : this(
        context, ArrayList(list), signal as Signal<Any>, isPremium,
        { it: Pair<String?, IvySignal<Any?>> -> clickView(it as Pair<String?, IvySignal<Any>>) }, onError,
        fragmentManager, fragmentActivity, isSelectionMode
    )

    // The embed token lambda casts this to BaseActivity, so the download button needs it to be a
    // BaseActivity instance.
    private val activity: Activity? = activity
    // One main-dispatcher scope with its own Job, shared by every IvyDownloadViewModel created
    // while binding.
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    // Fixed at true, so every bind takes the else branch of the selection-mode check and computes
    // a topic header.
    private val showTopicHeaders = true
    // Collects the check icon of each holder bound while isSelectionMode is set, in bind order;
    // this class only appends to it.
    val checkIcons = arrayListOf<ImageView>()

    init {
        // Stable ids come from getItemId, which returns the position, so an item's id is its index
        // in videos.
        setHasStableIds(true)
    }

    // Appends each video to the end and reports one insertion per item at its new last index; e.g.
    // with 3 videos and 2 new ones, insertions are reported at 3 and then 4, and an empty list
    // changes nothing.
    fun addVideos(newVideos: List<VideoPojo>) {
        newVideos.forEach {
            videos.add(it)
            notifyItemInserted(videos.size - 1)
        }
    }

    // Marker interface with no members, implemented by IvyVideoViewHolder.
    interface IvyVideoItemView

    override fun getItemCount() = videos.size

    // The id equals the position, e.g. the third card has id 2.
    override fun getItemId(position: Int) = position.toLong()

    // Each position is its own view type, so RecyclerView reuses a holder only for the same
    // position and calls onCreateViewHolder for each new position.
    override fun getItemViewType(position: Int) = position

    // Reads ROLE once per bind. Only "Student" shows the counts and mastery views, and only
    // "Student" or "Teacher" can get the download button. Many visibility calls are made more than
    // once, and the last call for a view decides its final state.
    override fun onBindViewHolder(holder: IvyVideoViewHolder, position: Int) {
        val video = videos[position]
        val role = PreferenceUtil.getString(holder.cardView.context, "ROLE")
        val isStudent = role == "Student"
        with(holder) {
            loadUrlIntoView(
                itemView.context,
                "${video.thumbNailUrl}".resolveNepalAssetUrl(),
                thumbnail,
                true
            )

            // When formatDuration returns null, videoTime is hidden; otherwise its text is set
            // here, and it may still be hidden later in selection mode.
            val durationInTime = InteractionDateTimeUtil.formatDuration(video.videoDuration, false)
            if (durationInTime != null) {
                videoTime.text = durationInTime
            } else {
                ViewUtil.show(videoTime, false)
            }

            videoName.text = video.chapterName
            videoDetail.text = video.videoTitle

            val viewCount = video.viewCount

            completed.text = "${viewCount}"
            reportCount.text =
                "${LibraryHelper.countVideoReports(video)}"

            // The mastery label is built from the mastery level, the view count and a freshly
            // recomputed report count.
            mastery.text = getMasteryLabelDefault(
                itemView.context,
                video.masteryLevel, viewCount, LibraryHelper.countVideoReports(video)
            )

            // Shown first, so the isActive, selection and showDownload checks below decide its
            // final state.
            ViewUtil.show(downloadView, true)

            // Only an explicit false locks the card, so a null isActive counts as not locked; a
            // locked card shows lockedIcon, space and viewWrapper and hides downloadView until it
            // is shown again further down.
            if (video.isActive == false) {
                ViewUtil.show(lockedIcon, true)
                ViewUtil.show(space, true)
                ViewUtil.show(downloadView, false)
                ViewUtil.show(viewWrapper, true)
            }

            // Each stat view follows the role, so teachers and other roles see none of the counts
            // or mastery.
            ViewUtil.show(masteryIcon, isStudent)
            ViewUtil.show(cardCompleted, isStudent)
            ViewUtil.show(reportCount, isStudent)
            ViewUtil.show(reportIcon, isStudent)
            ViewUtil.show(completed, isStudent)
            ViewUtil.show(mastery, isStudent)

            // In selection mode the title is bold, and ViewActionRunnable with this holder and 0
            // is posted to videoDetail to run later on the UI thread.
            if (isSelectionMode) {
                videoDetail.setTypeface(null, Typeface.BOLD)
                videoDetail.post(ViewActionRunnable(this, 0))
            }

            // This branch would hide the duration and stats and limit the title to two lines; the
            // else branch sets the topic text and repeats the active and role checks.
            if (isSelectionMode && !showTopicHeaders) {
                ViewUtil.show(videoTime, false)
                ViewUtil.show(masteryIcon, false)
                videoDetail.maxLines = 2
                ViewUtil.show(cardCompleted, false)
                ViewUtil.show(completed, false)
                ViewUtil.show(mastery, false)
                videoDetail.post(ViewActionRunnable(this, 1))
            } else {
                topicName.text = video.topicName
                // The duration appears only outside selection mode, so in selection mode videoTime
                // is hidden even when a duration exists.
                if (durationInTime != null && isSelectionMode == false) {
                    videoTime.text = durationInTime
                } else {
                    ViewUtil.show(videoTime, false)
                }
                videoName.text = video.chapterName
                completed.text = "${video.viewCount}"
                mastery.text = getMasteryLabelDefault(
                    itemView.context,
                    video.masteryLevel, video.viewCount, LibraryHelper.countVideoReports(video)
                )

                if (video.isActive == false) {
                    ViewUtil.show(lockedIcon, true)
                    ViewUtil.show(space, true)
                    ViewUtil.show(downloadView, false)
                    ViewUtil.show(viewWrapper, true)
                }
                ViewUtil.show(masteryIcon, isStudent)
                ViewUtil.show(cardCompleted, isStudent)
                ViewUtil.show(completed, isStudent)
                ViewUtil.show(mastery, isStudent)
            }
            ViewUtil.show(downloadView, true)
            // The chapter name is hidden in selection mode, while videoDetail keeps the video
            // title.
            ViewUtil.show(videoName, !isSelectionMode)
            videoDetail.text = video.videoTitle

            if (isSelectionMode) {
                checkIcons.add(checkIcon)
            }

            // Every card click goes to MultiActionClickListener, which gets the video, the role,
            // this adapter, the holder and 2.
            cardView.setOnClickListener(MultiActionClickListener(video, role, this@IvyVideoAdapter, holder, 2))

            if (showTopicHeaders) {
                val prev = position - 1
                // The first card's header gets no top margin.
                if (position == 0) {
                    (topicName.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                }
                // The topic header is shown only where the topic changes from the previous item
                val show = if (prev >= 0) {
                    // e.g. topics A, A, B show headers at positions 0 and 2 only.
                    videos[prev].topicName != video.topicName
                } else
                    true
                ViewUtil.show(topicName, show)
            }

            // The show call right after this block uses showDownload alone, so showDownload
            // decides whether downloadView is visible, in selection mode or not.
            if (isSelectionMode) {
                ViewUtil.setViewVisible(downloadView, false)

            } else {
                ViewUtil.show(downloadView, showDownload)
            }

            ViewUtil.show(downloadView, showDownload)

            // Any other role, or no stored ROLE, never gets download content.
            val isVisible = role == "Student" ||
                    role == "Teacher"

            // The download button needs all four: showDownload, isActive equal to true (not null),
            // a Student or Teacher role, and no selection mode.
            if (showDownload && video.isActive == true && isVisible && !isSelectionMode) {
                // Each bind sets new Compose content with a new IvyDownloadViewModel on the shared
                // scope.
                downloadView.setContent {
                    Scaffold {
                        Box(
                            modifier = Modifier
                                .padding(PaddingValues(0.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // A null id or title is passed as an empty string, and network
                            // availability is read once at bind time. A pause hands the video id
                            // and the button's signal to onPausePressed. A failed deletion passes
                            // its value as a string to onVideoDeleted, while both success
                            // callbacks do nothing here. Other errors show the network snackbar in
                            // clMain.
                            IvyDownloadButton(
                                context = holder.cardView.context,
                                viewModel = IvyDownloadViewModel(scope),
                                videoId = video.videoId ?: "",
                                videoTitle = video.videoTitle ?: "",
                                downloadPercentage = 0.0f,
                                showDownloadPause = true,
                                isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity),
                                onDeleteSuccess = { _ ->
                                },
                                getEmbedToken = {
                                    getEmbedToken(activity as BaseActivity, video.videoId)
                                },
                                onPausePressed = {
                                    onPausePressed(Pair(video.videoId, it))
                                },
                                getDeleteIvyVideo = { videoId ->
                                    IvyVideoDeleteUtil.getDeleteIvyVideo(
                                        videoId = videoId,
                                        subjectId = "${video.subjectId}",
                                        deviceId = DeviceUtil.getAndroidId(activity),
                                        onSuccess = {

                                        },
                                        onError = {
                                            onVideoDeleted("$it")
                                        }
                                    )
                                },
                                onError = {
                                    UserInterfaceUtil.showNetworkErrorSnackbar(
                                        activity,
                                        activity?.findViewById<CoordinatorLayout>(R.id.clMain)
                                    )
                                }
                            )
                        }
                    }
                }

                // The MathJax button is set up only when a fragmentManager was given. The
                // EXTRACTED state posts ViewActionRunnable with this adapter and 2 to the main
                // looper; any other state posts a VisibilityToggleRunnable with false for
                // mathJaxButton and downloadView.
                if (fragmentManager != null) {
                    mathJaxButton.configure(
                        fragmentManager = fragmentManager,
                        videoId = video.videoId,
                        videoTitle = video.videoTitle,
                        activity = fragmentActivity,
                        onStateChanged = { state ->
                            if (state == IvyMathJaxButton.IvyMathJaxButtonState.EXTRACTED) {
                                Handler(Looper.getMainLooper()).post(ViewActionRunnable(this@IvyVideoAdapter, 2))
                            } else {
                                Handler(Looper.getMainLooper()).post(
                                    VisibilityToggleRunnable(
                                        mathJaxButton,
                                        false,
                                        downloadView,
                                        1
                                    )
                                )
                            }
                        }
                    )
                }

                // The toggle is true only when UserUtil.isVerified is false. Because it is posted
                // to the main looper, it runs after this bind returns, later than the changes made
                // above.
                val showMathJaxButton = !UserUtil.isVerified

                Handler(Looper.getMainLooper()).post(
                    VisibilityToggleRunnable(
                        mathJaxButton,
                        showMathJaxButton,
                        downloadView,
                        1
                    )
                )
            }
        }
    }

    // viewType is the position (see getItemViewType), but every type inflates the same layout,
    // created unattached so RecyclerView can add it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IvyVideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_card_item, parent, false)
        return IvyVideoViewHolder(view)
    }

    // Looks up every child view of video_card_item once, when created; binds reach them through
    // these fields, and being inner it belongs to its adapter instance.
    inner class IvyVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IvyVideoItemView {
        val cardView: CardView = itemView.findViewById(R.id.cvVideoCard)
        val thumbnail: ImageView = itemView.findViewById(R.id.ivCard)
        val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val videoName: TextView = itemView.findViewById(R.id.tvVideoName)
        val topicName: TextView = itemView.findViewById(R.id.tvTopicName)
        val videoDetail: TextView = itemView.findViewById(R.id.tvVideoDetail)
        val completed: TextView = itemView.findViewById(R.id.tvCompleted)
        val reportCount: TextView = itemView.findViewById(R.id.tvReportCount)
        val cardCompleted: ImageView = itemView.findViewById(R.id.ivCardCompleted)
        val reportIcon: ImageView = itemView.findViewById(R.id.ivReportCount)
        val masteryIcon: ImageView = itemView.findViewById(R.id.ivCardMastery)
        val mastery: TextView = itemView.findViewById(R.id.tvMastery)
        val viewWrapper: FrameLayout = itemView.findViewById(R.id.flViewWrapper)
        val lockedIcon: ImageView = itemView.findViewById(R.id.ivVideoLocked)
        val space: Space = itemView.findViewById(R.id.spaceVideo)
        /**
         * Hosts the Compose download button set during binding, and is the view whose visibility
         * the showDownload and selection checks control.
         */
        val downloadView: ComposeView = itemView.findViewById(R.id.cvDownload)
        /**
         * Set up through configure when a fragmentManager is given; its visibility is toggled
         * together with downloadView by posted runnables.
         */
        val mathJaxButton: IvyMathJaxButton = itemView.findViewById(R.id.ivyMathJaxButton)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivChecked)
        /** The detail text that ViewActionRunnable adjusts once it is laid out. */
        val textView: TextView get() = videoDetail
    }
}
