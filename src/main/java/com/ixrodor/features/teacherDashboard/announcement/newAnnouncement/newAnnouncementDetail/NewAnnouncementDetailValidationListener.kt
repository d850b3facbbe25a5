/*
 * Bridges validator callbacks to a Boolean signal: success emits true and failure emits nothing,
 * so subscribers hear only about passing validation.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class NewAnnouncementDetailValidationListener(private val signal: Signal<Boolean>) :
    Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        signal.emit(true)
    }

    override fun onValidationFailed() {

    }
}
