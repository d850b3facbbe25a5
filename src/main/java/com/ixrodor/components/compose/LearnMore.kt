/*
 * Fills its space with a gradient background and centres one outlined button in it, with a divider
 * running across the full width through the button's vertical middle. The arrow icon points up
 * when expanded and down otherwise. Clicks are only passed to the caller, and a null text shows an
 * empty label.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.ixrodor.nepal.R

@Composable
fun LearnMore(modifier: Modifier, text: String?, expanded: Boolean, buttonClick: () -> Unit) {
    // The brush is rebuilt on each recomposition from the two color resources.
    val gradient = Brush.linearGradient(
        listOf(
            colorResource(R.color.white),
            colorResource(R.color.whiteGradientTop)
        )
    )
    ConstraintLayout(
        modifier = modifier
            .drawBehind { drawRect(gradient) }
            .fillMaxSize()
    ) {
        // Both references exist before either child is placed, so the divider can link to the
        // button declared after it.
        val (divider, smallOutlinedButton) = createRefs()
        // Divider spans the full width, vertically centred on the button
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(smallOutlinedButton.top)
                bottom.linkTo(smallOutlinedButton.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            color = colorResource(R.color.dimmedDivider)
        )
        // Composed after the divider, the button draws over the line where they overlap.
        MstSmallOutlinedButton(
            modifier = Modifier
                .constrainAs(smallOutlinedButton) {
                    // Linking all four edges to the parent centres the button both ways.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(vertical = 4.dp),
            iconStyle = IconDrawableStyle(
                icon = if (expanded) R.drawable.ic_arrow_up_green
                else R.drawable.ic_arrow_down_green,
                size = 20
            ),
            text = text.orEmpty(),
            onClick = { buttonClick() }
        )
    }
}
