/*
 * Handles the back key for ConversationFragment on release only: a pending refresh is cleared and
 * reported through onDismissCallback with true, otherwise the view scrolls to the bottom; either
 * way the event is consumed.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.view.KeyEvent
import android.view.View

class BackKeyListener(private val fragment: ConversationFragment) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        var shouldCallSuper = false
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.isRefreshPending) {
                fragment.isRefreshPending = false
                fragment.onDismissCallback?.invoke(true)
            } else {
                fragment.scrollToBottom()
            }
            shouldCallSuper = true
        }
        return shouldCallSuper
    }
}
