/*
 * Supplies the fragment's options menu and turns a tap on the notifications item into an emission
 * on notificationSignal.
 */
package com.ixrodor.features.parentDashboard.activity

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class SetupMenuProvider(
    private val fragment: ParentActivityFragment,
    private val notificationSignal: Signal<Any>
) : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false for any other item leaves it for other handlers to process.
            return if (menuItem.itemId == R.id.notifications) {
                notificationSignal.emit(true)
                true
            } else false
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Clearing first keeps repeated onCreateMenu calls from stacking duplicate items.
            menu.clear()
            menuInflater.inflate(R.menu.parent_home_menu, menu)
            fragment.presenter?.clearMenu()
        }
    }
