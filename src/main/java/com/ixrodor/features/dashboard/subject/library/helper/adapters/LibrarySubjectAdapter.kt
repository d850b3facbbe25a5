/*
 * Shows a list of subject cards in a RecyclerView, one row per card. The teacherMode flag is fixed
 * when the adapter is built and picks both the layout that is inflated and the views the holder
 * looks up. Teacher rows show the subject name and a date range. Student rows show the plan
 * status, the validity years, completion and mastery. Each bind attaches SubjectClickListener
 * instances, which send taps to itemClickSignal or to onlyOnWebDialog.
 */
package com.ixrodor.features.dashboard.subject.library.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.formatYearRange
import com.ixrodor.utils.getMasteryLabelDefault
import com.ixrodor.utils.getPercentText
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

class LibrarySubjectAdapter(
    val subjects: List<SubjectCardPojo>,
    val teacherMode: Boolean,
    val onlyOnWebDialog: () -> Unit
) : RecyclerView.Adapter<LibrarySubjectAdapter.LibrarySubjectViewHolder>() {

    /**
     * Takes an ArrayList, turns teacher mode on and uses a dialog callback that does nothing.
     */
    constructor(
        subjects: ArrayList<SubjectCardPojo>
    ) : this(subjects, true, {})

    /**
     * Listeners subscribe here. It carries the subject when a card is tapped, and null when a
     * premium student taps the upgrade label.
     */
    val itemClickSignal = Signal<SubjectPojo?>()

    override fun getItemCount(): Int {
        return subjects.size
    }

    override fun onBindViewHolder(holder: LibrarySubjectViewHolder, position: Int) {

        val base = holder

        val subjectCardObj = subjects[position]
        val subject = subjectCardObj.subject
        val completion = subjectCardObj.completion
        val mastery = subjectCardObj.mastery
        val url = "https://assets.example" + subject.photoUrl

        // Only a premium value of true gives viewDetail; false and null both give upgrade. The
        // label is null in teacher mode, so this step is skipped there.
        base.upgradeLabel?.let {
            it.text = getStringForLocale(
                it.context,
                if (subject.isStudentPremium == true) R.string.viewDetail else R.string.upgrade,
                null
            )
        }

        base.itemView.apply {
            loadUrlIntoView(context, url, base.imageView, false, defaultImage = R.drawable.ic_fallbook)
            if (teacherMode) {
                base.titleView.text = subject.subjectName
                loadUrlIntoView(context, url, base.imageView, false, defaultImage = R.drawable.ic_fallbook)

                base.descriptionView.text = ""

                // Both dates are formatted and cut from index 8 onward. If the two tails match,
                // one is shown; otherwise the result is "start - end". For example, tails "A" and
                // "B" give "A - B".
                val start =
                    InteractionDateTimeUtil.formatDate(subject.startDate, "").let {
                        val end =
                            InteractionDateTimeUtil.formatDate(subject.endDate, "")
                        if (it.substring(8) == end.substring(8)) it else "${it.substring(8)} - ${end.substring(8)}"
                    }
                base.infoView.text =
                    context.getStringWithArgs(R.string.syllabus, start)
            } else {
                base.titleView.text = subject.name
                // Only an explicit false gives the freemium text. A null premium value falls to
                // the premium branch, where a missing planEndDate is passed as an empty string.
                if (subject.isStudentPremium == false) {
                    ViewUtil.toggleView(base.upgradeLabel, true)
                    base.descriptionView.setText(R.string.onFreemiumPlan)
                } else {
                    base.descriptionView.text = context.getStringWithArgs(
                        R.string.premiumPlanTill,
                        com.ixrodor.utils.InteractionDateTimeUtil.formatDate(
                            subject.planEndDate ?: "",
                            "onlyDate"
                        )
                    )
                }
                // A missing end date falls back to the start date, then to an empty string, so a
                // single start date still forms a range.
                base.infoView.text = context.getStringWithArgs(
                    R.string.dateSyllabus,
                    formatYearRange(subject.validityStartDate ?: "", subject.validityEndDate ?: subject.validityStartDate ?: "")
                )
                base.completedView?.text = getPercentText(context, completion)

                base.masteryView?.text = context.getMasteryLabelDefault(mastery)
            }
        }
        // The order of the arguments picks the listener mode: adapter first handles card taps,
        // item first handles upgrade-label taps.
        val cardClickListener = SubjectClickListener(this, subjectCardObj)
        base.cardView.setOnClickListener(cardClickListener)
        base.upgradeLabel?.setOnClickListener(SubjectClickListener(subjectCardObj, this))
    }

    /**
     * The layout must match the teacherMode lookups in LibrarySubjectViewHolder, because the
     * student-only IDs are read only when teacherMode is false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibrarySubjectViewHolder {
        val myView = LayoutInflater.from(parent.context).inflate(
            if (teacherMode) R.layout.library_teacher_item else R.layout.library_item,
            parent,
            false
        )
        return LibrarySubjectViewHolder(myView)
    }

    /**
     * The holder is an inner class so that it can read teacherMode from the adapter.
     */
    inner class LibrarySubjectViewHolder(view: View) : RecyclerView.ViewHolder(view),
        SubjectItemView {
        val cardView: CardView = itemView.findViewById(R.id.cvLibrary)
        val titleView: TextView = itemView.findViewById(R.id.tvCardTitle)
        val imageView: ImageView = itemView.findViewById(R.id.ivCard)
        val infoView: TextView = itemView.findViewById(R.id.tvCardInfo)
        val descriptionView: TextView = itemView.findViewById(R.id.tvCardDescription)
        /**
         * This field and the three below it are null in teacher mode, so callers reach them with
         * safe calls.
         */
        val upgradeLabel =
            if (teacherMode) null else itemView.findViewById<TextView>(R.id.tvCardUpgrade)
        val completedView =
            if (teacherMode) null else itemView.findViewById<TextView>(R.id.tvCompleted)
        val masteryView = if (teacherMode) null else itemView.findViewById<TextView>(R.id.tvMastery)
        val completionContainer =
            if (teacherMode) null else itemView.findViewById<ConstraintLayout>(R.id.cvCompletion)
    }

    interface SubjectItemView

}
