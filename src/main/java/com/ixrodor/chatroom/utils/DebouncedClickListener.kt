/*
 * Wraps another click listener so it forwards a click only when at least 300 ms have passed since
 * the last forwarded one. The last-click time lives in a Ref.LongRef supplied by the caller, so
 * listeners built with the same ref debounce one another. The kind value picks a branch in
 * onClick.
 */
package com.ixrodor.chatroom.utils

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener : View.OnClickListener {
    /**
     * Owned by the caller; writing element here also changes what every other holder of this ref
     * reads.
     */
    private lateinit var lastClickTime: Ref.LongRef
    private lateinit var clickListener: View.OnClickListener
    private var kind: Int = 0

    constructor(
        lastClickTime: Ref.LongRef,
        clickListener: View.OnClickListener,
        kind: Int,
    ) : super() {
        this.lastClickTime = lastClickTime
        this.clickListener = clickListener
        this.kind = kind
    }

    // Clicks arriving within 300 ms of the last handled one are ignored
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                // With the last click at 1000 ms, a click at 1200 gives 200 and is dropped, while
                // one at 1300 gives 300 and is forwarded.
                if (currentTime - lastClickTime.element >= 300L) {
                    clickListener.onClick(v)
                    // Stamped after the wrapped call, so if that call throws, the time is not
                    // updated and the next click gets through.
                    lastClickTime.element = currentTime
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime.element >= 300L) {
                    clickListener.onClick(v)
                    lastClickTime.element = currentTime
                }
            }
        }
    }
}
