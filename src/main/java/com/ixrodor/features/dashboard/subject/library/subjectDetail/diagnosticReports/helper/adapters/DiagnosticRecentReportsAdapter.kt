/*
 * Shows recent diagnostic reports as cards with a title and an indicator icon chosen from the
 * rounded mastery score. Tapping a card calls the onItemClick lambda with that report, and the
 * default lambda does nothing. Ids and view types both equal the position.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadResourceIntoView
import kotlin.math.roundToInt

class DiagnosticRecentReportsAdapter(private val reports: List<DiagnosticReportPojo>,
									 private val onItemClick: (DiagnosticReportPojo) -> Unit= {}
):
	RecyclerView.Adapter<DiagnosticRecentReportsAdapter.DiagnosticRecentReportViewHolder>() {
	init {
		// The stable ids come from getItemId, which returns the position itself.
		setHasStableIds(true)
	}

	override fun getItemCount(): Int =
		reports.size

	interface DiagnosticRecentReportItemView {

	}

	inner class DiagnosticRecentReportViewHolder(view: View) :
		RecyclerView.ViewHolder(view), DiagnosticRecentReportItemView {
		val indicatorIcon: ImageView = view.findViewById(R.id.ivReportIndicator)
		val reportCard: ConstraintLayout = view.findViewById(R.id.cvReportItem)
		val titleText: TextView = view.findViewById(R.id.tvReportTitle)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnosticRecentReportViewHolder {
		return DiagnosticRecentReportViewHolder(ChatComponentHelpers.inflateLayout(parent, "parent", R.layout.single_report_item, parent, false))
	}

	override fun onBindViewHolder(holder: DiagnosticRecentReportViewHolder, pos: Int) {
		holder.apply {
			val diagnosticReportPojo = reports[pos]
			titleText.text = diagnosticReportPojo.videoTitle
			// A score of 100 or more loads the success circle and 90 to 99 the warning circle;
			// anything lower, or a null score counted as 0, yields null, so nothing is loaded.
			// Example: 89.4 rounds to 89 and gets no circle.
			when (diagnosticReportPojo.mastery?.roundToInt() ?: 0) {
				in 100..Int.MAX_VALUE -> R.drawable.small_circle_success
				in 90..99 -> R.drawable.small_circle_warning
				else -> null
			}?.let { loadResourceIntoView(this.itemView.context, it, indicatorIcon, false) }
			// The listener is set on each bind, so it always passes the report at this position.
			reportCard.setOnClickListener {
				onItemClick(diagnosticReportPojo)
			}
		}
	}

	override fun getItemId(position: Int): Long = position.toLong()

	// A distinct view type per position gives each row its own holder, so a row that loads no
	// circle never shows one left from another report.
	override fun getItemViewType(position: Int): Int = position
}
