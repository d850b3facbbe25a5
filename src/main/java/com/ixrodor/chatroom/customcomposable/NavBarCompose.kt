/*
 * Draws a top navigation bar with a back arrow at the start, an optional title block beside it, an
 * optional trailing icon or text action at the end, and an optional divider underneath. A
 * ConstraintLayout ties each piece to the back button or to the parent edges. The primary and
 * secondary strings decide whether the title block has one line or two. Clicks leave only through
 * onBackClick and onActionClick, and both are always called with true.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.utils.customClickable
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

@Composable
fun NavBarCompose(
    primaryText: String? = null,
    secondaryText: String? = null,
    leadingIcon: Int? = null,
    title: String? = null,
    horizontalPadding: Dp = dimensionResource(R.dimen.padding205),
    verticalPadding: Dp = dimensionResource(R.dimen.padding0),
    actionIcon: Int? = R.dimen.padding705,
    showDivider: Boolean? = true,
    leadingSize: Dp = dimensionResource(R.dimen.padding3),
    trailingSize: Dp = dimensionResource(R.dimen.padding3),
    onBackClick: (Boolean) -> Unit = {},
    onActionClick: (Boolean) -> Unit = {},
    textAlign: TextAlign? = TextAlign.Center,
    textOverflow: TextOverflow? = TextOverflow.Visible,
    modifier: Modifier? = null
) {
    // A null modifier falls back to full width, but a supplied modifier replaces that fallback, so
    // a caller that wants full width must add fillMaxWidth itself.
    Surface(modifier ?: Modifier.fillMaxWidth()) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding is inside the bar, so horizontalPadding insets both the back arrow and
            // the trailing action from the edges.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            ) {
                // subRef is attached only in the two-line layout, and actionRef is attached by
                // whichever trailing piece is composed.
                val (backRef, titleRef, subRef, actionRef) = createRefs()
                // The button's height comes from leadingSize and its width from trailingSize, and
                // the start, top and bottom links center it vertically on the start edge.
                IconButton(
                    onClick = { onBackClick(true) },
                    Modifier
                        .customClickable(onClick = {})
                        .constrainAs(backRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .height(leadingSize)
                        .width(trailingSize),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = null,
                        tint = colorResource(R.color.grayLightest)
                    )
                }
                // Title text is composed only when primaryText passes this check, so a
                // secondaryText with no primaryText shows nothing.
                if (isNotNullOrEmpty(primaryText)) {
                    // With both strings present, a two-line block is drawn with fixed centered
                    // alignment, and textAlign and textOverflow are not read on this path.
                    if (isNotNullOrEmpty(secondaryText)) {
                        if (isNotNullOrEmpty(primaryText)) {
                            // fillMaxWidth(0.8f) sizes the title to 80 percent of the offered
                            // width, measured from 8dp past the back button's end. For example,
                            // the title is 288dp wide when 360dp is available.
                            MstText(
                                modifier = Modifier
                                    .constrainAs(titleRef) {
                                        start.linkTo(backRef.end, 8.dp)
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    .fillMaxWidth(0.8f),
                                text = primaryText ?: "",
                                maxLines = 1,
                                textAlign = TextAlign.Center,
                                type = TextType.BASE_TEXT_SEMI_BOLD
                            )
                        }
                        if (isNotNullOrEmpty(secondaryText)) {
                            // The subtitle sits between the title's bottom, with a 3dp gap, and
                            // the bar's bottom, with an 8dp margin. It starts 10dp after the back
                            // button, 2dp further in than the title, and its color is passed as a
                            // resource id.
                            MstText(
                                modifier = Modifier
                                    .constrainAs(subRef) {
                                        start.linkTo(backRef.end, 10.dp)
                                        top.linkTo(titleRef.bottom, 3.dp)
                                        bottom.linkTo(parent.bottom, 8.dp)
                                    }
                                    .fillMaxWidth(0.8f),
                                text = secondaryText ?: "",
                                color = R.color.grayDarkAlt,
                                maxLines = 1,
                                textAlign = TextAlign.Center,
                                type = TextType.SMALL_TEXT_REGULAR,
                            )
                        }
                    } else {
                        // The 20dp top and bottom margins give the single-line bar the text height
                        // plus 40dp, before verticalPadding. Only this path uses textAlign and
                        // textOverflow, and a null textAlign falls back to Center.
                        MstText(
                            modifier = Modifier
                                .constrainAs(titleRef) {
                                    start.linkTo(backRef.end, 8.dp)
                                    top.linkTo(parent.top, 20.dp)
                                    bottom.linkTo(parent.bottom, 20.dp)
                                }
                                .fillMaxWidth(0.8f),
                            text = primaryText ?: "",
                            maxLines = 1,
                            textAlign = textAlign ?: TextAlign.Center,
                            type = TextType.BASE_TEXT_SEMI_BOLD,
                            overflow = textOverflow,
                        )
                    }
                }
                // The trailing icon and the title share the same trailing slot
                if (isNotNullOrEmpty(leadingIcon)) {
                    // The button is a fixed 24dp square whatever leadingSize or trailingSize are,
                    // and it is pinned to the end edge and centered vertically.
                    IconButton(
                        onClick = {
                            onActionClick(true)
                        },
                        modifier = Modifier
                            .constrainAs(actionRef) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .height(24.dp)
                            .width(24.dp)
                    ) {
                        // leadingIcon goes to painterResource, so it must be a drawable resource
                        // id.
                        Icon(
                            painter = painterResource(leadingIcon!!),
                            contentDescription = null,
                            tint = colorResource(R.color.grayLightest)
                        )
                    }
                }
                if (isNotNullOrEmpty(title)) {
                    // The whole text is clickable and reports true through the same onActionClick
                    // as the trailing icon, so the argument cannot tell the two apart.
                    MstText(
                        modifier = Modifier
                            .constrainAs(actionRef) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .clickable { onActionClick(true) },
                        text = title!!,
                        color = R.color.blue,
                        type = TextType.TITLE4
                    )
                }
            }
            // Comparing with true means a null showDivider hides the divider, just as false does.
            if (showDivider == true) {
                Divider(
                    thickness = 1.dp,
                    color = colorResource(R.color.secondaryButtonDisabled),
                )
            }
        }
    }
}
