/*
 * Renders a static, stateless preview of whiteboard tool widgets in a white column centered on
 * both axes: a pill-shaped handle, a round icon button, a tool view overlaid with a drop icon, and
 * a notes label. Every click handler is an empty lambda, so the widgets react to no input. Colors
 * are resolved from integer resource IDs through colorResource each time the preview composes.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.mstcompose.components.MstPainterIconView

@Composable
@Preview(showBackground = true)
internal fun ToolsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // RoundedCornerShape takes a percentage of the shorter side, so 25 percent of this box's
        // 16dp height gives 4dp corners.
        Box(
            modifier =
                Modifier
                    .width(64.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(25))
                    .background(colorResource(2131100599)),
            contentAlignment = Alignment.Center,
        ) {
            // At 50 percent of its 2dp height, the corners reach 1dp and round this 48dp line into
            // a pill, which the outer Box centers.
            Box(
                modifier =
                    Modifier
                        .width(48.dp)
                        .height(2.dp)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(2131100665)),
            )
        }

        // Clipping comes before clickable and background so that the ripple and the fill both stay
        // inside the shape. Percentages above 50 are clamped to half the side, so 100 percent
        // still makes a 24dp circle.
        Box(
            modifier =
                Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(100))
                    .clickable(onClick = { })
                    .background(colorResource(2131100599)),
            contentAlignment = Alignment.Center,
        ) {
            MstPainterIconView(
                tint = colorResource(2131099694),
                modifier = Modifier,
                painter = painterResource(R.drawable.stt_ic_theme),
                contentDescription = "Eraser",
            )
        }
        // This Box has no size of its own, so it wraps its children and stacks them centered,
        // drawing later children on top of earlier ones.
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(20))
                    .clickable(onClick = { })
                    .background(colorResource(2131100599)),
            contentAlignment = Alignment.Center,
        ) {
            WhiteBoardToolsView(
                selected = true,
                painter = painterResource(R.drawable.stt_ic_cursor),
                label = "Color",
                color = colorResource(2131100665),
                onLongClick = { },
                onClick = { },
            )
            // Drawn after the tool view in the same Box, this 16dp icon sits over the tool view's
            // center.
            MstPainterIconView(
                tint = Color.White,
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.stt_ic_drop),
                contentDescription = null,
            )
        }

        // Rectangle background plus 14dp padding gives the label a white block around the text.
        MstText(
            Modifier
                .background(Color.White, RectangleShape)
                .padding(14.dp),
            stringResource(R.string.stt_notes_txt),
            2131100643,
        )
    }
}
