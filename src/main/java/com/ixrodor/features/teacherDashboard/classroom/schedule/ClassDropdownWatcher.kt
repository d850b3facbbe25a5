/*
 * Copies the class dropdown's text into the fragment's selectedClassIds after every edit and
 * passes the same text to the callback; the other two TextWatcher hooks do nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import android.text.Editable
import android.text.TextWatcher

class ClassDropdownWatcher(
    private val fragment: NewSessionFragment,
    private val callback: (String) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.selectedClassIds = s.toString()
        callback(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
