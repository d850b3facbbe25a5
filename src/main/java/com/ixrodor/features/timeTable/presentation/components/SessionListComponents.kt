/*
 * Renders one day's session timetable in Compose, either as an empty-state placeholder or as a
 * header followed by a lazily scrolled list of session rows. SessionItemList turns each
 * SessionTimeTablePojo into a SessionItem. It builds the subtitle from the start and end times
 * formatted by InteractionDateTimeUtil and gets both row colours from sessionTypeColorRes. A tap
 * on a row's clickable modifier goes back to the caller's onItemClicked with that row's pojo. The
 * only remembered state is one interaction source per row.
 */
package com.ixrodor.features.timeTable.presentation.components

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.timeTable.domain.entity.SessionTimeTablePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil

/**
 * Centered empty-state shown when there are no sessions to list.
 */
@Composable
internal fun EmptySession(context: Context) {
    // The padding2 dimension sets the gap between the calendar icon and the message below it.
    val userProfilePadding = dimensionResource(id = R.dimen.padding2)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, so it is given an empty contentDescription.
        Image(
            painter = painterResource(id = R.drawable.ic_calendar_gray),
            contentDescription = "",
            modifier = Modifier.height(54.dp).width(54.dp)
        )
        Spacer(modifier = Modifier.height(userProfilePadding))
        // The message is fetched with getStringForLocale on the passed context and can wrap to at
        // most three lines.
        MstText(
            text = context.getStringForLocale(R.string.noSessionOnThisDate),
            color = R.color.grayLightest,
            maxLines = 3,
            type = TextType.SMALL_TEXT_REGULAR
        )
    }
}

/**
 * Scrollable list of [SessionTimeTablePojo] rows, preceded by a header
 * showing the date and the session count. Tapping a row falls
 * through to [onItemClicked].
 */
@Composable
internal fun SessionItemList(
    context: Context,
    sessions: List<SessionTimeTablePojo>?,
    date: String,
    onItemClicked: (SessionTimeTablePojo) -> Unit
) {
    // This single padding value sets both the gap under the header and the gap after each row.
    val padding = dimensionResource(id = R.dimen.padding)
    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.white))
            .padding(horizontal = dimensionResource(id = R.dimen.padding))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MstText(
                text = date,
                color = R.color.blackTextColor,
                type = TextType.SMALL_TEXT_SEMI_BOLD
            )
            // The weighted spacer fills whatever width the Row has left, placing that space
            // between the date and the count.
            Spacer(modifier = Modifier.weight(1f))
            // The count falls back to 0 when sessions is null, and an empty list also yields 0, so
            // the header always shows a number.
            MstText(
                text = context.getStringWithArgs(R.string.xSessions, sessions?.size ?: 0),
                color = R.color.grayLightest,
                type = TextType.SMALL_TEXT_REGULAR
            )
        }
        Spacer(modifier = Modifier.height(padding))
        // When sessions is null, the list is skipped entirely and only the header shows. An empty
        // list creates a LazyColumn with no items.
        sessions?.let { list ->
            LazyColumn {
                // Each subtitle passes the start and end times, both formatted with the "onlyTime"
                // key, as two arguments to the subscriptionPlan string. Both colours come from the
                // same sessionType, so a row's divider and fill always belong to the same type.
                items(list) { sessionDetails ->
                    SessionItem(
                        title = sessionDetails.title,
                        subtitle = context.getStringWithArgs(
                            R.string.subscriptionPlan,
                            InteractionDateTimeUtil.formatDate(
                                sessionDetails.startTimeDate,
                                "onlyTime"
                            ),
                            InteractionDateTimeUtil.formatDate(sessionDetails.endTimeDate, "onlyTime")
                        ),
                        dividerColor = sessionTypeColorRes(
                            sessionDetails.sessionType,
                            isBackground = false
                        ),
                        backgroundColor = sessionTypeColorRes(
                            sessionDetails.sessionType,
                            isBackground = true
                        )
                    ) {
                        // The lambda captures this row's pojo, so the caller receives exactly the
                        // session that was tapped.
                        onItemClicked.invoke(sessionDetails)
                    }
                    // A spacer follows every row, including the last, so the list ends with one
                    // padding of empty space.
                    Spacer(modifier = Modifier.height(padding))
                }
            }
        }
    }
}

