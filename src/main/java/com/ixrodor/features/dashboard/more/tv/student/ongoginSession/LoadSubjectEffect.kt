/*
 * Copies the TV_SUBJECT navigation argument, lowercased, into the shared subject state as a
 * suspend block; a missing argument bundle or a missing key stores an empty string rather than
 * null.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class LoadSubjectEffect(
    private val backStackEntry: NavBackStackEntry,
    private val subjectState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        subjectState.value = backStackEntry.arguments?.getString("TV_SUBJECT")?.lowercase() ?: ""
    }
}
