/*
 * Removes dashboard menu items for features that are turned off, and sets UserUtil.isSessionActive
 * from the current user's profile. The classroom and ebook items are removed at once. The profile
 * is fetched on an IO coroutine picked by activityName. The chatroom item is removed later on the
 * main thread, once email confirmation is known. That coroutine has no lifecycle owner, so the
 * chatroom removal can happen after this function has returned.
 */
@file:JvmName("DashboardActivityKt")

package com.ixrodor.features.dashboard

import android.content.Context
import android.view.Menu
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.parentDashboard.home.ParentHomeModel
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * With a null menu every removal is skipped, but the profile fetch and the session flag still run.
 */
fun Context.handleFeatures(menu: Menu?, activityName: ActivityName) {

    if (DashboardFeatureHelper.isClassroomHidden(this) && menu != null) menu.removeItem(R.id.classroomFragment)

    CoroutineScope(Dispatchers.IO).launch {
        when (activityName) {
            ActivityName.STUDENT -> {
                val user = HomeModel().getStudentProfile()
                // A null profile, or a null flag, sets the session to inactive.
                UserUtil.isSessionActive = user?.isPushNotificationEnabled == true
                // The child coroutine switches to Main because the menu must be changed on the UI
                // thread.
                launch(Dispatchers.Main) {
                    if (DashboardFeatureHelper.isChatroomDisabled(this@handleFeatures, user?.isEmailConfirmed == true) && menu != null) menu.removeItem(
                        R.id.chatroomFragment
                    )
                }
            }
            ActivityName.TEACHER -> {
                val user = TeacherHomeModel().getTeacherProfile()
                UserUtil.isSessionActive = user?.isPushNotificationEnabled == true
                launch(Dispatchers.Main) {
                    if (DashboardFeatureHelper.isChatroomDisabled(this@handleFeatures, user?.isEmailConfirmed == true) && menu != null) menu.removeItem(
                        R.id.chatroomFragment
                    )
                }
            }
            else -> {
                val user = ParentHomeModel().getParentProfile()
                UserUtil.isSessionActive = user?.isPushNotificationEnabled == true
                launch(Dispatchers.Main) {
                    if (DashboardFeatureHelper.isChatroomDisabled(this@handleFeatures, user?.isEmailConfirmed == true) && menu != null) menu.removeItem(
                        R.id.chatroomFragment
                    )
                }
            }
        }
    }

    // This runs without waiting for the coroutine above.
    if (DashboardFeatureHelper.isEbookSectionHidden(this) && menu != null) menu.removeItem(R.id.subjectFragment)
}
