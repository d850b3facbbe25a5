/*
 * Holds one triple and returns that same instance on every call.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

class InLessonQuizTripleProvider(
    private val triple: Triple<Any?, Any?, Any?>
) : () -> Triple<Any?, Any?, Any?> {
    override fun invoke(): Triple<Any?, Any?, Any?> {
        return triple
    }

}
