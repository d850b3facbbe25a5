/*
 * Wraps the ongoing-session data and the current subject and class selections into a composable
 * object that draws the session card. Each time invoke runs, it builds a new navigation handler
 * from the same fields and gives it to the card as its navigate callback, so navigation reads the
 * selections at the moment it fires.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvAverageTree
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvEBookState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionSubject
import kotlin.jvm.internal.Ref

internal class TeacherOngoingSessionContentLambda(
    private val context: Context,
    private val navController: NavController,
    private val navHostController: NavHostController,
    private val averageTree: OngoingSessionTvAverageTree,
    private val eBookState: OngoingSessionTvEBookState,
    private val subject: TeacherOngoingSessionSubject,
    private val classState: TeacherOngoingSessionClassState,
    private val selectedSubjectRef: Ref.ObjectRef<TvSpinnerPojo?>,
    private val selectedClassState: MutableState<TvSpinnerPojo?>
){
    @Composable
    operator fun invoke() {
        // The subject selection is a plain reference holder and the class selection is Compose
        // state, and both are passed as holders rather than values, so the handler sees whatever
        // they contain when it fires.
        TvTeacherOngoingSessionCardView(
            context = context, navigate = TeacherOngoingSessionNavigationLambda(
                navController, navHostController, averageTree, eBookState, subject,
                classState, selectedSubjectRef, selectedClassState
            )
        )
    }

}
