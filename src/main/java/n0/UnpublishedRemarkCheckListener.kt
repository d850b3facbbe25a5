/*
 * Keeps the adapter's selectedReports in step with a checkbox for the report at pos, adding that
 * report when the box is checked and removing it when it is unchecked.
 */
package n0

import android.widget.CompoundButton
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.UnpublishedRemarksRecyclerAdapter

class UnpublishedRemarkCheckListener(@JvmField val adapter: UnpublishedRemarksRecyclerAdapter, @JvmField val pos: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {

        val selectedList = adapter.selectedReports
        // The report is looked up on every change, so it reflects the reports list as it is at
        // that moment.
        val item = adapter.reports[pos]

        if(isChecked) {
            selectedList.add(item)
        } else {
            selectedList.remove(item)
        }

    }
}
