/*
 * Compose pieces for a month calendar: a title row with previous and next arrows, a weekday header
 * row, and a day cell. CalendarTitle formats the shown YearMonth and passes the caller's
 * navigation callbacks to two CalendarArrow buttons, each tinted by whether the month is January
 * or December. Day stacks a gray rounded background, an optional highlight border, click handling
 * and, while loading, an animated shimmer. It then draws the day number and a row of up to three
 * session indicators. The caller owns all calendar state; these composables remember only
 * interaction sources and the shimmer animation.
 */
package com.ixrodor.features.timeTable.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.kizitonwose.calendar.core.CalendarDay
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R
import java.time.DayOfWeek
import java.time.YearMonth

@Composable
fun CalendarArrow(
    iconRes: Int,
    onClick: () -> Unit,
    isEdgeMonth: Boolean,
) {
    // The remembered interaction source keeps the same instance across recompositions, and
    // indication = null means no ripple or press feedback is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            ),
    ) {
        // isEdgeMonth only switches the tint between two color resources; the click still reaches
        // onClick.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            colorFilter =
                ColorFilter.tint(
                    colorResource(
                        if (isEdgeMonth) R.color.gray400 else R.color.grayLightest,
                    ),
                ),
        )
    }
}

@Composable
fun CalendarTitle(
    modifier: Modifier,
    currentMonth: YearMonth,
    goToPrevious: () -> Unit,
    goToNext: () -> Unit,
) {
    // The row's height comes from the padding5 dimension, and the weighted title between the
    // arrows takes all remaining width.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.height(dimensionResource(id = R.dimen.padding5)),
    ) {
        // The edge check looks only at the month number, so any January YearMonth tints the left
        // arrow and any December tints the right one, whatever the year.
        CalendarArrow(
            iconRes = R.drawable.ic_arrow_left,
            onClick = goToPrevious,
            isEdgeMonth = currentMonth.monthValue == 1,
        )
        // The label is built from the Month enum name, so it is English in every locale: MARCH
        // becomes "march", then "March", followed by a space and the year.
        MstText(
            modifier = Modifier.weight(1f),
            text =
                "${
                    currentMonth.month.toString()
                        .lowercase()
                        .replaceFirstChar { it.titlecase() }
                } ${currentMonth.year}",
            textColor = R.color.blackAlt,
            textAlign = TextAlign.Center,
            textType = TextType.BASE_TEXT_SEMI_BOLD,
        )
        CalendarArrow(
            iconRes = R.drawable.ic_arrow_right,
            onClick = goToNext,
            isEdgeMonth = currentMonth.monthValue == 12,
        )
    }
}

