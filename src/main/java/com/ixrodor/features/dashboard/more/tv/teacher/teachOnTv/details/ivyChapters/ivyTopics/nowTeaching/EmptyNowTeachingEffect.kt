/*
 * A coroutine effect block with an empty body, so running it changes nothing.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import kotlinx.coroutines.CoroutineScope

class EmptyNowTeachingEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
