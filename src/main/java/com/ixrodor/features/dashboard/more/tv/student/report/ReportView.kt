/*
 * Builds the TV report screen, which lists four mastery categories inside a card under a
 * navigation bar. Each category is defined by an icon, a label and a route name. ReportViewScreen
 * reads UserUtil.isTeacher to choose between two row composables. Teacher rows show a student
 * count and navigate when tapped. Student rows all show one formatted interaction date and are
 * stacked so that the first and last entries end differently. Both row composables take plain
 * values and click callbacks, so the order of the screen's list decides each row's label and icon
 * and which row is first or last.
 */
package com.ixrodor.features.dashboard.more.tv.student.report

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.customClickable

/**
 * Hosts the report list for both user types and takes navController for the back action and for
 * the teacher rows' navigation.
 */
@Composable
fun ReportViewScreen(
    navController: NavHostController
) {
    // Each Triple holds the icon, the localized label and a route name, and rows are built from
    // these by position. Labels come from stringResource, so this list has to be built inside
    // composition.
    val list = listOf(
        Triple(R.drawable.ic_not_access, stringResource(R.string.NOT_COMPLETED_ACCESSED), "NotCompletedOrAccessedScreen"),
        Triple(R.drawable.ic_adequate_mastery, stringResource(R.string.ADEQUATE_MASTERY), "TvResourcesScreen"),
        Triple(R.drawable.ic_complete_mastery, stringResource(R.string.COMPLETED_MASTERY), "CompleteMasteryScreen"),
        Triple(R.drawable.ic_inadequate_mastery, stringResource(R.string.INDAQUATE_MASTERY), "TvResourcesScreen")
    )
    // TvBaseView supplies the Context that the teacher rows need to format their count text. Its
    // second lambda argument is not used here.
    TvBaseView { context, _ ->
        Column {
            // The start icon pops the back stack, and the end icon is hidden.
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.REPORT),
                showEndIcon = false,
                titleColor = R.color.black,
                onStartIconOnclick = { navController.popBackStack() })
            // The date is formatted once per composition and shared by every student row, so all
            // four rows show the same text.
            val interactionDate = InteractionDateTimeUtil.formatDateTime("2025-01-06T08:27:42.29", "fullMonthDateTime")
            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                // The card fills the space left below the navigation bar, and the LazyColumn
                // inside it is inset by a further 16dp.
                BaseCardView(modifier = Modifier.fillMaxSize()) {
                    LazyColumn(modifier = Modifier.padding(16.dp)) {
                        // UserUtil.isTeacher is read during composition, so this flag alone
                        // decides which of the two row types the list shows.
                        if (UserUtil.isTeacher) {
                            // This overload passes only an index, so each row reads its Triple
                            // through list[it]. The lambdas below capture that same index to build
                            // their navigation arguments.
                            items(list.count()) {
                                // Every row receives the same count of 20, so each one shows the
                                // STUDENTS_COUNT text formatted with 20.
                                TeacherReportMasteryItemView(
                                    context = context,
                                    iconRes = list[it].first,
                                    mastery = list[it].second,
                                    count = 20,
                                    onClick = {
                                        val mdc = MyDataClass(1, "Test Student", list[it].second)
                                        if (list[it].third == "NotCompletedOrAccessedScreen") {
                                            // The route is picked by matching the row's route name
                                            // from its triple. Every other row goes to
                                            // CompleteMasteryScreen under the "MASTERY" key,
                                            // whatever route its triple names.
                                            TvNavigationUtils.navigateRoute(navController, "NotCompletedOrAccessedScreen", Pair("Not Completed & Not Accessed", mdc), Pair("TITLE", list[it].second))
                                        } else {
                                            TvNavigationUtils.navigateRoute(navController, "CompleteMasteryScreen", Pair("MASTERY", mdc), Pair("TITLE", list[it].second))
                                        }
                                    }
                                )
                            }
                        } else {
                            // The index decides how each row ends. With four entries, lastIndex is
                            // 3: row 0 gets isFirst, row 3 gets isLast, and rows 1 and 2 get
                            // dividers on both sides. Both callbacks are empty, so tapping a
                            // student row does nothing.
                            itemsIndexed(list) { index, item ->
                                StudentReportMasteryItemView(
                                    iconRes = item.first,
                                    mastery = item.second,
                                    interactionDate = interactionDate,
                                    isFirst = index == 0,
                                    isLast = index == list.lastIndex,
                                    onClick = {},
                                    onInfoClick = {}
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one student row. The left column holds the icon framed by dividers or spacers. The right
 * part holds the label over the date, followed by an arrow and an optional tick icon.
 */
@Composable
fun StudentReportMasteryItemView(
    modifier: Modifier = Modifier,
    iconRes: Int,
    mastery: String,
    interactionDate: String,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    showTick: Boolean? = true,
    onClick: () -> Unit = {},
    onInfoClick: () -> Unit = {}
) {
    // The whole row is clickable and calls onClick. The arrow below calls onClick as well, so both
    // targets do the same thing.
    Row(
        modifier = modifier
            .wrapContentSize()
            .customClickable({
                onClick()
            }, true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first row swaps its upper divider for a 12dp spacer. Every other row draws a
            // 10dp-high, 1dp-thick divider in black at 40% alpha.
            if (isFirst) {
                Spacer(modifier = Modifier.height(12.dp))
            } else {
                MstDivider(
                    Modifier
                        .height(10.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.black).copy(0.4f),
                    isVisible = true
                )
            }
            MstIcon(
                modifier = Modifier
                    .size(24.dp),
                painterResource(iconRes)
            )
            // The last row swaps its lower divider for a 24dp spacer, taller than the first row's
            // 12dp.
            if (isLast) {
                Spacer(modifier = Modifier.height(24.dp))
            } else {
                MstDivider(
                    Modifier
                        .height(10.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.black).copy(0.4f),
                    isVisible = true
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width left over after the trailing icons, so
            // long labels do not push those icons away.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                MstText(
                    modifier = Modifier,
                    text = mastery,
                    type = TextType.BASE_TEXT_REGULAR,
                    color = R.color.black
                )
                MstText(
                    text = interactionDate,
                    type = TextType.SMALL_TEXT_REGULAR,
                    color = R.color.grey,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    alpha = 0.8f
                )
            }
            MstIcon(
                modifier = Modifier
                    .customClickable({
                        onClick()
                    }, true)
                    .size(20.dp),
                painter = painterResource(R.drawable.ic_arrow_forward),
                tint = colorResource(R.color.black)
            )
            // showTick is nullable and is compared with true, so both null and false hide the tick
            // and its spacer.
            if (showTick == true) {
                // On an empty Spacer, 8dp of padding on each side leaves a 16dp gap before the
                // tick.
                Spacer(modifier = Modifier.padding(8.dp))
                // The tick has its own callback, onInfoClick, which is separate from the row's
                // onClick.
                MstIcon(
                    modifier = Modifier
                        .customClickable({
                            onInfoClick()
                        }, true)
                        .size(20.dp),
                    painter = painterResource(R.drawable.ic_tick_in_circle),
                    tint = colorResource(R.color.black)
                )
            }
        }
    }
}

/**
 * Draws one teacher row: an icon, the mastery label over a student count line, a trailing arrow
 * and a divider underneath. The row fills the available width.
 */
@Composable
fun TeacherReportMasteryItemView(
    modifier: Modifier = Modifier,
    context: Context,
    iconRes: Int? = null,
    mastery: String,
    count: Int = 0,
    onClick: () -> Unit = {}
) {
    // The whole column calls onClick, and the leading icon and the arrow call it too, so a tap
    // anywhere in the row has the same effect.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .customClickable({
                onClick()
            }, true)
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When iconRes is null, the not-accessed icon is shown instead, so callers may omit
            // the icon.
            MstIcon(
                modifier = Modifier
                    .customClickable({ onClick() }, true)
                    .size(24.dp),
                painterResource(iconRes ?: R.drawable.ic_not_access)
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp)
            ) {
                MstText(
                    modifier = Modifier,
                    text = mastery,
                    type = TextType.BASE_TEXT_REGULAR,
                    color = R.color.black
                )
                // The count is formatted into the STUDENTS_COUNT string resource through the
                // passed Context, which is why this composable takes a Context parameter.
                MstText(
                    modifier = Modifier,
                    text = context.getFormattedString(R.string.STUDENTS_COUNT, count),
                    type = TextType.SMALL_TEXT_REGULAR,
                    color = R.color.darkGrey,
                    alpha = 0.8f
                )
            }
            MstIcon(
                modifier = Modifier
                    .customClickable({ onClick() }, true)
                    .size(20.dp),
                painter = painterResource(R.drawable.ic_arrow_forward_mast),
                tint = colorResource(R.color.black)
            )
        }
        // The divider sits outside the padded Row, so it spans the full width below each entry.
        MstDivider()
    }
}

/**
 * Renders the four student rows with sample labels. Only the first and last rows set isFirst and
 * isLast, which shows both end cases and the middle case.
 */
@Preview
@Composable
private fun StudentMasteryItemPreView() {
    val interactionDate = InteractionDateTimeUtil.formatDateTime("2025-01-06T08:27:42.29", "fullMonthDateTime")
    Column {
        StudentReportMasteryItemView(
            iconRes = R.drawable.ic_adequate_mastery,
            mastery = "Adequate Mastery",
            interactionDate = interactionDate,
            isFirst = true
        )
        StudentReportMasteryItemView(
            iconRes = R.drawable.ic_inadequate_mastery,
            mastery = "Inadequate Mastery",
            interactionDate = interactionDate
        )
        StudentReportMasteryItemView(
            iconRes = R.drawable.ic_complete_mastery,
            mastery = "Completed Mastery",
            interactionDate = interactionDate
        )
        StudentReportMasteryItemView(
            iconRes = R.drawable.ic_not_access,
            mastery = "Not Completed or Accessed",
            interactionDate = interactionDate,
            isLast = true
        )
    }
}
/**
 * Renders the four teacher rows with different counts, so each row's formatted count line can be
 * checked.
 */
@Preview
@Composable
private fun TeacherMasteryItemPreView() {
    // A preview has no TvBaseView to supply a Context, so this one takes it from LocalContext for
    // the count formatting.
    val context = LocalContext.current
    Column {
        TeacherReportMasteryItemView(
            context = context,
            iconRes = R.drawable.ic_adequate_mastery,
            mastery = "Adequate Mastery",
            count = 3
        )
        TeacherReportMasteryItemView(
            context = context,
            iconRes = R.drawable.ic_inadequate_mastery,
            mastery = "Inadequate Mastery",
            count = 20
        )
        TeacherReportMasteryItemView(
            context = context,
            iconRes = R.drawable.ic_complete_mastery,
            mastery = "Completed Mastery",
            count = 11
        )
        TeacherReportMasteryItemView(
            context = context,
            iconRes = R.drawable.ic_not_access,
            mastery = "Not Completed or Accessed",
            count = 6
        )
    }
}
