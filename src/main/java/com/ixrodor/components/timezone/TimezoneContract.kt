/*
 * Pairs a lifecycle presenter with a view that supplies timezone IDs and search signals, shows
 * filtered lists, records a choice and closes.
 */
package com.ixrodor.components.timezone

import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.utils.signal.Signal

interface TimezoneContract {

    interface Presenter : LifeCycle

    interface View : Listener.Click{
        fun setPresenter(presenter: Presenter)
        fun getSearchClickListeners(): HashMap<String,Signal<Any>>
        fun getTimezones(): ArrayList<String>
        fun selectTimezone(timezone:String)

        /**
         * Returns a signal that emits the tapped item.
         */
        fun showTimezones(timezones: List<String>): Signal<Any>

        fun dismiss()
    }
}
