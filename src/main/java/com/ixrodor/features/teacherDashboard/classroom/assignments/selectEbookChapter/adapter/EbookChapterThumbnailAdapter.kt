/*
 * Shows one ebook chapter's page thumbnails in a RecyclerView and lets the user check or uncheck
 * pages. The selection lives in selectedItems. It is seeded once from preselectedItems when the
 * first holder is created, then toggled by taps on a thumbnail. Each toggle rebinds that row and
 * sends a copy of the whole selection to onItemSelected. A zoom icon on each row opens that page's
 * thumbnail URL in EbookZoomViewDialog.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.Datum
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.EbookChapterThumbnailPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.EbookZoomViewDialog
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil

internal class EbookChapterThumbnailAdapter(
    private val activity: FragmentActivity?,
    private val chapterThumbnails: EbookChapterThumbnailPojo,
    private val preselectedItems: ArrayList<Datum>?,
    private val onItemSelected: ((List<Datum>) -> Unit)?,
) : RecyclerView.Adapter<EbookChapterThumbnailAdapter.EbookChapterThumbnailViewHolder>() {

    init {
        // Stable ids come from getItemId, which is simply the row position.
        setHasStableIds(true)
    }

    /**
     * A null data list counts as zero rows.
     */
    override fun getItemCount(): Int = chapterThumbnails.data?.size ?: 0

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for the position
     * it was built for.
     */
    override fun getItemViewType(position: Int): Int = position
    /**
     * The pages currently checked. Membership uses Datum's data-class equality, so a preselected
     * Datum matches a row whose three fields are all equal.
     */
    val selectedItems = ArrayList<Datum>()
    /**
     * Set after the first onCreateViewHolder, so the preselection is merged at most once.
     */
    private var preselectionMerged = false

    /** The thumbnails, as AttachmentClickListener (its chapter branch) reads them. */
    val chapters: EbookChapterThumbnailPojo get() = chapterThumbnails

    /** AttachmentClickListener passes the whole selection after each toggle, on to onItemSelected. */
    fun onSelectionChanged(selection: List<Datum>) = onItemSelected?.invoke(selection)

    /**
     * When data has no item at this position, the row gets no image or check state, and a tap does
     * nothing.
     */
    override fun onBindViewHolder(holder: EbookChapterThumbnailViewHolder, position: Int) {
        val item = chapterThumbnails.data?.get(position)
        val thumbnail = holder.thumbnailView
        item?.let {
            activity?.let {
                Glide.with(activity).load(item.thumbnailUrl).into(thumbnail)
            }
            // Exactly one of the checked and unchecked icons is shown, depending on membership in
            // selectedItems.
            val isSelected = selectedItems.contains(item)
            ViewUtil.toggleView(holder.uncheckedView, !isSelected)
            ViewUtil.toggleView(holder.checkedView, isSelected)
            holder.zoomView.setOnClickListener {
                // The zoom shows the page full screen.
                activity?.let { host ->
                    EbookZoomViewDialog(item.thumbnailUrl ?: "").show(host.supportFragmentManager, "ZOOM")
                }
            }
        }
        thumbnail.setOnClickListener {
            // A tap checks or unchecks the page and hands the whole selection on.
            item?.let {
                if (selectedItems.contains(it)) selectedItems.remove(it) else selectedItems.add(it)
                // Rebinding this row swaps the check icons to match the new state.
                notifyItemChanged(position)
                // toList hands over a new list, so later toggles do not change what the callback
                // received.
                onItemSelected?.invoke(selectedItems.toList())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EbookChapterThumbnailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.thumbnail_item, parent, false)
        // Preselected items are merged here, before any bind reads selectedItems. They are
        // merged only once, so later holders do not re-add items the user has unchecked.
        preselectedItems?.takeIf { !preselectionMerged }?.forEach {
            if (!selectedItems.contains(it)) {
                selectedItems.add(it)
            }
        }
        preselectionMerged = true
        return EbookChapterThumbnailViewHolder(view)
    }

    interface EbookChapterThumbnailItemView {
    }

    inner class EbookChapterThumbnailViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), EbookChapterThumbnailItemView {
        val thumbnailView: ImageView = itemView.findViewById(R.id.ivThumbnailView)
        val checkedView: ImageView = itemView.findViewById(R.id.ivCheckedView)
        val uncheckedView: ImageView = itemView.findViewById(R.id.ivUnCheckedView)
        val zoomView: ImageView = itemView.findViewById(R.id.ivZoomView)
    }
}
