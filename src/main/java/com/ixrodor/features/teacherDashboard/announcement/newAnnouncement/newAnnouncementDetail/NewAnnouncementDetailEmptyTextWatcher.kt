/*
 * Implements TextWatcher with all three callbacks empty, so attaching it reacts to no text change
 * at all.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import android.text.Editable
import android.text.TextWatcher

class NewAnnouncementDetailEmptyTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The parameter names differ from the interface, which Kotlin allows because only the types
     * and their order must match.
     */
    override fun onTextChanged(data: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
