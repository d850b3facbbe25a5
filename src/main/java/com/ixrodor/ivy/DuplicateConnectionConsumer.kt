/*
 * Reacts to each incoming Event by showing the duplicate-playback dialog once, and only while
 * IvyPlayer reports it was stopped.
 */
package com.ixrodor.ivy

import android.os.Handler
import android.os.Looper
import com.ixrodor.utils.Event
import io.reactivex.rxjava3.functions.Consumer

class DuplicateConnectionConsumer(
    private val activity: IvyPlayerActivity,
) :
    Consumer<Event> {
    override fun accept(value: Event) {
        // The flag is set before posting so later events queue no second dialog; posting to the
        // main looper runs the dialog on the UI thread whatever thread delivers the event.
        if (!activity.duplicateConnection && IvyPlayer.wasStopped) {
            activity.duplicateConnection = true
            val handler = Handler(Looper.getMainLooper())
            handler.post(IvyPlayerRunnable(activity, 1))
        }
    }
}
