/*
 * Sets up the bottom navigation for the user's type once it is known, then opens the destination
 * of a launching push notification. For B2C users the classroom item is removed and the rest of
 * setup waits on the grade check handled by DashboardSetUpGradeCallback. For other users, data
 * loading, home as start destination, navigation, the classroom item, the More item and the item
 * listener are all set up at once.
 */
package com.ixrodor.features.dashboard

import androidx.navigation.NavGraph
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import kotlin.random.Random

class DashboardSetUpBottomMenuCallback(private val graph: NavGraph, private val activity: DashboardActivity) : UserUtil.Companion.UserUtilRead {
    override fun onB2CChecked(isB2C: Boolean) {
        if(isB2C) {
            activity.binding?.run {
                val menu = this.bottomNavBar.menu
                menu?.removeItem(R.id.classroomFragment)
            }
            // The grade check finishes the B2C setup on the main thread with the same graph.
            UserUtil.isGradeSelected(DashboardSetUpGradeCallback(graph, activity))
        } else {
            // The upload limits, as for a B2C student once the grade is checked.
            activity.getAllRequiredData()
            graph.setStartDestination(R.id.homeFragment)
            activity.setUpNavigation()
            // No grade to choose: the classroom and the More item show from the start, as the chat-ready signal shows them.
            activity.toggleClassroomInBottomNav()
            DashboardActivity.addMoreMenuItem(activity)
            activity.binding?.run {
                this.bottomNavBar.setOnItemSelectedListener(NavigationItemListener(activity))
            }
        }

        // Opened from a push notification: go straight to its destination
        if (activity.intent.extras != null) {
            val title = activity.intent.getStringExtra("title")
            val body = activity.intent.getStringExtra("body")
            val payload = activity.intent.getStringExtra("payload")
            val type = activity.intent.getStringExtra("type")
            // Both payload and type must be non-empty; title and body may be null, and title, plus
            // body in the bundle, fall back to empty strings.
            if (payload.isNotEmpty() && type.isNotEmpty()) {
                activity.navController.navigate(
                    PushNotificationService.getNavigationDestination(
                        activity, PushNotificationService.getChannelIdForType(type ?: ""),
                        title ?: "", body, true
                    ),
                    PushNotificationService.createBundle(
                        activity, type ?: "",
                        payload ?: "", body ?: "", title ?: "", Random(100).nextInt(), true
                    ),
                    null,
                    null
                )
            }
        }
    }

    /**
     * A failed user-type read is ignored, leaving the bottom menu unchanged.
     */
    override fun onError(message: String?) {
    }
}
