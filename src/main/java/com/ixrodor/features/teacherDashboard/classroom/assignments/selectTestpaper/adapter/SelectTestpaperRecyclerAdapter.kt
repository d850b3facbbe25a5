/*
 * Renders test papers as selectable rows with title, subject, a circular subject thumbnail and
 * optional pre-test and post-test badges. One stored selectedPosition drives both the check icon
 * and the row background on each bind; a tap updates it, rebinds every row and passes the tapped
 * SubjectHistory to onItemClick. The list is an ArrayList held by the adapter, and the code here
 * only reads from it.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.resolveNepalAssetUrl

class SelectTestpaperRecyclerAdapter(
    val testpapers: ArrayList<SubjectHistory>,
    val onItemClick: (SubjectHistory) -> Unit
) : RecyclerView.Adapter<SelectTestpaperRecyclerAdapter.TestPaperViewHolder>() {

    /**
     * -1 matches no row, so at first no row is checked or tinted.
     */
    var selectedPosition: Int = -1

    inner class TestPaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cvRoot)
        val thumbnail: ImageView = itemView.findViewById(R.id.ivTestpaper)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivChecked)
        val titleText: TextView = itemView.findViewById(R.id.tvTestpaperName)
        val subjectText: TextView = itemView.findViewById(R.id.tvSubject)
        val preTestCard: MaterialCardView = itemView.findViewById(R.id.mcPreTest)
        val preTestText: TextView = itemView.findViewById(R.id.tvPreTest)
        val postTestText: TextView = itemView.findViewById(R.id.tvPostTest)
        val postTestCard: MaterialCardView = itemView.findViewById(R.id.mcPostTest)
        val divider: View = itemView.findViewById(R.id.vBottomDiv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestPaperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_testpaper_item_layout, parent, false)
        return TestPaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: TestPaperViewHolder, position: Int) {
        val item = testpapers[position]

        holder.apply {
            titleText.text = item.title
            subjectText.text = item.subjectName

            // The pre-test and post-test labels come from string resources through
            // getStringForLocale with a null second argument, not from the item, so they read the
            // same on every row.
            preTestText.text = itemView.context.getStringForLocale(R.string.preTest, null)
            postTestText.text = itemView.context.getStringForLocale(R.string.postTest, null)

            val isSelected = selectedPosition == position
            ViewUtil.toggleView(checkIcon, isSelected)

            // Selected rows get the rippleOutlineButton color and all others transparent; setting
            // a color in both branches matters because a recycled view would otherwise keep the
            // tint of the row it showed before.
            rootLayout.setBackgroundColor(
                if (selectedPosition == position)
                    itemView.context.resolveColor(R.color.rippleOutlineButton)
                else
                    itemView.context.resolveColor(R.color.transparent)
            )

            // A null subjectPhotoUrl becomes an empty string before resolveNepalAssetUrl, and
            // ic_fallbook is passed as the placeholder.
            loadUrlIntoView(
                thumbnail.context,
                item.subjectPhotoUrl.orEmpty().resolveNepalAssetUrl(),
                thumbnail,
                isCircular = true,
                placeholderRes = R.drawable.ic_fallbook
            )

            // The flags are nullable, so comparing with true passes true only for true; null and
            // false both pass false. For example isPreTest = null with isPostTest = true passes
            // false for the pre-test card and true for the post-test card.
            ViewUtil.toggleView(preTestCard, item.isPreTest == true)
            ViewUtil.toggleView(postTestCard, item.isPostTest == true)

            itemView.setOnClickListener {
                // Mark this item as the selected one and report it
                selectedPosition = position
                // Notifying the whole list rebinds the previously selected row so its check and
                // tint are cleared before the new selection is reported.
                notifyDataSetChanged()
                onItemClick(testpapers[position])
            }
        }
    }

    override fun getItemCount(): Int = testpapers.size
}
