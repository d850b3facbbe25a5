package com.ixrodor.base.listener

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixrodor.utils.signal.Signal
import java.util.WeakHashMap

/** The map each view's setClickListeners made, kept until the view pauses (see getClickData). */
private val madeClickData = WeakHashMap<Listener.Click, Map<String, Signal<*>?>>()

interface Listener {
    interface Click {
        /**
         * The view's click signals by name; the presenter binds each one.
         */
        fun setClickListeners(): Map<String, Signal<*>?> = emptyMap()

        /**
         * The view's click signals by key ("back", "okay", ...); the presenter subscribes to each. Views
         * that name them in setClickListeners give the same map here: it is made once and read as one
         * map until the fragment's view (or the activity) pauses, so a new view or a new resume gets
         * fresh signals. Each setClickListeners call sets the views' listeners anew.
         */
        fun getClickData(): Map<String, Signal<*>?> {
            val lifecycle = when (this) {
                // Only while the fragment has a view (from onCreateView to onDestroyView).
                is Fragment -> try { viewLifecycleOwner.lifecycle } catch (e: IllegalStateException) { null }
                is LifecycleOwner -> lifecycle
                else -> null
            } ?: return setClickListeners()
            return madeClickData[this] ?: setClickListeners().also { map ->
                madeClickData[this] = map
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_PAUSE && event != Lifecycle.Event.ON_DESTROY) return
                        madeClickData.remove(this@Click)
                        source.lifecycle.removeObserver(this)
                    }
                })
            }
        }
    }
}
