/*
 * Handles a Boolean change event by marking the view model busy. The Boolean argument is never
 * read, so true and false both set isBusy to true.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class BusyOnChange(
    val viewModel: TeacherOngoingSessionViewModel,
) : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {
        viewModel.isBusy.value = true
    }
}
