/*
 * Touch listener whose target is cast according to type. Type 0 treats the target as a
 * Signal<Boolean>, emits true on ACTION_UP and consumes every event. Other types call the target
 * as a touch lambda and return its result.
 */
package com.ixrodor.components

import android.view.MotionEvent
import android.view.View
import com.ixrodor.utils.signal.Signal

class ViewTouchListener(private val target: Any, private val type: Int) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (type) {
            0 -> {
                val signal = target as Signal<Boolean>
                if (event?.action == MotionEvent.ACTION_UP) {
                    signal.emit(true)
                }
                return true
            }

            else -> {
                val onTouch = target as (View?, MotionEvent?) -> Boolean
                return onTouch(view, event)
            }
        }
    }
}
