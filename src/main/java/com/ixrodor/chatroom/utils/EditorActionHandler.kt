/*
 * Routes a keyboard editor action to one of several screens, chosen by an integer kind that fixes
 * the type target is cast to. Kind 0 treats target as a search bar: on search, enter or done, it
 * drops focus and hides the soft keyboard. Every other kind casts target to a specific fragment
 * and, only for IME_ACTION_DONE, calls a method on that fragment's presenter. Other actions do
 * nothing. The handler always returns false, so it never reports the action as consumed.
 */
package com.ixrodor.chatroom.utils

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.SubmitAssignmentsFragment
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.NewAnnouncementDetailFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.GiveAssignmentFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.review.ReviewFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails.SubmissionDetailsFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.teacherRemarks.TeacherRemarksFragment
import com.ixrodor.features.teacherDashboard.classroom.schedule.NewSessionFragment
import com.ixrodor.features.teacherDashboard.classroom.schedule.addSessionDetails.AddSessionDetailsFragment

/**
 * target must have the type that the matching kind branch casts to. A mismatch is not caught when
 * the handler is built; it throws ClassCastException at the first editor action.
 */
class EditorActionHandler(
    private val target: Any,
    private val kind: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val searchBar = target as MstSearchBar
                // Acts on a search or enter key event, or on IME_ACTION_DONE even when the event
                // is null.
                if (event?.keyCode == KeyEvent.KEYCODE_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchBar.searchEditText.clearFocus()
                    // The keyboard is hidden against the edit text's window token with no flags,
                    // after focus has been cleared.
                    val inputMethodManager =
                        searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(searchBar.searchEditText.windowToken, 0)
                }
            }
            1 -> {
                val fragment = target as SubmitAssignmentsFragment
                when (actionId) {
                    // This handler ignores what the presenter call returns, here and in the
                    // similar branches below; only the call's side effects take hold.
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.canAddAttachment()
                    else -> { /*NO-OP*/ }
                }
            }
            2 -> {
                val fragment = target as NewAnnouncementDetailFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.hasAttachments()
                    else -> { /*NO-OP*/ }
                }
            }
            3 -> {
                val fragment = target as GiveAssignmentFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.canAddAttachment()
                    else -> { /*NO-OP*/ }
                }
            }
            4 -> {
                val fragment = target as TeacherAssignmentReportFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.isEditable()
                    else -> { /*NO-OP*/ }
                }
            }
            5 -> {
                val fragment = target as ReviewFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.canSubmit()
                    else -> { /*NO-OP*/ }
                }
            }
            6 -> {
                val fragment = target as SubmissionDetailsFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val presenter = fragment.presenter
                        // Both conditions must hold to take the first branch: the current
                        // attachment count must be within the teacher upload limit, and the URL
                        // field must be empty. Otherwise the view is asked to add a URL
                        // attachment.
                        if (UploadLimitDelegates.isWithinAssignmentTeacherLimit(
                                presenter.fileUploadLimitPojo,
                                presenter.view.getAttachmentCount()
                            ) && presenter.view.isUrlFieldEmpty()
                        ) {
                            // When the limit object or any nested field along the chain is null,
                            // the attachment count is set to 1.
                            presenter.view.setAttachmentCount(
                                presenter.fileUploadLimitPojo?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1
                            )
                        } else presenter.view.addUrlAttachment()
                    }
                    else -> { /*NO-OP*/ }
                }
            }
            7 -> {
                val fragment = target as TeacherRemarksFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.isValid()
                    else -> { /*NO-OP*/ }
                }
            }
            8 -> {
                val fragment = target as NewSessionFragment
                when (actionId) {
                    // presenter is nullable here, so a null presenter makes the done action do
                    // nothing.
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter?.isFormValid()
                    else -> { /*NO-OP*/ }
                }
            }
            else -> {
                // Any kind outside 0 to 8 lands here, so in that case target must be an
                // AddSessionDetailsFragment.
                val fragment = target as AddSessionDetailsFragment
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> fragment.presenter.isValid()
                    else -> { /*NO-OP*/ }
                }
            }
        }
        // Returning false leaves the framework to carry on with its default handling of the
        // action.
        return false
    }
}
