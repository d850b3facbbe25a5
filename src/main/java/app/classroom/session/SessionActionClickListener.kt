/*
 * Turns a click on a session action into an event: the position fixed at construction picks one of
 * the adapter's signals, and the session item is emitted on it.
 */
package app.classroom.session

import android.view.View
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.adapters.TeacherSessionAdapter
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo

class SessionActionClickListener(
    private val adapter: TeacherSessionAdapter,
    private val item: ClassroomSessionPojo,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Positions 0 to 3 mean details, edit, report and attachment; any other value, such as 4,
        // 7 or -1, falls through to delete.
        when (position) {
            0 -> {
                adapter.detailsSignal.emit(item)
            }

            1 -> {
                adapter.editSignal.emit(item)
            }

            2 -> {
                //report
                adapter.viewReportSignal.emit(item)
            }

            3 -> {
                //attachment
                adapter.attachmentSignal.emit(item)
            }

            else -> {
                adapter.deleteSignal.emit(item)
            }
        }

    }
}
