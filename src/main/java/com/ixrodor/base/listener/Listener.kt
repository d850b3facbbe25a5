package com.ixrodor.base.listener

import com.ixrodor.utils.signal.Signal

interface Listener {
    interface Click {
        /**
         * The view's click signals by name; the presenter binds each one.
         */
        fun setClickListeners(): Map<String, Signal<*>?> = emptyMap()

        /**
         * The view's click signals by key ("back", "okay", ...); the presenter subscribes to each. Views
         * that name them in setClickListeners give the same map here.
         */
        fun getClickData(): Map<String, Signal<*>?> = setClickListeners()
    }
}
