/*
 * Defines the model-view-presenter contract for writing a new announcement. The view inherits
 * click, validation, network-error dialog, connectivity and initial-string behaviour and renders
 * the recipient multi-select, attachments, announcement types and groups. The presenter adds
 * lifecycle hooks, loads groups and types, validates the form and records the chosen receivers.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementToGroupsItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementTypesPojoItem
import com.ixrodor.components.MultiSelectPojo

interface TeacherAnnouncementNewContract {
    interface Model {}

    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun showAttachments(list: ArrayList<MultiSelectPojo>)
        fun setSelectedItems(list: ArrayList<MultiSelectPojo>)
        /**
         * Selections go in as MultiSelectPojo objects but come back only as strings.
         */
        fun getSelectedItems(): ArrayList<String>
        fun getSavedState(): Bundle?
        fun clearForm()
        fun setEnabled(enabled: Boolean)
        fun showEmptyState()

        fun setUiValidations(): Signal<Boolean>

        fun showList(announcementTypes: List<AnnouncementTypesPojoItem>)

        fun showItems(groups: List<AnnouncementToGroupsItemPojo>)

        /**
         * The return value is nullable, so callers must handle a missing signal.
         */
        fun getSignal(multiSelect: List<MultiSelectPojo>): Signal<*>?
    }

    interface Presenter : LifeCycle {
        fun isValid(): Boolean

        fun loadGroups()

        /**
         * The list parameter accepts null as well as a list of selections.
         */
        fun setReceivers(list: List<MultiSelectPojo>?)

        fun loadAnnouncementTypes()
    }
}
