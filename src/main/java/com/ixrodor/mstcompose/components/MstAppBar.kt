/*
 * A top app bar laid out with ConstraintLayout, built around a 14dp leading icon button that the
 * title and divider are positioned against. An optional title sits beside the button, an optional
 * actions slot sits at the end, and an optional divider runs below. The back callback and the
 * actions lambda are resolved first, and only then does layout begin. A preview composable renders
 * the bar on a grey background.
 */
package com.ixrodor.mstcompose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixrodor.mstcompose.utils.isNotEmpty
import com.ixrodor.mstcompose.utils.isNotNull
import com.ixrodor.nepal.R

/**
 * onBackClick may be null, in which case the back button below does nothing when tapped.
 */
@Preview
@Composable
fun MstAppBar(
    title: String? = null,
    actions: (@Composable () -> Unit)? = {},
    @DrawableRes iconRes: Int = R.drawable.ic_compose_back,
    showDivider: Boolean = true,
    onLeftToggle: ((Boolean) -> Unit)? = null,
    leftButtonEnabled: Boolean? = false,
    // showActions false hides the actions; onBackButtonClick is another name for onBackClick.
    showActions: Boolean = true,
    onBackButtonClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) {
    // When both callbacks are given, onBackButtonClick wins and onBackClick is ignored.
    val onBackClick = onBackButtonClick ?: onBackClick
    // With showActions false the actions lambda becomes null, so the end Box is never composed.
    val actions: (@Composable () -> Unit)? = if (showActions) actions else null
    ConstraintLayout {
        val (leftButton, titleRef, endRef, divider) = createRefs()
        // The remember call keeps the same interaction source across recompositions. Passing
        // indication = null means this clickable draws no ripple of its own.
        val leftButtonSource: MutableInteractionSource = remember { MutableInteractionSource() }
        val leftButtonModifier = Modifier
            .clickable(
                interactionSource = leftButtonSource,
                indication = null
            ) {
                // This handler only ever passes true, so onLeftToggle never receives false from
                // this bar.
                onLeftToggle?.invoke(true)
            }
            .constrainAs(leftButton) {
                top.linkTo(parent.top, margin = 30.dp)
                start.linkTo(parent.start, margin = 25.dp)
            }
        if (leftButtonEnabled == true) {
            onBackClick.isNotNull()
        }
        // If no callback was resolved, an empty lambda is used instead.
        IconButton(
            onClick = onBackClick ?: {},
            modifier = leftButtonModifier.width(14.dp).height(14.dp)
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = R.string.cdBackButton)
            )
        }
        // The title!! below assumes this check is false for a null title.
        if (title.isNotEmpty()) {
            Text(
                text = title!!,
                modifier = Modifier
                    .constrainAs(titleRef) {
                        // The title is placed between the leading button and the actions Box, 12dp
                        // from each. It is vertically centred on the button by linking both its
                        // top and bottom to the button.
                        start.linkTo(leftButton.end, margin = 12.dp)
                        end.linkTo(endRef.start, margin = 12.dp)
                        top.linkTo(leftButton.top)
                        bottom.linkTo(leftButton.bottom)
                        width = Dimension.wrapContent
                    },
                color = colorResource(id = R.color.blackAlt),
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
        }
        val dimen25 = dimensionResource(id = R.dimen.padding3)
        val dimen = dimensionResource(id = R.dimen.padding1025)
        // The Box is only composed when an actions lambda is present, so endRef is constrained
        // only in that case.
        if (actions.isNotNull()) {
            Box(
                modifier = Modifier
                    .constrainAs(endRef) {
                        // The end margin comes from padding3 and the top offset from padding1025,
                        // with the bottom linked to the parent.
                        end.linkTo(parent.end, margin = dimen25)
                        top.linkTo(parent.top, dimen)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                actions!!.invoke()
            }
        }
        if (showDivider) {
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    // The divider hangs 18dp below the leading button, not below the title or
                    // actions, and spans the full width.
                    top.linkTo(leftButton.bottom, margin = 18.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                })
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFAFAFA)
@Composable
fun PreviewMstAppBar() {
    // The Box background shows the bar against the screen's grey backdrop in the preview.
    Box(modifier = Modifier.background(colorResource(id = R.color.grayBackground))) {
        // The trailing lambda binds to onBackClick, the last parameter, which supplies the
        // back action.
        MstAppBar(title = "Full Report", actions = {}, leftButtonEnabled = false) {

        }
    }
}
