package com.ixrodor.base.listener

import com.ixrodor.utils.signal.Signal

/**
 * A screen that owns a menu (toolbar or navigation items).
 */
interface MenuSetup {
    interface View {
        fun clearMenu() {}

        /**
         * Shows the screen's menu items and answers their click signals by item name.
         */
        fun setupMenu(): Map<String, Signal<*>> = HashMap()

        fun setMenuVisible(visible: Boolean) {}

        fun hideMenu() {}
    }

    interface Presenter {
        fun clearMenu() {}

        fun loadMenu() {}

        fun refreshMenu() {}

        fun onMenuClicked() {}
    }
}
