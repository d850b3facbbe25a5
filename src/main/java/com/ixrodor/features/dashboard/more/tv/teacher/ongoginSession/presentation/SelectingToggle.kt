/*
 * Click handler that sets isSelecting to true. Every call sets it to true, so this handler never
 * leaves selecting mode.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class SelectingToggle(
    val viewModel: TeacherOngoingSessionViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.isSelecting.value = true
    }
}
