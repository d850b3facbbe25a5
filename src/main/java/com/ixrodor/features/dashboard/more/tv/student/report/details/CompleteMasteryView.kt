/*
 * Builds a TV report screen that lists completed mastery entries for one record, plus the reusable
 * row that draws each entry. The screen reads a title and a MyDataClass value from the current
 * back stack entry's saved state. An earlier screen must have stored them under the keys "TITLE"
 * and "MASTERY" before navigating here. Inside a card, the screen shows either a lazy list of rows
 * or an empty-state view, and back navigation pops the stack. Each row shows a name, an optional
 * score and time line, an optional chevron action and a divider.
 */
package com.ixrodor.features.dashboard.more.tv.student.report.details

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getString
import com.ixrodor.features.dashboard.more.tv.student.report.MyDataClass
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvEmptyViewState
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.clickable
import com.ixrodor.utils.isNotEmpty

@Composable
fun CompleteMasteryViewScreen(navController: NavHostController) {
    // Read from whichever entry is current when this composes; if there is no entry or no key,
    // title is null and goes to the navigation bar unchanged.
    val title =
        navController.currentBackStackEntry?.savedStateHandle?.get<String>("TITLE")
    // mastery is nullable, so its name is read below with a safe call and orEmpty.
    val mastery =
        navController.currentBackStackEntry?.savedStateHandle?.get<MyDataClass>("MASTERY")

    // TvBaseView supplies the Context that each row uses to format its text; the second lambda
    // argument is ignored.
    TvBaseView { context, _ ->
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top, Alignment.Start
        ) {
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                showAction = false,
                tintColor = R.color.navBar
            ) {
                // Removes this screen and returns to the one that stored the saved state.
                navController.popBackStack()
            }

            Column(
                Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                Arrangement.Top, Alignment.Start
            ) {
                BaseCardView(
                    Modifier.fillMaxSize()
                ) {
                    // Only mastery decides the branch; the title bar is shown in both cases.
                    if (isNotEmpty(mastery)) {
                        LazyColumn(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            // Fixed number of entries with sample score and time values
                            items(12) { index ->
                                MasteryTypesItemView(
                                    context = context,
                                    student = mastery?.name.orEmpty(),
                                    score = "98/100",
                                    time = "08:14 min",
                                    onAction = {}
                                )
                            }
                        }
                    } else {
                        // Uses the chevron drawable and the no-assignment string as the empty
                        // message.
                        TvEmptyViewState(icon = R.drawable.ic_chevron_back, description = stringResource(id = R.string.no_assignment_found))
                    }
                }
            }
        }
    }

}

/**
 * The caller's modifier applies only to the outer column, while the row and icon build their own.
 * showAction is nullable, and only the value true shows the icon, so null or false hide it.
 */
@Composable
fun MasteryTypesItemView(
    modifier: Modifier = Modifier,
    context: Context,
    student: String,
    score: String? = null,
    time: String? = null,
    showAction: Boolean? = true,
    onAction: () -> Unit = {}
) {
    Column(
        modifier, Arrangement.Top, Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the icon does not use, so long names
            // wrap instead of pushing the icon out.
            Column(
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                Arrangement.Top, Alignment.Start
            ) {
                MstText(text = student, img_Color = R.color.navBar, type = TextType.BASE_TEXT_REGULAR)
                // The second line appears only when both score and time pass isNotEmpty. For
                // example, "98/100" and "08:14 min" are passed in that order to the
                // mastery_time_completed format.
                if (isNotEmpty(score) && isNotEmpty(time)) {
                    MstText(
                        img_Color = R.color.grey3,
                        type = TextType.SMALL_TEXT_REGULAR,
                        text = getString(
                            context,
                            R.string.mastery_time_completed,
                            score,
                            time
                        ),
                        letSpacing = 0.8F
                    )
                }
            }
            if (showAction == true)
                // Padding comes after clickable, so the tap area includes the padding around the
                // 20dp glyph.
                MstIcon(
                    painter = painterResource(id = R.drawable.ic_chevron_back),
                    tint = colorResource(id = R.color.navBar),
                    modifier = Modifier
                        .clickable({ onAction() }, true)
                        .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                        .size(20.dp)
                )
        }
        // The navBar color at 40% alpha separates consecutive rows.
        MstDivider(color = colorResource(id = R.color.navBar).copy(alpha = 0.4F))
    }
}

@Composable
@Preview(showBackground = true)
private fun CompletedMasteryItemPreView() {
    // LocalContext stands in for the Context that TvBaseView provides on the real screen.
    MasteryTypesItemView(
        context = LocalContext.current,
        student = "Sam Example",
        score = "98/100",
        time = "08:14 min",
        onAction = {}
    )
}
