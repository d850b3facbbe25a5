/*
 * Draws a top navigation bar in a ConstraintLayout: a 14dp left icon pinned near the top-start
 * corner, an optional title between the two icons, a right icon pinned top-end, and an optional
 * full-width divider below the left icon. Each icon reports a tap through its own callback. The
 * title and divider are positioned relative to the icons' refs, so moving an icon moves them too.
 */
package com.ixrodor.mstcompose.components

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixrodor.mstcompose.utils.isNotNull
import com.ixrodor.nepal.R

/**
 * On every tap, both callbacks are invoked with true; this function never passes false.
 */
@Composable
fun NavigationComponent(
    title: String? = null,
    leftIconRes: Int = R.drawable.ic_compose_back,
    showDivider: Boolean = true,
    rightIconRes: Int = R.drawable.ic_student,
    hasRightPadding: Boolean = false,
    onClick: (Boolean) -> Unit,
    onRightButtonClick: (Boolean) -> Unit
) {
    ConstraintLayout {
        val (backButton, toolbarText, profileImage, divider) = createRefs()

        Image(
            painter = painterResource(id = leftIconRes),
            contentDescription = stringResource(R.string.cdBackButton),
            modifier = Modifier
                .clickable { onClick.invoke(true) }
                .constrainAs(backButton) {
                    top.linkTo(parent.top, margin = 30.dp)
                    start.linkTo(parent.start, margin = 25.dp)
                }
                .height(14.dp)
                .width(14.dp)
        )

        // When this check fails, no text is placed and the bar shows only the icons and divider.
        if (title.isNotNull()) {
            MstText(
                modifier = Modifier
                    .constrainAs(toolbarText) {
                        start.linkTo(backButton.end, margin = 12.dp)
                        end.linkTo(profileImage.start, margin = 12.dp)
                        // Linking the top and bottom to the left icon's edges centers the title
                        // vertically on that 14dp icon.
                        top.linkTo(backButton.top)
                        bottom.linkTo(backButton.bottom)
                        // With both sides linked and wrapContent width, the text keeps its own
                        // width and sits centered in the gap between the icons instead of filling
                        // it.
                        width = Dimension.wrapContent
                    },
                text = title!!,
                type = TextType.BASE_TEXT_REGULAR,
                color = com.ixrodor.nepal.R.color.blackAlt
            )
        }

        // The right icon collapses to zero width unless hasRightPadding is set
        Image(
            painter = painterResource(id = rightIconRes),
            contentDescription = stringResource(R.string.cdBackButton),
            modifier = Modifier
                .clickable { onRightButtonClick.invoke(true) }
                .constrainAs(profileImage) {
                    // The same 30dp top margin as the left icon aligns the two icons' top edges,
                    // not their centers, since this one is 20dp tall.
                    top.linkTo(parent.top, margin = 30.dp)
                    end.linkTo(parent.end, margin = 25.dp)
                }
                .width((if(hasRightPadding) 20.dp else 0.dp))
                .height(20.dp)
        )
        if (showDivider)
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    // The divider sits 18dp below the left icon: 30 + 14 + 18 = 62dp from the
                    // parent's top.
                    top.linkTo(backButton.bottom, margin = 18.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                })
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun PreviewNavigationComponent() {

    // The preview uses every default: no title, a zero-width right icon and a visible divider.
    NavigationComponent(
        onClick = {

        }, onRightButtonClick = {

        }
    )

}
