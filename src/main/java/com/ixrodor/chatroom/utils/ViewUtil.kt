package com.ixrodor.chatroom.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import com.ixrodor.chatroom.signal.Signal
import kotlin.jvm.internal.Ref

/*
List of common utility functions related to UI
 */
class ViewUtil {
    companion object {
        /**
         * Bound to the main looper, so runnables posted here run on the UI thread.
         */
        val handler = Handler(Looper.getMainLooper())
        var runnable: Runnable? = null

        /**
         * A null view is ignored. Visibility is assigned only when it differs from the target.
         */
        fun setVisibleOrGone(view: View?, visible: Boolean) {
            val vis = if (visible) View.VISIBLE else View.GONE
            if (view.isNotNull()) {
                if (view!!.visibility != vis) {
                    view.visibility = vis
                }
            }
        }

        /*
        Returns a signal that emits the clicks on the given view,
        passed through a debounced click listener.
         */
        fun observeDoubleClicks(view: View?): Signal<Any> {
            val observable = Signal<Any>()
            if (view.isNotNull()) {
                // Clicks reach the signal tagged 2. Each view gets its own lastClickTime, starting
                // at 0.
                val listener = SignalClickListener(observable, 2)
                val lastClickTime = Ref.LongRef()
                view!!.setOnClickListener(
                    DebouncedClickListener(
                        lastClickTime,
                        listener,
                        0
                    )
                )
            }
            return observable
        }
    }
}
