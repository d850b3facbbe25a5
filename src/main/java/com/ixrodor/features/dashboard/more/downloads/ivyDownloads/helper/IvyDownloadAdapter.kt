/*
 * Binds a list of possibly null video records to rows of ivy_download_item, each showing a
 * thumbnail, chapter and title, a Compose download button and a math button. For each row,
 * onBindViewHolder reads the pending, failed and completed id sets from IvyDownloadUtil to dim the
 * text and to gate play and card clicks on network availability. It then hosts IvyDownloadButton,
 * whose callbacks forward play, selection, token and signal events to the constructor lambdas.
 * When a fragment manager is given, the math button is configured, and its state changes either
 * swap the row's buttons or refresh the whole list.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.api.Result
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton
import com.ixrodor.extensions.getEmbedToken
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.ivy.components.downloadButton.IvyDownloadButton
import com.ixrodor.ivy.components.downloadButton.IvyDownloadViewModel
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.signal.Signal as IvySignal
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.IvyMathJaxDownloader
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor lambdas are how rows reach the host: onPlayRequested gets the row's video id
 * (possibly null), onItemClick gets the bound position, and onDownloadSignal pairs the id with
 * each signal from the download button. activity is cast to BaseActivity whenever an embed token
 * is requested.
 */
class IvyDownloadAdapter(
    val videos: ArrayList<VideoPojo?>,
    val context: Context,
    private val activity: Activity?,
    private val onPlayRequested: (String?) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onDownloadSignal: (Pair<String?, IvySignal<Any?>>) -> Unit = {},
    private val onVideoIdSelected: (String) -> Unit,
    private val fragmentManager: FragmentManager? = null,
    private val fragmentActivity: FragmentActivity,
) :
    RecyclerView.Adapter<IvyDownloadAdapter.IvyDownloadViewHolder>() {

    val downloadSignal = Signal<Any>()
    // Main-dispatcher scope with its own Job, handed to every IvyDownloadViewModel created in
    // onBindViewHolder, so all rows' view models share it.
    val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    // Looks up the row's views once at creation, so each bind only assigns content and listeners.
    inner class IvyDownloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val playButton: ImageView = itemView.findViewById(R.id.ivVideoPlayButton)
        val card: CardView = itemView.findViewById(R.id.cvVideoCard)
        val thumbnail: ImageView = itemView.findViewById(R.id.ivVideoThumbnail)
        val downloadView: ComposeView = itemView.findViewById(R.id.cvDownload)
        val mathJaxButton: IvyMathJaxButton = itemView.findViewById(R.id.ivyMathJaxButton)
        val chapterText: TextView = itemView.findViewById(R.id.tvVideoClass)
        val titleText: TextView = itemView.findViewById(R.id.tvVideoTitle)
        val sizeText: TextView = itemView.findViewById(R.id.tvVideoSize)
    }

    override fun getItemCount(): Int {
        // Null entries still count as rows and bind with empty or null fields.
        return videos.size
    }

    // Posts to the main looper so it can be called from math button callbacks on any thread. It
    // always hides the math button and shows the Compose download view, whatever the flag.
    fun updateButtonState(
        defaultComposeView: ComposeView,
        ivyMathJaxButton: IvyMathJaxButton,
        isOfflineOutlineVisible: Boolean
    ) {
        Handler(Looper.getMainLooper()).post {
            ivyMathJaxButton.visibility = View.GONE
            defaultComposeView.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: IvyDownloadViewHolder, position: Int) {
        // A new main-thread scope per bind, used only to restore the row after a completed
        // download.
        val scope = CoroutineScope(Dispatchers.Main)
        val videoPojo = videos[position]

        // Clicking the play button and items
        holder.playButton.setOnClickListener {
            onPlayRequested(videoPojo?.videoId)
        }

        holder.card.setOnClickListener {
            onPlayRequested(videoPojo?.videoId)
        }

        // Set text
        holder.chapterText.text = videoPojo?.chapterName
        holder.titleText.text = videoPojo?.videoTitle

        // Read download state from shared store
        val isPending =
            IvyDownloadUtil.getCurrentDownloadIds().contains(videoPojo?.videoId)
        val downloadFailed = IvyDownloadUtil.getFailedDownloadIds().contains(videoPojo?.videoId)
        // A row counts as not completed when the completed set is empty or lacks its id; a null id
        // is looked up as null.
        val isNotCompleted =
            IvyDownloadUtil.getCompletedDownloadIds().isEmpty() || !IvyDownloadUtil.getCompletedDownloadIds().contains(
                videoPojo?.videoId
            )

        // Apply UI effects
        if (isPending || downloadFailed || isNotCompleted) {
            holder.titleText.alpha = 0.4f
            holder.chapterText.alpha = 0.4f

            // Unfinished rows can be played only online, so the play button is shown and the card
            // is clickable only while a network is available.
            val isNetworkAvailable =
                NetworkUtil.isNetworkAvailable(holder.card.context)
            ViewUtil.toggleView(holder.playButton, isNetworkAvailable)
            holder.card.isClickable = isNetworkAvailable
        } else {
            holder.titleText.alpha = 1f
            holder.chapterText.alpha = 1f
            ViewUtil.toggleView(holder.playButton, true)
            holder.card.isClickable = true
        }

        // setContent replaces the composition on every bind, so a recycled holder gets a new
        // IvyDownloadViewModel for its current video. A missing id or title becomes an empty
        // string.
        holder.downloadView.setContent {
            IvyDownloadButton(
                context = holder.card.context,
                viewModel = IvyDownloadViewModel(coroutineScope),
                videoId = videoPojo?.videoId ?: "",
                videoTitle = videoPojo?.videoTitle ?: "",
                onVideoIdSelected = { it -> onVideoIdSelected(it) },
                getEmbedToken = { getEmbedToken(activity as BaseActivity, videoPojo?.videoId) },
                downloadSignal = { onDownloadSignal(Pair(videoPojo?.videoId, it)) },
                offlineVideoSelected = {
                    onPlayRequested(videoPojo?.videoId)
                },
                onDownloadComplete = {
                    onItemClick(position)
                    scope.launch {
                        // Restore full opacity
                        holder.titleText.alpha = 1f
                        holder.chapterText.alpha = 1f

                        // Re-evaluate availability
                        val toggle =
                            NetworkUtil.isNetworkAvailable(holder.card.context)

                        // After completion, play access still follows the network check rather
                        // than the always-on rule used for completed rows at bind time.
                        ViewUtil.toggleView(holder.playButton, toggle)
                        holder.card.isClickable = toggle
                    }
                },
                onDownloadFailed = { videoId ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // On failure, the download log for this video, subject and device is
                        // deleted on the IO dispatcher. Every result branch is empty, so the
                        // outcome never changes the UI. A null subjectId becomes the string
                        // "null".
                        when (IvyPlayerModel().deleteIvyDownloadLog(
                            videoId = videoId,
                            subjectId = videoPojo?.subjectId.toString(),
                            deviceId = DeviceUtil.getAndroidId(context)
                        )) {
                            is Result.Error -> {
                            }

                            is Result.Success<*> -> {}
                            else -> {}
                        }
                    }
                }
            )
        }


        // The math button is configured only when a fragment manager was given. Without one it is
        // never configured, but the call below still hides it.
        fragmentManager?.let { manager ->
            IvyMathJaxButton.configure(
                holder.mathJaxButton, manager,
                videoPojo?.videoId, videoPojo?.videoTitle, fragmentActivity,
                { state ->
                    when (state) {
                        IvyMathJaxButton.IvyMathJaxButtonState.FAILED -> {
                            // Before the swap, the downloader's shared callback is pointed at this
                            // row's button, so later downloader events reach it.
                            IvyMathJaxDownloader.callback = holder.mathJaxButton.callback
                            updateButtonState(holder.downloadView, holder.mathJaxButton, false)
                        }

                        IvyMathJaxButton.IvyMathJaxButtonState.EXTRACTED -> {
                            // Extraction refreshes every row and re-runs this bind for all visible
                            // items; posting defers the refresh until after the current callback.
                            Handler(Looper.getMainLooper()).post {
                                notifyDataSetChanged()
                            }
                        }

                        else -> {
                            updateButtonState(holder.downloadView, holder.mathJaxButton, false)
                        }
                    }
                }
            )
        }

        // Runs on every bind, so each row ends with the download view visible and the math button
        // hidden.
        updateButtonState(holder.downloadView, holder.mathJaxButton, UserUtil.isVerified.not())

        loadUrlIntoView(
            context = context,
            url = videoPojo?.thumbNailUrl.toString().resolveNepalAssetUrl(),
            imageView = holder.thumbnail,
            isCornerRounded = true
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IvyDownloadViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ivy_download_item, parent, false)
        return IvyDownloadViewHolder(view)
    }
}
