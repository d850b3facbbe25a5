/*
 * Routes a click to one of several screens or list adapters through a single shared listener
 * class. Each instance holds a fixed position, a kind code and a target. onClick switches on the
 * kind and casts the target to the matching type. It then updates the selection, emits on a signal
 * or calls a callback, passing either the position or the item at it. The kind passed in must
 * match the target's real type, because a mismatch makes the cast throw.
 */
package app.click

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melderel.checkout.CheckOutActivity
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentTypeAdapter
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.dashboard.more.linkGuardian.helper.adapter.ChildParentsRecyclerAdapter
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.LiveSessionsRecyclerAdapter
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.helper.adapters.AnnouncementNewAttachmentAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.adapter.TeacherAssignmentReportRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.UnpublishedRemarksRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter.SelectEbookRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter.SelectIvySubjectRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter.SelectTestpaperRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport.helper.AttendanceReportRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentsRecyclerAdapter
import com.ixrodor.ivy.ivyQuiz.questions.QuizQuestionsAdapter

// Shared click listener: kind picks the target type, position is the clicked item.
class ClickDispatcher(
    private val position: Int,
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * The view argument is unused. The position comes from the constructor, so it reflects the
     * item when the listener was built, not when it is clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Moves the checkout pager to the page index held in position.
            0 ->  { val activity = target as CheckOutActivity; activity.binding.viewPager.setCurrentItem(position) }
            // Single-selection update: the old selected row is rebound first so its highlight
            // clears, then the new index is stored and that row is rebound. For example, with row
            // 2 selected, a click on row 5 redraws rows 2 and 5. The NO_POSITION check skips all
            // of this when position is -1.
            1 ->  { val adapter = target as AssignmentTypeAdapter; if (position != RecyclerView.NO_POSITION) { adapter.notifyItemChanged(adapter.selectedPosition); adapter.selectedPosition = position; adapter.notifyItemChanged(position) }; }
            3 ->  { val adapter = target as AttachmentSubmissionLinksAdapter; adapter.onItemClick(position) }
            4 ->  { val adapter = target as ChildParentsRecyclerAdapter; adapter.clickSignal.emit(position) }
            // Bracket indexing throws if position is out of range, including -1. The same holds
            // for kinds 7, 8 and 13.
            5 ->  { val adapter = target as LiveSessionsRecyclerAdapter; adapter.sessionSignal.emit(adapter.sessions[position]) }
            // The safe call does nothing when no delete callback has been set.
            6 ->  { val adapter = target as AnnouncementNewAttachmentAdapter; adapter.onDeleteClick?.invoke(position) }
            7 ->  { val adapter = target as TeacherAssignmentReportRecyclerAdapter; adapter.onItemClick(adapter.items.get(position)) }
            8 ->  { val adapter = target as UnpublishedRemarksRecyclerAdapter; adapter.selectionSignal.emit(adapter.report[position]) }
            // Same selection update as kind 1. getOrNull means the callback is skipped without
            // error when position falls outside the list. Kinds 10 and 11 repeat this for subjects
            // and test papers.
            9 ->  { val adapter = target as SelectEbookRecyclerAdapter; if (position != RecyclerView.NO_POSITION) { adapter.notifyItemChanged(adapter.selectedPosition); adapter.selectedPosition = position; adapter.notifyItemChanged(position) }; adapter.ebooks.getOrNull(position)?.let(adapter.onItemClick) }
            10 ->  { val adapter = target as SelectIvySubjectRecyclerAdapter; if (position != RecyclerView.NO_POSITION) { adapter.notifyItemChanged(adapter.selectedPosition); adapter.selectedPosition = position; adapter.notifyItemChanged(position) }; adapter.subjects.getOrNull(position)?.let(adapter.onItemClick) }
            11 ->  { val adapter = target as SelectTestpaperRecyclerAdapter; if (position != RecyclerView.NO_POSITION) { adapter.notifyItemChanged(adapter.selectedPosition); adapter.selectedPosition = position; adapter.notifyItemChanged(position) }; adapter.testpapers.getOrNull(position)?.let(adapter.onItemClick) }
            12 ->  { val adapter = target as AttendanceReportRecyclerAdapter; adapter.clickSignal.emit(position) }
            // Emits the student object itself, unlike kinds 4 and 12, which emit the raw position.
            13 ->  { val adapter = target as StudentsRecyclerAdapter; adapter.signal.emit(adapter.students[position]) }
            else ->  { val adapter = target as QuizQuestionsAdapter; adapter.clickListener.onOptionClicked(position) }
        }
    }
}
