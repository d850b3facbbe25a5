/*
 * Checks the grade limit field after each edit, but only while the limit checkbox is checked; when
 * it is unchecked or the binding is null, the field's error is left as it was.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import android.text.Editable
import android.text.TextWatcher
import com.ixrodor.R
import com.ixrodor.utils.isEmpty

class GradeTextWatcher(private val fragment: GiveAssignmentFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        val value = input.toIntOrNull()
        fragment.binding?.takeIf { it.cbLimit.isChecked }?.run {
            when {
                input.isEmpty() ->
                    this.tilLimit.error = fragment.context?.getString(R.string.error_text)

                // toIntOrNull gives null for non-numeric or overflowing text, and null is not in
                // the range, so "abc" and "7" both show the range error while "3" clears it.
                value in 1..4 ->
                    this.tilLimit.error = null

                else ->
                    this.tilLimit.error = fragment.context?.getString(R.string.grade_value_error, 1, 4)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
