package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lists downloaded ebooks; each bind wires a delete button whose outcome drives the item's
 * progress bar, a refresh, a toast or a snackbar.
 */
class EbookDownloadsAdapter(
    ebooks: ArrayList<EbookDetailPojo>,
    val context: Context,
    val onItemClick: ((Pair<EbookDetailPojo?, Boolean>) -> Unit)?,
    val onDeleteRequest: (Pair<EbookDetailPojo?, Boolean>) -> Signal<Any>,
    val onDownloadClick: (Pair<EbookDetailPojo?, Boolean>) -> Signal<Any>,
    val onDeleted: (Pair<String?, Int>) -> Unit,
    val dashboardActivity: DashboardActivity?,
    val teacherDashboardActivity: TeacherDashboardActivity?,
    val onDownloadStart: () -> Unit,
    val onDownloadEnd: () -> Unit
) : RecyclerView.Adapter<EbookDownloadsAdapter.EbookViewHolder>() {

    /**
     * Exposed as a read-only List; nothing in this adapter adds or removes items.
     */
    val ebooks: List<EbookDetailPojo> = ebooks

    val selectedItems = arrayListOf<android.view.View>()
    var isActive = true

    /**
     * Returns total number of items in the adapter's data set.
     *
     * @return The size of `ebooks`.
     */
    override fun getItemCount(): Int {
        return ebooks.size
    }

    /**
     * Provides an ID for each item.
     *
     * @param position The adapter position of the item.
     * @return An ID for the item, which is the same as its position.
     */
    override fun getItemId(position: Int): Long {
        // The ID is the position, so an item's ID changes whenever items before it are removed.
        return position.toLong()
    }

    /**
     * Provides a view type identifier based on the position.
     *
     * @param position The index of the item.
     * @return An integer representing the view type for that position.
     */
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView never reuses a holder bound at one
        // position for another position.
        return position
    }

    /**
     * Binds data to a ViewHolder at the specified position.
     *
     * @param holder The EbookViewHolder containing views for binding.
     * @param position The index of the item within the data set.
     */
    override fun onBindViewHolder(holder: EbookViewHolder, position: Int) {
        // Each bind gets its own Main-dispatcher scope and signals, which are passed on so that
        // later UI updates from the delete flow run on the main thread.
        val scope = CoroutineScope(Dispatchers.Main)
        val signal = Signal<Any>()
        val dSignal = Signal<Any>()

        // launch dispatches, so the listener is attached on a later main-thread pass, after
        // onBindViewHolder returns.
        scope.launch {
            bindEbookDownload(position, holder, scope, signal, dSignal)
        }
    }

    /**
     * Creates a new ViewHolder for an item in the data set.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new EbookViewHolder that holds a View of the appropriate type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EbookViewHolder {
        // The teacher layout is used whenever a TeacherDashboardActivity was passed in, whichever
        // dashboard is hosting the list.
        val layout = if (isNotNullOrEmpty(teacherDashboardActivity)) {
            R.layout.ebook_teacher_download_item
        } else {
            R.layout.ebook_download_item
        }
        val view =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return EbookViewHolder(view)
    }

    private fun bindEbookDownload(
        position: Int,
        holder: EbookViewHolder,
        scope: CoroutineScope,
        signal: Signal<Any>,
        dSignal: Signal<Any>
    ) {
        // Both the ebook and its position are captured now, and the click handler keeps using them
        // even if the list changes later.
        val ebook = ebooks[position]
        holder.deleteButton.setOnClickListener {
            handleDeleteButtonClick(position, holder, ebook, signal, scope)
        }
        // Title, subject, cover, completion and the downloader's state (dSignal carries its icons).
        bindEbookItem(this, position, holder, scope, signal, dSignal)
    }

    /**
     * Requests deletion of the ebook and reacts to the outcome of that request.
     */
    internal fun handleDeleteButtonClick(
        position: Int,
        holder: EbookViewHolder,
        pojo: EbookDetailPojo?,
        signal: Signal<Any>,
        scope: CoroutineScope
    ) {
        // The response is handled by type: true runs the success action, a String shows a message,
        // and anything else is treated as a network error.
        onDeleteRequest(Pair(pojo, true)).connect { response ->
            scope.launch {
                // The progress bar is shown as soon as any response arrives, before the branch
                // below runs.
                enableDownloadingState(holder)
            }
            val onSuccess = DeleteRequestAction(scope, pojo, this, holder, position)
            val onError = DeleteMessageAction(this, holder, scope, position)
            when (response) {
                true -> onSuccess()
                is String -> onError(response)
                else -> scope.launch {
                    showDeleteNetworkError(holder)
                }
            }
        }
    }

    /**
     * Only the cover, title and category are faded; the date and the completed views keep full
     * opacity.
     */
    fun setAlpha(holder: EbookViewHolder, alpha: Float) {
        with(holder) {
            coverImage.alpha = alpha
            titleText.alpha = alpha
            categoryText.alpha = alpha
        }
    }

    /**
     * Shows the progress bar while an operation runs and hides the downloader and delete button.
     */
    fun setDownloadingState(holder: EbookViewHolder, isDownloading: Boolean) {
        // The progress bar is never shown at the same time as the downloader or the delete button.
        ViewUtil.toggleView(holder.progressBar, isDownloading)
        ViewUtil.toggleView(holder.downloaderView, !isDownloading)
        ViewUtil.toggleView(holder.deleteButton, !isDownloading)
    }

    /**
     * Holds the views of a single downloaded ebook item.
     */
    inner class EbookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both item layouts are bound to this one holder, so each must contain every ID below; a
         * missing view fails the non-null property.
         */
        val downloadCard: CardView = itemView.findViewById(R.id.cvEbookDownload)
        val coverImage: ImageView = itemView.findViewById(R.id.ivEbookImage)
        val titleText: TextView = itemView.findViewById(R.id.tvEbookTitle)
        val categoryText: TextView = itemView.findViewById(R.id.tvEbookCategory)
        val dateText: TextView = itemView.findViewById(R.id.tvEbookDate)
        val completedIcon: ImageView = itemView.findViewById(R.id.ivEbookCompleted)
        val completedText: TextView = itemView.findViewById(R.id.tvEbookCompleted)
        val downloaderView: ComposeView = itemView.findViewById(R.id.cvEbookDownloader)
        val deleteButton: ImageView = itemView.findViewById(R.id.ivDeleteEbook)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }
}
