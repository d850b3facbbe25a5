/*
 * Composable function object that lays out the ongoing-session screen, with a navigation bar above
 * a padded column that holds a summary card and a card listing the session's chapters. On each
 * invocation it passes the Context on to SessionChapterCard. The menu and dialog visibility states
 * and the NavHostController are fixed at construction and shared with the child composables, so a
 * write to either state recomposes whichever children read it.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import kotlinx.coroutines.CoroutineScope

private class StudentOngoingSessionScreenContent(
    private val menuState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val sessions: List<Any>,
    private val dialogVisible: MutableState<Boolean>
    ):@Composable (Context, CoroutineScope)->Unit{
    /**
     * The same subject name and description feed both the summary card and the chapter card, so
     * the two always show matching text.
     */
    private val subjectName = "SEE Science (Physics)"
    private val description = "Cambridge will assess your ability to use & describe the use of clocks and devices, both analogue and digital, for measuring an interval of time and obtain an average value for a small distance and for a short interval of time by measuring multiples (including the period of a pendulum).  This interactive video will help you to nail it!"
    private val sessionId = "157"
    @Composable
    override fun invoke(
        context: Context,
        scope: CoroutineScope
    ) {
        // The outer column stacks the full-width navigation bar above the padded content, aligned
        // to the top and start.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The back action pops the NavHostController's back stack, and the end slot renders
            // ExpandedStateMenu with the menuState held by this object.
            NavigationComponent(

                modifier = Modifier.fillMaxWidth(1f),
                title = stringResource(R.string.session_details_title),
                endButtonAction = { ExpandedStateMenu(menuState = menuState) },
                showDivider = false,
                // color resource id
                backgroundColor = 2131100726,
                navigateBack = { navController.popBackStack() }
            )
            // Padding applies only to this inner column, 16dp at the sides and 12dp top and
            // bottom, so the navigation bar keeps its full width.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical=12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title, subtitle and time range are fixed strings here. The category is
                // subjectName and the label is the full description.
                OngoingSessionTopCardView(
                    title = "Physics Classroom A",
                    subtitle = "Jordan Ellis",
                    category = subjectName,
                    number="10:00 AM - 12:00 PM",
                    label = description
                )

                // The base card fills the space that is left, with a 16dp top gap separating it
                // from the summary card.
                BaseCardView(modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(top=16.dp)){
                    // The chapter card receives the session list, the Context, the dialog
                    // visibility state and the NavHostController, plus the subject name and
                    // session id held by this object.
                    SessionChapterCard(description = description,
                        sessions = sessions,
                        context = context,
                        dialogVisible = dialogVisible,
                        navController = navController,
                        subjectName = subjectName,
                        sessionId = sessionId)
                }

            }
        }
    }
}