/**
 * Single list row: a session-type-coloured left divider, bold title +
 * time range subtitle, and a tinted background. Implemented with
 * ConstraintLayout so the divider can stretch full-height and the
 * subtitle can sit below the title.
 */
@Composable
internal fun SessionItem(
    title: String?,
    subtitle: String?,
    dividerColor: Int,
    backgroundColor: Int,
    onClick: () -> Unit
) {
    // padding02 sets the divider's width, padding05 the gap between title and subtitle, and
    // padding the outer margins.
    val dimension002 = dimensionResource(id = R.dimen.padding02)
    val dimension005 = dimensionResource(id = R.dimen.padding05)
    val dimension1 = dimensionResource(id = R.dimen.padding)
    // The interaction source is remembered so it survives recomposition. Together with indication
    // = null, tapping a row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The background is painted first, and fillMaxWidth makes the whole row width the tap target.
    val modifier = Modifier
        .background(color = colorResource(id = backgroundColor))
        .clickable(interactionSource = interactionSource, indication = null) {
            onClick()
        }
        .fillMaxWidth()
    ConstraintLayout(
        content = {
            val (divider,
                titleText,
                subtitleText,
                space) = createRefs()
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints stretches the divider from the parent's top to its bottom,
                    // so it matches the row height set by the text content.
                    height = Dimension.fillToConstraints
                }.width(dimension002),
                color = colorResource(id = dividerColor)
            )

            MstText(
                modifier = Modifier.constrainAs(titleText) {
                    // With start and end both constrained and width set to fillToConstraints, long
                    // titles wrap inside the margins instead of running past the row edge.
                    top.linkTo(parent.top, margin = dimension1)
                    start.linkTo(parent.start, margin = dimension1)
                    end.linkTo(parent.end, margin = dimension1)
                    width = Dimension.fillToConstraints
                },
                text = title.toString(),
                color = R.color.blackAlt,
                type = TextType.SMALL_TEXT_BOLD
            )

            MstText(
                modifier = Modifier.constrainAs(subtitleText) {
                    // The subtitle hangs below the title and has only its start constrained, so it
                    // keeps its natural width.
                    top.linkTo(titleText.bottom, margin = dimension005)
                    start.linkTo(parent.start, margin = dimension1)
                },
                text = subtitle.toString(),
                color = R.color.blackTextColor,
                type = TextType.SMALL_TEXT_REGULAR
            )

            Spacer(
                modifier = Modifier.constrainAs(space) {
                    // This zero-size spacer sits one padding below the subtitle. Because
                    // ConstraintLayout wraps its content, this margin becomes the row's bottom
                    // padding.
                    top.linkTo(subtitleText.bottom, margin = dimension1)
                    start.linkTo(parent.start)
                }
            )
        },
        modifier = modifier
    )
}

/**
 * Maps a session's `sessionType` string to a color resource so different
 * session types (external vs in-class vs default) are visually
 * distinguishable in the list.
 *
 * `isBackground` selects between the color used for the row fill
 * and the color used for the left divider.
 */
@ColorRes
internal fun sessionTypeColorRes(sessionType: String?, isBackground: Boolean) =
    when (sessionType?.uppercase()) {
        "EXTERNAL" -> {
            // Matching ignores case because of uppercase(). For example, "external" becomes
            // "EXTERNAL", which gives primaryTealLighter as the fill and testpaperDot as the
            // divider.
            if (isBackground) R.color.primaryTealLighter else R.color.testpaperDot
        }

        "INCLASS" -> {
            // "InClass" matches this branch after uppercasing, but a spelling such as "IN_CLASS"
            // does not and falls to the default branch.
            if (isBackground) R.color.secondaryOrangeLighter else R.color.chatroomDot
        }

        else -> {
            // A null sessionType also lands here, because ?.uppercase() yields null and matches
            // neither literal.
            if (isBackground) R.color.secondaryButton else R.color.skyBlue
        }
    }
