/*
 * Shows one row per report, turning each report's mastery score into a labelled icon, a formatted
 * date and two tappable icons. onBindViewHolder combines the report at the bound position with the
 * constructor's showCheckmark flag and optional submission. When the submission's stored
 * interactionId equals a report's interactionId, that row's assignment icon becomes a green,
 * non-clickable check. Taps on the two icons go to MasteryDetailClickListener instances that
 * receive this adapter, the report and an index of 0 or 1. Item ids and view types both equal the
 * position.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.tintImageWithColor
import app.masterydetail.click.MasteryDetailClickListener
import kotlin.math.roundToInt

class MasteryDetailAdapter(private val reports: List<ReportPojo>,
							private val showCheckmark: Boolean,
							private val submission: StudentSubmissionPojo?)
	: RecyclerView.Adapter<MasteryDetailAdapter.MasteryDetailViewHolder>() {
	/**
	 * Public signal of this adapter; the adapter itself, not the signal, is what each
	 * MasteryDetailClickListener receives.
	 */
	val clickSignal = Signal<Any>()

	init {
		// The stable ids come from getItemId, which returns the position itself.
		setHasStableIds(true)
	}

	override fun getItemCount(): Int =
		reports.size

	interface MasteryDetailItemView {

	}

	inner class MasteryDetailViewHolder(val rootView: View) :
		RecyclerView.ViewHolder(rootView), MasteryDetailItemView {
		val masteryIcon: ImageView = rootView.findViewById(R.id.ivMasteryIcon)
		val masteryText: TextView = rootView.findViewById(R.id.tvMastery)
		val masteryDate: TextView = rootView.findViewById(R.id.tvMasteryDate)
		val assignmentIcon: ImageView = rootView.findViewById(R.id.ivReportAssignment)
		val reportIcon: ImageView = rootView.findViewById(R.id.ivMasteryReport)
		val divider: MaterialDivider = rootView.findViewById(R.id.dividerMasteryDetail)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasteryDetailViewHolder {
		return MasteryDetailViewHolder(
			ChatComponentHelpers.inflateLayout(parent, "parent", R.layout.mastery_detail_item,parent, false))
	}

	override fun onBindViewHolder(holder: MasteryDetailViewHolder, pos: Int) {
		holder.apply {
			val reportPojo = reports[pos]
			// Runs before the mastery branch so that the no-mastery branch below can override it.
			ViewUtil.toggleView(assignmentIcon, showCheckmark)
			// A mastery of -2.0 means no mastery value is available yet
			if (reportPojo.mastery != -2.0){
				val context = rootView.context
				// The rounded score picks the label and icon: 89.6 rounds to 90 and reads
				// adequate, 99.5 rounds to 100 and reads complete, and a null score counts as 0,
				// so it reads inadequate, as do negative scores.
				loadResourceIntoView(rootView.context,
					when (reportPojo.mastery?.roundToInt() ?: 0) {
						in 100..Int.MAX_VALUE -> Pair(getStringForLocale(
							context,
							R.string.completeMastery,
							null
						), R.drawable.ic_complete_mastery_icon)
						in 90..99 ->Pair(getStringForLocale(
							context,
							R.string.adequateMastery,
							null
						), R.drawable.ic_adeuate_mastery_icon)
						else ->Pair(getStringForLocale(
							context,
							R.string.inadequateMastery,
							null
						), R.drawable.ic_inadequate_mastery_icon)
					}.run {
						// run sets the label as a side effect and hands only the drawable id on to
						// loadResourceIntoView.
						masteryText.text = this.first
						this.second
					}, masteryIcon, false)
			}else{
				// Both action icons are toggled off here, overriding the showCheckmark setting
				// applied above.
				ViewUtil.toggleView(reportIcon,false)
				ViewUtil.toggleView(assignmentIcon,false)
				// A quizTime of exactly 0.0 selects the waiting label and icon; any other value
				// selects the calculating label.
				loadResourceIntoView(rootView.context,
					if (reportPojo.quizTime == 0.0){
						masteryText.text = getStringForLocale(rootView.context,
							R.string.waitingMastery, null)
						R.drawable.ic_waiting_mastery
					}else{
						masteryText.text = getStringForLocale(rootView.context,
							R.string.calculateMastery, null)
						R.drawable.ic_not_completed
					}, masteryIcon, false)
			}
			masteryDate.text = InteractionDateTimeUtil.formatDate(reportPojo.interactionDate, "fullDateTime")
			// Index 0 marks the report icon and index 1 the assignment icon; new listeners are
			// created on every bind.
			reportIcon.setOnClickListener ( MasteryDetailClickListener( this@MasteryDetailAdapter,
				reportPojo, 0))
			assignmentIcon.setOnClickListener ( MasteryDetailClickListener( this@MasteryDetailAdapter,
				reportPojo, 1))
			submission?.let {
				// serviceSubmission is read as a Gson map; a missing interactionId key gives null,
				// which toString() turns into the text "null" before the comparison.
				val submittedText = (it.serviceSubmission as LinkedTreeMap<*, *>?)?.get("interactionId").toString()
				if (submittedText == reportPojo.interactionId){
					assignmentIcon.setImageDrawable(
						ContextCompat.getDrawable(assignmentIcon.context, R.drawable.ic_checked)
					)
					assignmentIcon.tintImageWithColor(R.color.green)
					// Set after setOnClickListener, which itself makes the view clickable, so this
					// line has to come last.
					assignmentIcon.isClickable = false
				}
			}
			// Only the last row turns its divider off; since each position has its own view type,
			// that holder is only rebound at the last position.
			if (reports.size - 1 == pos) ViewUtil.toggleView(divider, false)
		}
	}

	override fun getItemId(position: Int): Long = position.toLong()

	/**
	 * Returning the position gives every row its own view type, so holders are never shared
	 * between positions.
	 */
	override fun getItemViewType(position: Int): Int = position
}
