/*
 * Handles token-expiry events by showing the localized token_expired message on the last resumed
 * activity. The work is moved to the main thread and skipped while that activity is finishing.
 */
package com.ixrodor

import com.ixrodor.chatroom.utils.Event
import com.ixrodor.api.showMessageOnUiThread
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the token-expired message on the current activity
 */
class TokenExpireHandler : Consumer<Event> {
    override fun accept(e: Event) {
        // accept may run on any thread, so the UI call is dispatched to Main. Each event creates
        // its own scope, and nothing cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            MstApplication.currentActivity?.apply {
                // currentActivity can still hold a finishing activity, and showing a message on it
                // is skipped.
                if (!isFinishing) {
                    showMessageOnUiThread(
                        this,
                        this.getStringForLocale(R.string.token_expired),
                    )
                }
            }
        }
    }
}
