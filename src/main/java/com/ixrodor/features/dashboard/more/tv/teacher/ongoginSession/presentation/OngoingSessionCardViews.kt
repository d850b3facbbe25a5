package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvAverageTree
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvEBookState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionSubject
import kotlin.jvm.internal.Ref

/**
 * The Ivy tree card of the ongoing session: the Teach-on-TV card, which opens TeachOnTvScreen with
 * the tree, e-books, subjects and classes the screen loaded.
 */
internal fun AverageTreeCardView(
    context: Context,
    navController: NavController,
    navHostController: NavHostController,
    tree: OngoingSessionTvAverageTree,
    eBookState: OngoingSessionTvEBookState,
    subject: TeacherOngoingSessionSubject,
    classState: TeacherOngoingSessionClassState,
    spinnerRef: Ref.ObjectRef<TvSpinnerPojo?>,
    selectedState: MutableState<TvSpinnerPojo?>
): @Composable () -> Unit = {
    TeacherOngoingSessionContentLambda(
        context, navController, navHostController, tree, eBookState, subject, classState, spinnerRef, selectedState
    )()
}

/**
 * The label card of the ongoing session: the socket state, when the TV last answered
 * ([labelState], the device stats) and Retry while disconnected.
 */
internal fun SessionLabelCardView(
    padding: Dp,
    context: Context,
    labelState: MutableState<Pair<String, Int>?>,
    viewModel: TeacherOngoingSessionViewModel,
    navController: NavController
): @Composable () -> Unit = {
    // The header's row fills the size it is given: held to its own height, the label card keeps its
    // height and the Teach-on-TV card above it (weight 1f) gets the rest of the screen.
    Box(Modifier.height(IntrinsicSize.Min)) {
        TeacherOngoingSessionHeaderLambda(padding.value, context, labelState, viewModel, navController)()
    }
}
