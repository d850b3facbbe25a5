/*
 * Draws a navigation bar as a constraint layout with an optional back icon at the top start, a
 * title between the icon and an end box, and an optional divider underneath. Many alias parameters
 * for the same role are first merged into one value each by null-coalescing chains, so the layout
 * below reads only the merged locals. A click on the icon goes to the merged back handler when one
 * was given, and to onClick otherwise. The end box holds the caller's content and, when asked, the
 * battery-and-time view.
 */
package com.ixrodor.components.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.nepal.R

/**
 * For title in the navigation bar
 * Provide content to the lambda accordingly
 */
@Composable
fun NavigationComponent(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable () -> Unit = {},
    @DrawableRes iconRes: Int = R.drawable.ic_compose_back,
    showDivider: Boolean = true,
    // Other names callers give the title, the end content, the back icon and the back handler;
    // these win when given.
    headerText: String? = null,
    header: String? = null,
    navigationText: String? = null,
    pageTitle: String? = null,
    student: String? = null,
    actions: (@Composable () -> Unit)? = null,
    endButtonAction: (@Composable () -> Unit)? = null,
    @DrawableRes leftIcon: Int? = null,
    onNavigateBack: (() -> Unit)? = null,
    navigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    navigateBack: (() -> Unit)? = null,
    onNavigateUp: (() -> Unit)? = null,
    onIconClicked: (() -> Unit)? = null,
    backClick: (() -> Unit)? = null,
    backBtnClicked: (() -> Unit)? = null,
    onBackPress: (() -> Unit)? = null,
    onStartIconOnclick: (() -> Unit)? = null,
    backBtn: (() -> Unit)? = null,
    onClickIcon: (() -> Unit)? = null,
    // Colour resources of the bar's background, the back icon (tint or tintColor) and the title
    // (titleColor or textColor); showShadow draws the bar with a shadow.
    @ColorRes backgroundColor: Int? = null,
    @ColorRes tint: Int? = null,
    @ColorRes tintColor: Int? = null,
    @ColorRes titleColor: Int? = null,
    @ColorRes textColor: Int? = null,
    showShadow: Boolean = false,
    showElevation: Boolean = false,
    // With isTransparent the background colour is not drawn; showEndIcon or showAction false hides
    // the end content.
    isTransparent: Boolean = false,
    showEndIcon: Boolean = true,
    showAction: Boolean = true,
    // showIcon false leaves out the back icon.
    showIcon: Boolean = true,
    // Shows the clock time and battery level at the end, in batteryAndTimeColor.
    showBatteryAndTime: Boolean = false,
    @ColorRes batteryAndTimeColor: Int = R.color.blackAlt,
    onClick: (Boolean) -> Unit = {},
) {
    // Each chain takes the first non-null value in the listed order, so with title null and
    // headerText "Home" the title is "Home", and a later alias such as student is ignored.
    val title = title ?: headerText ?: header ?: navigationText ?: pageTitle ?: student
    // The back handler follows the same rule, so if both onBackClick and backBtn are passed, only
    // onBackClick runs.
    val back = onNavigateBack ?: navigationClick ?: onBackClick ?: navigateBack ?: onNavigateUp ?: onIconClicked
        ?: backClick ?: backBtnClicked ?: onBackPress ?: onStartIconOnclick ?: backBtn ?: onClickIcon
    // A back handler replaces onClick entirely and ignores the Boolean argument, and with no
    // handler given the default onClick does nothing.
    val onClick: (Boolean) -> Unit = if (back != null) { _ -> back() } else onClick
    // tint wins over tintColor, and null here leaves the icon painted with no colour filter.
    val iconTint = tint ?: tintColor
    // actions, then endButtonAction, take the place of content, whose default draws nothing.
    val content: @Composable () -> Unit = actions ?: endButtonAction ?: content
    // The shadow is chained before the background, and the background is skipped when
    // backgroundColor is null or isTransparent is set.
    val modifier = modifier.then(if (showShadow || showElevation) Modifier.shadow(4.dp) else Modifier)
        .then(backgroundColor?.takeIf { !isTransparent }?.let { Modifier.background(colorResource(id = it)) } ?: Modifier)
    ConstraintLayout(modifier = modifier) {
        // Of the four references, dividerReference is placed only when showDivider is true.
        val (backButtonReference, titleReference, contentReference, dividerReference) = createRefs()
        // Remembering the interaction source keeps the same instance across recompositions, and
        // passing it with a null indication makes the icon clickable with no ripple.
        val source = remember { MutableInteractionSource() }
        if (showIcon) Image(
            modifier = Modifier
                .clickable(interactionSource = source, indication = null) { onClick(true) }
                .constrainAs(backButtonReference) {
                    // The icon sits 30dp down and 25dp in and is 14dp square, so its bottom edge
                    // is at 44dp.
                    top.linkTo(parent.top, margin = 30.dp)
                    start.linkTo(parent.start, margin = 25.dp)
                }
                .width(14.dp)
                .height(14.dp),
            painter = painterResource(id = leftIcon ?: iconRes),
            colorFilter = iconTint?.let { ColorFilter.tint(colorResource(id = it)) },
            contentDescription = stringResource(id = R.string.cdBackButton)
        )
        // The title is left out when isNotNullOrEmpty fails, which leaves the space between the
        // icon and the end box empty.
        if (title.isNotNullOrEmpty()) {
            MstText(
                modifier = Modifier.constrainAs(titleReference) {
                    // Linked from the icon's end to the end box's start with fillToConstraints,
                    // the title takes the width between them minus 12dp on each side, then centres
                    // its text and ellipsises after two lines.
                    start.linkTo(backButtonReference.end, margin = 12.dp)
                    end.linkTo(contentReference.start, margin = 12.dp)
                    // Tying the top and bottom to the icon keeps the title vertically centred on
                    // the icon row.
                    top.linkTo(backButtonReference.top)
                    bottom.linkTo(backButtonReference.bottom)
                    width = Dimension.fillToConstraints
                },
                text = title ?: "",
                color = titleColor ?: textColor ?: R.color.blackAlt,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                textType = TextType.BASE_TEXT_SEMI_BOLD
            )
        }
        // The end box margins come from dimension resources, so its spacing follows the app's
        // dimension values rather than fixed dp.
        val contentEndMargin = dimensionResource(id = R.dimen.padding3)
        val contentTopMargin = dimensionResource(id = R.dimen.padding1025)
        Box(
            modifier = Modifier.constrainAs(contentReference) {
                // With its top at padding1025 and its bottom at the parent bottom, the box is
                // centred in the remaining height at the end edge.
                end.linkTo(parent.end, margin = contentEndMargin)
                top.linkTo(parent.top, margin = contentTopMargin)
                bottom.linkTo(parent.bottom)
            }
        ) {
            // Both flags must be true, so either one set to false hides the end content.
            if (showEndIcon && showAction) content()
            // The battery-and-time view is drawn in the same Box after the content, so when both
            // show they are stacked over each other rather than placed side by side.
            if (showBatteryAndTime) NavigationBatteryAndTime(batteryAndTimeColor)
        }
        if (showDivider) {
            Divider(modifier = Modifier.constrainAs(dividerReference) {
                // Placing the divider 18dp below the icon's bottom puts its top at 30 + 14 + 18 =
                // 62dp from the top of the bar.
                top.linkTo(backButtonReference.bottom, margin = 18.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })
        }
    }
}
