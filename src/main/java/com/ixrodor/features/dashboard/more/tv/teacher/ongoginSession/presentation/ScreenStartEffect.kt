/*
 * Runs when the screen starts. It first restores a subject and class that another screen left in a
 * back stack entry, then asks the view model for the item now being taught. The restored values
 * are written both to the view model's live state and to its savedStateHandle under the
 * CURRENT_SELECTED_ keys.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo

import kotlinx.coroutines.CoroutineScope

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class ScreenStartEffect(
    val navHostController: NavHostController,
    val viewModel: TeacherOngoingSessionViewModel,
    val navController: NavController,
): suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        // Restore the subject and class handed back through a back stack entry, if any
        val navBackstackEntry: NavBackStackEntry? = navHostController.currentBackStack.value.find { it.savedStateHandle.get<TvSpinnerPojo>(key = "SUBJECT") != null };
        if (navBackstackEntry != null) {
            val subject: TvSpinnerPojo? = navBackstackEntry.savedStateHandle.get<TvSpinnerPojo>(key = "SUBJECT");
            val selectedClass: TvSpinnerPojo? = navBackstackEntry.savedStateHandle.get<TvSpinnerPojo>(key = "CLASS");
            val classList: List<TvSpinnerPojo>? = navBackstackEntry.savedStateHandle.get<List<TvSpinnerPojo>>(key = "CLASSES");
            if (subject != null) {
                viewModel.currentSubjectState.value = subject;
                viewModel.savedStateHandle.set<TvSpinnerPojo>(key = "CURRENT_SELECTED_SUBJECT", value = subject,);
                // The values are left in the entry after they are read, so every later run finds
                // them again. This check keeps selectSubject from running again when the class
                // already matches. For example, a class equal to the current class skips the whole
                // block.
                if (selectedClass != null && !selectedClass.equals(other = viewModel.currentClassState.value)) {
                    viewModel.currentClassState.value = selectedClass;
                    viewModel.savedStateHandle.set<TvSpinnerPojo>(key = "CURRENT_SELECTED_CLASS", value = selectedClass,);
                    viewModel.selectSubject(subjectPojo = subject, previousClassId = selectedClass.id, previousClasses = classList,);
                }
            }
        }

        // This runs whether or not anything was restored, and only after the restore, so the
        // request sees the restored subject and class.
        viewModel.getNowTeaching(fragmentNavController = navController);
    }
}
