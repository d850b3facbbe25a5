/*
 * Handles a subject chosen in the spinner. It stores the subject in selectedRef, the holder that
 * ClassSelected later reads for the subject id and asset type.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo

import kotlin.jvm.internal.Ref

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class SubjectSelected(
    val selectedRef: Ref.ObjectRef<TvSpinnerPojo?>,
    val viewModel: TeacherOngoingSessionViewModel,
) : Function1<TvSpinnerPojo, Unit> {
    override operator fun invoke(pojo: TvSpinnerPojo) {
        selectedRef.element = pojo;
        // Null previous class values tell selectSubject that this is a fresh choice, unlike the
        // restore path in ScreenStartEffect, which passes the prior class id and class list.
        viewModel.selectSubject(subjectPojo = pojo, previousClassId = null, previousClasses = null,);
    }

}
