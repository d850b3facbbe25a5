package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.helper.adapters

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.ixrodor.components.MstTextInputLayout
import com.ixrodor.databinding.ItemOptionPollBinding
import com.ixrodor.utils.ViewUtil

// The poll option row's views by the names the adapter reads them (their layout ids).

val ItemOptionPollBinding.ilOption: MstTextInputLayout
    get() = inputLayout

val ItemOptionPollBinding.textInputEditText: TextInputEditText
    get() = editText

/** Shows or hides (gone) the view. */
fun ViewUtil.Companion.makeVisibility(view: View?, isVisible: Boolean) = toggleView(view, isVisible)
