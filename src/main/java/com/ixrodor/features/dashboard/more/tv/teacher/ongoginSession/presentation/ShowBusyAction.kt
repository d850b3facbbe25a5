/*
 * Click handler that sets isBusy to true. It has the same effect as BusyOnChange, but it takes no
 * argument.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class ShowBusyAction(
    val viewModel: TeacherOngoingSessionViewModel,
): Function0<Unit> {
    public override operator fun invoke() {
        viewModel.isBusy.value = true;
    }

}
