package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.utils.UserInterfaceUtil

/** Shows the error dialog with this title and message. */
fun FragmentActivity.show(title: String, message: String) {
    UserInterfaceUtil.showErrorDialog(this, message = message, title = title)
}

/** The string with its first letter in upper case. */
fun String.capitalizeFirstLetter(): String = com.ixrodor.utils.capitalizeFirstLetter(this)