@Composable
fun Day(
    day: CalendarDay,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isLoading: Boolean = false,
    sessions: List<String?>,
    onClick: (CalendarDay) -> Unit = {},
) {
    val padding075 = dimensionResource(id = R.dimen.padding075)
    val padding0 = dimensionResource(id = R.dimen.padding0)
    val padding1 = dimensionResource(id = R.dimen.padding1)
    val padding02 = dimensionResource(id = R.dimen.padding02)
    val padding05 = dimensionResource(id = R.dimen.padding05)
    val paddingDefault = dimensionResource(id = R.dimen.padding)
    val padding1025 = dimensionResource(id = R.dimen.padding1025)
    val interactionSource = remember { MutableInteractionSource() }
    // The modifier is a var so the shimmer can be appended later. When not highlighted, the border
    // is zero width and transparent, so the cell keeps the same shape either way.
    var modifier =
        Modifier
            .background(
                color = colorResource(id = R.color.gray200),
                RoundedCornerShape(padding075),
            )
            .border(
                width = if (isHighlighted) padding1 else padding0,
                color = if (isHighlighted) colorResource(id = R.color.primary) else Color.Transparent,
                shape = RoundedCornerShape(padding075),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                onClick = { onClick(day) },
            )
    // Shimmer placeholder while the day's sessions are loading
    if (isLoading) {
        // The gradient's end point moves from 0 to 400 px on both axes over 500 ms and then back,
        // so the light band sweeps diagonally to and fro for as long as isLoading stays true.
        val transition = rememberInfiniteTransition(label = "")
        val translateAnimation by transition.animateFloat(
            initialValue = 0f,
            targetValue = 400f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Reverse,
                ),
            label = "",
        )
        val brush =
            Brush.linearGradient(
                colors =
                    listOf(
                        Color.LightGray.copy(alpha = 0.6f),
                        Color.LightGray.copy(alpha = 0.2f),
                        Color.LightGray.copy(alpha = 0.6f),
                    ),
                start = Offset.Zero,
                end = Offset(x = translateAnimation, y = translateAnimation),
            )
        // This background is added after clickable, so the shimmer is painted over the plain gray
        // background.
        modifier = modifier.background(brush = brush, shape = RoundedCornerShape(padding075))
    }

    Box(
        modifier = modifier,
    ) {
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top,
        ) {
            // When selected, the number gets a primary background whose top-end and bottom-start
            // corners are rounded (the shape's arguments are topStart, topEnd, bottomEnd,
            // bottomStart). Its text color follows the order selected, then enabled, then
            // disabled.
            MstText(
                modifier =
                    Modifier
                        .background(
                            color =
                                colorResource(id = if (isSelected) R.color.primary else R.color.transparent),
                            shape = RoundedCornerShape(padding0, padding075, padding0, padding075),
                        )
                        .padding(horizontal = padding05, vertical = padding02),
                text = day.date.dayOfMonth.toString(),
                textColor =
                    if (isSelected) {
                        R.color.white
                    } else if (isEnabled) {
                        R.color.blackAlt
                    } else {
                        R.color.grayestAlt
                    },
            )

            Spacer(modifier = Modifier.height(paddingDefault))

            // With more than two sessions, the indicators spread evenly across the row. With two
            // or fewer, fixed spacing plus the weighted spacer below pushes them to the end; for
            // example, one session puts a single circle at the right edge.
            Row(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(start = padding02, end = padding02, bottom = padding02),
                horizontalArrangement =
                    if (sessions.size > 2) {
                        Arrangement.SpaceEvenly
                    } else {
                        Arrangement.spacedBy(
                            padding02,
                        )
                    },
                verticalAlignment = Alignment.Top,
            ) {
                if (sessions.size <= 2) {
                    Spacer(modifier = Modifier.weight(1f))
                }
                // When there are no sessions, or the cell is loading, one transparent circle is
                // drawn so the row keeps its height.
                if (!sessions.isEmpty() && !isLoading) {
                    // At most three indicators; the third becomes an overflow icon when there are more sessions
                    sessions.mapIndexed { index, session ->
                        if (index <= 2) {
                            // Index 2 shows the overflow icon only when there are four or more
                            // sessions. With exactly three, it is an ordinary third circle.
                            if (index == 2 && sessions.size > 3) {
                                Box(
                                    modifier = Modifier.width(padding1025).height(padding1025),
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_three_dot_circle),
                                        contentDescription = "",
                                    )
                                }
                            } else {
                                // Each visible session's color comes from sessionTypeColorRes, and
                                // null entries are passed straight to it.
                                SessionCircle(sessionTypeColorRes(session, false))
                            }
                        } else {
                            // This return leaves Day itself, not just the lambda, and so stops the
                            // iteration at index 3. For five sessions the row ends with circle,
                            // circle and the overflow icon. Nothing follows the loop in Day, so
                            // nothing else is skipped.
                            return
                        }
                    }
                } else {
                    SessionCircle(colorRes = R.color.transparent)
                }
            }
        }
    }
}

@Composable
fun MonthHeader(
    modifier: Modifier = Modifier,
    weekDays: List<DayOfWeek> = listOf(),
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxHeight(),
    ) {
        // Each label is the first three letters of the enum name, such as "MON", in upper case.
        // The equal weights give every weekday column the same width, and an empty list renders an
        // empty row.
        weekDays.forEach { day ->
            MstText(
                modifier = Modifier.weight(1f),
                text = day.name.substring(0, 3),
                textColor = R.color.gray700,
                textAlign = TextAlign.Center,
                textType = TextType.BASE_TEXT_SEMI_BOLD,
            )
        }
    }
}
