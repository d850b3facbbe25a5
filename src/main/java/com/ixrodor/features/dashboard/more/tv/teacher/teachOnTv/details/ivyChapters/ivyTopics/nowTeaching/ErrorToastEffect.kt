/*
 * Coroutine block of type (CoroutineScope) -> Unit that shows the embed state's current error as a
 * TV message.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.content.Context
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import kotlinx.coroutines.CoroutineScope

class ErrorToastEffect(
    private val embedState: IvyVideoEmbedState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope argument is not used, and when there is no error nothing is shown.
        embedState.error?.let { error -> TvMessage.showTvMessage(context, error) }
    }
}
