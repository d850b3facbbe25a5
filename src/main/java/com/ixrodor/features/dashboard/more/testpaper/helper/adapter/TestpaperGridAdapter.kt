/*
 * Shows subject test papers in a RecyclerView grid, optionally led by one "generate new test
 * paper" cell. getItemViewType picks one of four view types from the position and the
 * GridLayoutManager's current span count, onCreateViewHolder inflates a layout per type, and
 * onBindViewHolder fills either the generate cell or a SubjectHistory card. When hasGenerateItem
 * is true every list index is shifted by one, so adapter position 1 shows mList[0]. Taps go to the
 * constructor callbacks with the bound item, or null for the generate cell.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

/**
 * mList is untyped, and binding casts each element to SubjectHistory, so any other element type
 * fails with a ClassCastException when its card is bound. gridManager is read on each
 * getItemViewType call, so the chosen layouts follow its span count at that moment.
 */
class TestpaperGridAdapter(
    private val mList: List<*>,
    private val remainingCount: Int,
    private val userType: String,
    private val generateActionDisabled: Boolean,
    private val hasGenerateItem: Boolean,
    private val showSubmissionDate: Boolean,
    private val gridManager: GridLayoutManager,
    private val onGenerateClick: (Any?) -> (Unit),
    private val onTestpaperClick: (Any?) -> (Unit),
    private val onMoreClick: (Any?) -> (Unit),
    private val onDraftClick: (Any?) -> (Unit),
    private val onPreTestClick: (Any?) -> (Unit),
    private val onPostTestClick: (Any?) -> (Unit),
    private val onScoreClick: (Any?) -> (Unit),
    private val onSubjectClick: (Any?) -> (Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; the two generate types share the GenerateNewTestpaper holder and the two card
     * types share TestpapersItem, differing only in the inflated layout.
     */
    companion object {
        private const val GRID_ITEM_GENERATE_NEW = 0
        private const val GRID_ITEM_HEADER = 1
        private const val GRID_ITEM_SMALL = 2
        private const val GRID_ITEM_FULL = 3
    }

    private val onScoreClickEvent = Signal<Any?>()
    private val onSubjectClickEvent = Signal<Any?>()

    override fun getItemCount(): Int {
        // One extra slot for the generate cell, which always sits at position 0; for example three
        // papers with hasGenerateItem give a count of 4.
        return mList.size + if (hasGenerateItem) 1 else 0
    }

    /**
     * With a generate item, position 0 is the generate cell, later positions are cards, and a span
     * count of 1 picks the small variants. Example: spanCount 1 gives GENERATE_NEW at 0 and SMALL
     * at 1, while spanCount 2 gives HEADER at 0 and FULL at 1. Without a generate item every
     * position is SMALL whatever the span count.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasGenerateItem) {
            val isSpanned = gridManager.spanCount == 1
            val isFirstItem = position == 0
            if (isFirstItem && isSpanned) GRID_ITEM_GENERATE_NEW
            else if (isFirstItem) GRID_ITEM_HEADER
            else if (isSpanned) GRID_ITEM_SMALL
            else GRID_ITEM_FULL
        } else GRID_ITEM_SMALL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // offset maps adapter positions to mList indices; with offset 0 the type is fixed to
        // SMALL, matching what getItemViewType returns in that case.
        val offset = if (hasGenerateItem) 1 else 0
        when (if (offset != 0) getItemViewType(position) else GRID_ITEM_SMALL) {

            GRID_ITEM_GENERATE_NEW, GRID_ITEM_HEADER -> {
                with(holder as GenerateNewTestpaper) {
                    val count = holder.itemView.context.getStringWithArgs(
                        R.string.generateTestpaperRemainingCount,
                        remainingCount
                    )
                    generateText.text = count

                    val itemView = this.itemView

                    // A zero remaining count or the disabled flag greys out the icon, text and
                    // card background and marks the cell disabled and not clickable.
                    if (remainingCount == 0 || generateActionDisabled) {
                        itemView.isEnabled = false
                        itemView.isClickable = false
                        addIcon.setColorFilter(itemView.context.getColor(R.color.grayestAlt))
                        generateText.setTextColor(resolveColor(itemView.context, R.color.grayestAlt))
                        generateCard.setCardBackgroundColor(
                            resolveColor(
                                itemView.context,
                                R.color.dimmedDivider
                            )
                        )
                    }

                    // The generate callback gets null because this cell has no list item behind
                    // it.
                    itemView.setOnClickListener {
                        onGenerateClick(null)
                    }
                }
            }

            GRID_ITEM_SMALL, GRID_ITEM_FULL -> {
                with(holder as TestpapersItem) {
                    // Subtracting offset skips the generate cell, so with a generate item position
                    // 1 reads mList[0].
                    val item = mList[position - offset] as SubjectHistory

                    with(item) {
                        nameText.text = item.title
                        subjectText.text = item.subjectName
                        // The date is hidden only when there is no generate item and
                        // showSubmissionDate is false; INVISIBLE keeps its space so the card
                        // layout does not shift.
                        if (offset == 0 && !showSubmissionDate) {
                            dateText.visibility = View.INVISIBLE
                        } else {
                            dateText.text = InteractionDateTimeUtil.formatDate(
                                item.creationDate,
                                "onlyDate"
                            )
                        }

                        // Time is given in seconds and shown as hours and minutes
                        (if ((item.time ?: 0) > 0) (item.time ?: 0).run {
                            // Hours are whole hours and minutes are the leftover whole minutes,
                            // with seconds dropped: 5400 gives "01:30 hr" and 59 gives "00:00 hr".
                            // A null or non-positive time falls back to the self-grading label for
                            // selfMark papers and the normal label otherwise.
                            String.format(
                                "%02d:%02d hr",
                                this / 3600,
                                (this % 3600) / 60
                            )
                        }
                        else if (item.testPaperType == "selfMark") itemView.context.getText(
                            R.string.selfGrading
                        )
                        else itemView.context.getText(R.string.normalTestpaper)).let {
                            typeText.text = it
                        }

                        // Each badge shows only when its flag is exactly true, so a null flag
                        // hides it.
                        ViewUtil.toggleView(draftCard, this.isEditable == true)
                        ViewUtil.toggleView(preTestCard, this.isPreTest == true)
                        ViewUtil.toggleView(postTestCard, this.isPostTest == true)
                        // The score badge needs isEditable to be false, not null, plus a selfMark
                        // paper and a Student user.
                        ViewUtil.toggleView(
                            scoreCard,
                            this.isEditable == false && this.testPaperType == "selfMark" && userType == "Student"
                        )

                        // A null or non-positive total is styled grey and shows only the formatted
                        // total, or an empty string when the total is null; a positive total is
                        // styled green and shows scored marks out of total marks.
                        if ((this.totalMarks?.toDouble() ?: 0.0) <= 0.0) {
                            scoreCard.setCardBackgroundColor(
                                ResourceUtil.getColor(
                                    itemView.context,
                                    R.color.gray200
                                )
                            )
                            scoreText.setTextColor(
                                ResourceUtil.getColor(
                                    itemView.context,
                                    R.color.silver500
                                )
                            )
                            scoreText.text =
                                (this.totalMarks?.formatNumber() ?: "").toString()
                        } else {
                            scoreCard.setCardBackgroundColor(
                                ResourceUtil.getColor(
                                    itemView.context,
                                    R.color.greenBorder
                                )
                            )
                            scoreText.setTextColor(
                                ResourceUtil.getColor(
                                    itemView.context,
                                    R.color.cardCheckedColor
                                )
                            )
                            scoreText.text = itemView.context.getStringWithArgs(
                                R.string.markedOutOf,
                                this.scoredMarks?.formatNumber(), this.totalMarks?.formatNumber()
                            )
                        }

                        // A null subjectPhotoUrl is replaced by an empty string before resolving,
                        // and R.drawable.ic_fallbook is handed to loadUrlIntoView as its fallback
                        // image.
                        loadUrlIntoView(
                            itemView.context,
                            resolveNepalAssetUrl(subjectPhotoUrl ?: ""),
                            testpaperImage,
                            true,
                            R.drawable.ic_fallbook
                        )

                        // The card and the more icon each forward the bound SubjectHistory, to
                        // separate callbacks, so the caller can tell a card tap from a menu tap.
                        itemView.setOnClickListener {
                            onTestpaperClick(item)
                        }

                        moreIcon.setOnClickListener {
                            onMoreClick(item)
                        }

                        itemView.setOnClickListener {
                            onTestpaperClick(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * The layout depends only on viewType: the generate types inflate the generate layouts and
     * SMALL the small card layout, while FULL and any other value fall to the full card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Add new card at beginning
            GRID_ITEM_GENERATE_NEW -> GenerateNewTestpaper(
                inflater.inflate(
                    R.layout.generate_testpaper_small,
                    parent,
                    false
                )
            )

            GRID_ITEM_HEADER -> GenerateNewTestpaper(
                inflater.inflate(
                    R.layout.generate_testpaper,
                    parent,
                    false
                )
            )

            // Populate data
            GRID_ITEM_SMALL -> {
                TestpapersItem(
                    inflater.inflate(
                        R.layout.testpaper_item_layout_small,
                        parent,
                        false
                    )
                )
            }

            else -> TestpapersItem(
                inflater.inflate(
                    R.layout.testpaper_item_layout,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Caches the card's views; every id here must exist in both testpaper_item_layout and
     * testpaper_item_layout_small, since either may be inflated for this holder.
     */
    inner class TestpapersItem internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val draftCard: MaterialCardView = itemView.findViewById(R.id.mcDraft)
        val preTestCard: MaterialCardView = itemView.findViewById(R.id.mcPreTest)
        val postTestCard: MaterialCardView = itemView.findViewById(R.id.mcPostTest)
        val scoreCard: MaterialCardView = itemView.findViewById(R.id.mcScore)
        val scoreText: TextView = itemView.findViewById(R.id.tvScore)
        val testpaperImage: ImageView = itemView.findViewById(R.id.ivTestpaper)
        val moreIcon: ImageView = itemView.findViewById(R.id.ivMore)
        val typeText: TextView = itemView.findViewById(R.id.tvTestpaperType)
        val nameText: TextView = itemView.findViewById(R.id.tvTestpaperName)
        val subjectText: TextView = itemView.findViewById(R.id.tvSubject)
        val dateText: TextView = itemView.findViewById(R.id.tvDate)
    }

    /**
     * Caches the generate cell's views, looked up in both generate_testpaper and
     * generate_testpaper_small.
     */
    inner class GenerateNewTestpaper internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val generateText: TextView = itemView.findViewById(R.id.tvGenerateNew)
        val addIcon: ImageView = itemView.findViewById(R.id.ivAdd)
        val generateCard: MaterialCardView = itemView.findViewById(R.id.cardView)
    }

}
