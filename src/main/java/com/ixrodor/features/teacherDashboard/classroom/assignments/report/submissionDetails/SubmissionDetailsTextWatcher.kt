/*
 * Enables the fragment's deleteButton while the watched text is non-empty, updating on every
 * change as it is typed.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import android.text.Editable
import android.text.TextWatcher
import com.ixrodor.utils.isNotEmpty

class SubmissionDetailsTextWatcher(private val fragment: SubmissionDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A null binding or button makes this a no-op; the before and after callbacks stay empty.
        fragment.binding?.deleteButton?.isEnabled = s.isNotEmpty()
    }

    override fun afterTextChanged(s: Editable?) {}
}
