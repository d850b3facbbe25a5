/*
 * Handles bottom navigation taps on the teacher dashboard by sending the tapped item to the nav
 * host, so the bottom bar and the back stack stay in step.
 */
package com.ixrodor.features.teacherDashboard

import android.view.MenuItem
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.ixrodor.nepal.R

class BottomNavigationListener(
    private val activity: TeacherDashboardActivity
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // NavigationUI treats the menu item id as the destination id, so each item id must match a
        // destination in the nav graph.
        NavigationUI.onNavDestinationSelected(item, activity.findNavController(R.id.teacher_dashboard_nav_host_fragment))
        // Popping with inclusive false leaves the tapped destination on top and drops the screens
        // above it. If that destination is not on the back stack, nothing is popped.
        activity.findNavController(R.id.teacher_dashboard_nav_host_fragment)
            .popBackStack(item.itemId, false)
        // Returning true marks the tapped item as selected.
        return true
    }
}
