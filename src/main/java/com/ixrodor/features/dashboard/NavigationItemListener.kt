/*
 * Handles bottom-bar selection by navigating to the item's destination and then trimming the back
 * stack to it.
 */
package com.ixrodor.features.dashboard

import android.view.MenuItem
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.ixrodor.nepal.R

class NavigationItemListener(private val activity: DashboardActivity) :
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, activity.findNavController(R.id.dashboard_nav_host_fragment))
        // Popping to the item's id without removing it drops destinations stacked above that tab,
        // which relies on menu ids matching destination ids.
        activity.findNavController(R.id.dashboard_nav_host_fragment).popBackStack(item.itemId, false)
        // Returning true shows the item as selected.
        return true
    }
}
