/*
 * On each timer tick, posts a new `InteractionSaveTask` to the handler, so the save work runs on
 * the handler's thread instead of the timer thread. Every posted task shares the same `firstTime`
 * reference.
 */
package com.ixrodor.ivy.interactions

import android.content.Context
import android.os.Handler
import com.ixrodor.ivy.IvyPlayerActivity
import com.ixrodor.ivy.helper.TimeLine
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class IvyInteractionTimerTask(
    private val handler: Handler,
    private val firstTime: Ref.BooleanRef,
    activity: IvyPlayerActivity,
    private val token: String,
    private val videoId: String,
    private val timeline: List<TimeLine>,
    private val onInteractionSaved: () -> Unit
) :
    TimerTask() {
    override fun run() {
        handler.post(
            InteractionSaveTask(
                firstTime,
                context,
                token,
                videoId,
                timeline,
                onInteractionSaved
            )
        )
    }

    private val context: Context = activity

    companion object {
        /**
         * Used as the fallback when the player position or the event time is missing.
         */
        const val ZERO = 0
    }
}
