/*
 * Checks the title after each edit for forbidden characters and hands any offending text to the
 * fragment's error display. Valid text clears the error and cancels the fragment's pending
 * runnable.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import android.text.Editable
import android.text.TextWatcher
import com.ixrodor.R

class TitleTextWatcher(private val fragment: GiveAssignmentFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The class holds / < > , | ? : and *, so "a/b" shows the error while "a-b" passes.
        val regex = Regex("[/<>,\\|?:*]")
        val text = s.toString()
        val matcher = regex.containsMatchIn(text)

        if (matcher) {
            val errorMessage = fragment.context?.getString(R.string.error_new_folder)
            fragment.showTitleError(errorMessage, text, regex)
        } else {
            fragment.binding?.tilTitle?.error = null
            // If pendingRunnable is null, a new empty Runnable is passed instead; it was never
            // posted, so nothing is removed.
            fragment.handler?.removeCallbacks(fragment.pendingRunnable ?: Runnable {
            })
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
