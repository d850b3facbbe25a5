/*
 * Runs once per timer tick on the handler's thread and, after the first tick, records playback
 * progress. The first run only clears the shared `firstTime` flag. Each later run reads the player
 * position and the event time. If the network is up, it builds a "TIME" request that holds a copy
 * of every known timeline segment plus one new segment. It then launches the save on the shared
 * scope.
 */
package com.ixrodor.ivy.interactions

import android.content.Context
import com.ixrodor.ivy.IvyPlayer
import com.ixrodor.ivy.helper.TimeLine
import com.ixrodor.ivy.interactions.helpers.pojos.IvyInteractionPojo
import com.ixrodor.ivy.interactions.helpers.pojos.TimelinePojo
import com.ixrodor.ivy.utils.NetworkUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class InteractionSaveTask(
    private val firstTime: Ref.BooleanRef,
    private val context: Context,
    private val token: String,
    private val videoId: String,
    private val timeline: List<TimeLine>,
    private val onInteractionSaved: () -> Unit
) : Runnable {

    override fun run() {
        // The first tick only clears the flag without saving
        if (!firstTime.element) {
            // The player position is in milliseconds and falls back to 0 when no player exists.
            val videoTime: Long = IvyPlayer.player?.currentPosition ?: IvyInteractionTimerTask.ZERO.toLong()
            val eventTime: Double = IvyPlayer.eventTime ?: IvyInteractionTimerTask.ZERO.toDouble()
            if (NetworkUtil.isNetworkAvailable(context)) {
                // The position is sent in seconds, so 12500 ms becomes 12.5.
                val ivyInteractionPojo = IvyInteractionPojo(
                    "TIME",
                    videoTime.toDouble() / 1000,
                    mutableListOf<TimelinePojo>(),
                    token,
                    true
                )

                ivyInteractionPojo.timeLine.apply {
                    timeline.forEach { timeline ->
                        add(
                            com.ixrodor.ivy.interactions.helpers.pojos.TimelinePojo(
                                timeline.startTimeLine,
                                timeline.endTimeLine
                            )

                        )
                    }
                    // The new segment runs from the event time to the current position, so an
                    // event time of 10.0 with a position of 12500 ms adds (10.0, 12.5).
                    add(
                        com.ixrodor.ivy.interactions.helpers.pojos.TimelinePojo(
                            eventTime,
                            videoTime.toDouble() / 1000
                        )
                    )
                }

                // The request runs asynchronously, so `run` returns before the save finishes.
                IvyInteraction.scope.launch {
                    IvyInteractionSaveBlock(videoId, token, ivyInteractionPojo).invoke()
                }
            }
            // This callback also runs when offline, even though nothing was sent.
            onInteractionSaved.invoke()
        }
        // The flag object is shared by every task built from the same reference, so clearing it
        // here affects all later ticks.
        firstTime.element = false
    }

}
