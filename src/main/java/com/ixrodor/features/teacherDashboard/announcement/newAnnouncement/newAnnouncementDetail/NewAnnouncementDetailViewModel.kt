/*
 * Empty ViewModel that only exposes the SavedStateHandle it is constructed with.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class NewAnnouncementDetailViewModel(
    val stateHandle: SavedStateHandle,
) : ViewModel() {

    companion object
}
