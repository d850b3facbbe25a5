/*
 * Wraps one fixed annotation triple as a no-argument function, for callers that take a supplier
 * rather than the value.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase

internal class AnnotationTripleProvider(
    private val triple: Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?>
) : () -> Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?> {
    /**
     * Each call returns the same triple instance.
     */
    override fun invoke(): Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?> = triple
}
