/*
 * Runs as a suspend effect that picks the class shown in the class spinner and writes it into
 * selectedState. The effect only reads the view model and the class state; it does not call back
 * into the view model. The CoroutineScope argument is not used.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.runtime.MutableState

import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState

import kotlinx.coroutines.CoroutineScope

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class ClassSelectEffect(
    val viewModel: TeacherOngoingSessionViewModel,
    val classState: TeacherOngoingSessionClassState,
    val selectedState: MutableState<TvSpinnerPojo?>,
): suspend (CoroutineScope) -> Unit {
    /**
     * The selection is taken from a snapshot of both sources at the moment the effect runs. If the
     * view model or classState changes later, selectedState is set again only when the effect runs
     * again.
     */
    public override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val existingClass: TvSpinnerPojo? = viewModel.currentClassState.value;
        // A class already held by the view model wins, else the first loaded class. A null list
        // or an empty list gives null.
        val selected: TvSpinnerPojo? = existingClass ?: classState.data?.firstOrNull();
        selectedState.value = selected;
    }

}
