package com.ixrodor.base.listener

/**
 * A screen that owns a menu (toolbar or navigation items).
 */
interface MenuSetup {
    interface View {
        fun clearMenu() {}
    }

    interface Presenter {
        fun clearMenu() {}
    }
}
