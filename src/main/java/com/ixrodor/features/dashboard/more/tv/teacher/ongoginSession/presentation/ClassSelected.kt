/*
 * Handles a class chosen in the spinner: it updates the shown selection and tells the view model.
 * The subject id and asset type come from selectedRef, which SubjectSelected fills. If no subject
 * has been chosen yet, the call sends 0 and an empty string.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.runtime.MutableState

import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo

import kotlin.jvm.internal.Ref

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class ClassSelected(
    val viewModel: TeacherOngoingSessionViewModel,
    val selectedRef: Ref.ObjectRef<TvSpinnerPojo?>,
    val state: MutableState<TvSpinnerPojo?>
) : Function1<TvSpinnerPojo, Unit> {
    override operator fun invoke(pojo: TvSpinnerPojo) {
        // The shown selection is set before the view model call, so the spinner reflects the
        // choice even while selectClass runs.
        state.value = pojo;
        val subjectId: Int = selectedRef.element?.id ?: 0;
        val assetType: String = selectedRef.element?.assetType ?: "";
        viewModel.selectClass(selectedSubjectId = subjectId, assetType = assetType, spinnerPojo = pojo,);
    }

}
