/*
 * Draws a custom checkbox in Jetpack Compose, either square or circular, with an animated check
 * mark. MstCheckBox places a fixed-size box next to a caller-supplied label and delegates to
 * MstCheckboxX. MstCheckboxX turns a Boolean into On/Off plus a toggle callback.
 * MstTriStateCheckBoxX adds click handling, ripple and touch-target sizing. MstCheckboxImpl
 * animates between states and paints the fill, border and check on a Canvas; the top-level dp
 * values are sizes shared by these layers, and two previews render sample rows.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R
import kotlin.math.floor
import kotlin.math.max

/**
 * Unbounded ripple radius used by MstTriStateCheckBoxX, reaching 24dp from the box centre.
 */
val rippleRadius = 24.dp
/**
 * Padding applied inside the clickable area, around the 20dp drawing box.
 */
val innerPadding = 2.dp
val boxSize = 20.dp
/**
 * Border stroke width and corner radius are aliases of innerPadding, so all three stay 2dp
 * together; changing innerPadding also thickens the border and check stroke.
 */
val borderWidth = innerPadding
val cornerRadius = borderWidth

/**
 * Lays out the checkbox and then the label in a full-width row. Only the checked colour is taken
 * from the caller; every other colour comes from CheckboxDefaults.
 */
@Composable
fun MstCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    modifier: Modifier,
    labelContent: @Composable () -> Unit,
    shape: MstCheckBoxShape = MstCheckBoxShape.SQUARE
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The explicit 20dp width and height match boxSize, so the drawn box keeps the same
        // footprint whatever modifier the row was given.
        MstCheckboxX(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.width(20.dp).height(20.dp),
            shape = shape,
            colors = CheckboxDefaults.colors(
                checkedColor = color
            )
        )
        labelContent()
    }
}

/**
 * Paints one checkbox frame for the given state. Colours are resolved through CheckboxColors as
 * State objects, and two animated fractions drive the check: how much of it is drawn, and how far
 * it bends toward a flat dash for Indeterminate.
 */
@Composable
fun MstCheckboxImpl(
    shape: MstCheckBoxShape = MstCheckBoxShape.SQUARE,
    checked: Boolean,
    state: ToggleableState,
    modifier: Modifier,
    colors: CheckboxColors
) {
    val transition = updateTransition(targetState = state)
    val checkDrawFraction by transition.animateFloat(
        transitionSpec = {
            when {
                // Leaving Off, the check draws in over 100 ms.
                initialState == ToggleableState.Off -> {
                    tween(durationMillis = 100)
                }
                // Going to Off, snap(100) holds the full check for 100 ms and then removes it at
                // once. It is not retraced backwards.
                targetState == ToggleableState.Off -> snap(100)
                else -> spring()
            }
        },
        label = ""
    ) {
        // Target of 1 for both On and Indeterminate, so the stroke is fully drawn in either; only
        // Off hides it.
        if (it != ToggleableState.Off) 1f else 0f
    }
    // Shift fraction is 1 only for Indeterminate. It jumps instantly when leaving Off and tweens
    // only between On and Indeterminate.
    val checkCenterGravitationShiftFraction by transition.animateFloat(
        transitionSpec = {
            when {
                initialState == ToggleableState.Off -> snap(0)
                targetState == ToggleableState.Off -> snap(100)
                else -> tween(durationMillis = 100)
            }
        },
        label = ""
    ) {
        if (it == ToggleableState.Indeterminate) 1f else 0f
    }

    // Remembered across recompositions so the same Path and PathMeasure objects are reused on
    // every draw instead of allocated per frame.
    val cache = remember { CheckDrawingCache() }
    val checkColor = colors.checkmarkColor(state)
    val fillColor = colors.boxColor(checked, state)
    val borderColor = colors.borderColor(checked, state)
    Canvas(
        modifier
            .wrapContentSize(Alignment.Center)
            .size(boxSize)
    ) {
        // State values are read inside the draw lambda, so colour and animation changes redraw the
        // Canvas without needing a new composition.
        val fillColorValue = fillColor.value
        val borderColorValue = borderColor.value
        val checkColorValue = checkColor.value
        val checkDrawFractionValue = checkDrawFraction
        val checkCenterGravitationShiftFractionValue = checkCenterGravitationShiftFraction

        // Stroke width is floored to whole pixels; at density 2.625, 2dp is 5.25px and becomes
        // 5px.
        val strokeWidthPx = floor(borderWidth.toPx())
        val diameter = size.width
        val checkStroke = Stroke(strokeWidthPx)

        if (shape == MstCheckBoxShape.SQUARE) {
            val cornerRadiusPx = cornerRadius.toPx()
            val offset = strokeWidthPx / 2
            val borderStrokeSize = Size(diameter - strokeWidthPx, diameter - strokeWidthPx)
            // When fill and border colours match, one full-size filled rounded rect stands in for
            // both.
            if (fillColorValue == borderColorValue) {
                drawRoundRect(
                    color = fillColorValue,
                    size = Size(diameter, diameter),
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    style = Fill
                )
            } else {
                // Fill is inset by a full stroke width so it sits inside the border. Its corner
                // radius shrinks by the same amount and is clamped at 0; at density 2 that gives
                // stroke 4, diameter 40, a fill at (4,4) of size 32 and radius max(0, 4-4)=0.
                drawRoundRect(
                    color = fillColorValue,
                    topLeft = Offset(strokeWidthPx, strokeWidthPx),
                    size = Size(
                        diameter - strokeWidthPx * 2,
                        diameter - strokeWidthPx * 2
                    ),
                    cornerRadius = CornerRadius(
                        max(0f, cornerRadiusPx - strokeWidthPx),
                        max(0f, cornerRadiusPx - strokeWidthPx)
                    ),
                    style = Fill
                )
                // A stroke is centred on its outline, so the border rect is inset by half a stroke
                // to keep it inside the canvas; with the numbers above it sits at (2,2), size 36,
                // radius 2.
                drawRoundRect(
                    color = borderColorValue,
                    topLeft = Offset(offset, offset),
                    size = borderStrokeSize,
                    cornerRadius = CornerRadius(
                        cornerRadiusPx - offset,
                        cornerRadiusPx - offset
                    ),
                    style = checkStroke
                )
            }
        } else if (shape == MstCheckBoxShape.CIRCLE) {
            cornerRadius.toPx()
            // Circle variant of the same rule: one filled circle when the colours match, otherwise
            // a fill plus a border ring.
            if (fillColorValue == borderColorValue) {
                drawCircle(
                    color = borderColorValue,
                    radius = diameter / 2,
                    style = Fill
                )
            } else {
                drawCircle(
                    color = fillColorValue,
                    radius = diameter / 2,
                    style = Fill
                )
                // The radius is reduced by half a stroke so the ring's outer edge lands exactly on
                // the canvas edge.
                drawCircle(
                    color = borderColorValue,
                    radius = (diameter - strokeWidthPx) / 2,
                    style = checkStroke
                )
            }
        }

        // Draws the check mark, trimmed to the animated fraction of its length.
        fun DrawScope.drawCheck(
            checkStroke: Stroke,
            checkColor: Color,
            checkCenterGravitationShiftFraction: Float,
            checkDrawFraction: Float
        ) {
            // The cached path is reused across frames, so it must be reset or earlier frames'
            // segments would pile up.
            cache.path.reset()
            // Three points as fractions of the box. With diameter 20 and shift 0 they are (4,10),
            // (8,14), (16,6), a tick. With shift 1 they are (4,10), (10,10), (16,10), a horizontal
            // dash.
            cache.path.moveTo(
                x = diameter * 0.2f,
                y = diameter * (0.5f + 0.0f * checkCenterGravitationShiftFraction)
            )
            cache.path.lineTo(
                x = diameter * (0.4f + 0.1f * checkCenterGravitationShiftFraction),
                y = diameter * (0.7f - 0.2f * checkCenterGravitationShiftFraction)
            )
            cache.path.lineTo(
                x = diameter * 0.8f,
                y = diameter * (0.3f + 0.2f * checkCenterGravitationShiftFraction)
            )

            // Measuring the full path lets the next step cut out the first checkDrawFraction of
            // its length; at fraction 0.5 only the first half of the tick is drawn.
            cache.pathMeasure.setPath(cache.path, false)
            cache.scratchPath.reset()
            // The trimmed segment goes into scratchPath, which is also reset first. Passing true
            // starts the segment with a moveTo so it is drawn as its own contour.
            cache.pathMeasure.getSegment(
                0f,
                cache.pathMeasure.length * checkDrawFraction,
                cache.scratchPath,
                true
            )
            drawPath(cache.scratchPath, color = checkColor, style = checkStroke)
        }

        // Square caps give the check ends a flat, extended finish rather than the butt ends of the
        // border stroke.
        drawCheck(
            checkStroke = Stroke(strokeWidthPx, cap = StrokeCap.Square),
            checkColor = checkColorValue,
            checkCenterGravitationShiftFraction = checkCenterGravitationShiftFractionValue,
            checkDrawFraction = checkDrawFractionValue
        )
    }
}

/**
 * Boolean front end for the tri-state checkbox. A null onCheckedChange makes the box display-only.
 */
@Composable
fun MstCheckboxX(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CheckboxDefaults.colors(),
    shape: MstCheckBoxShape = MstCheckBoxShape.SQUARE
) {
    // Only On and Off are produced here; Indeterminate is reachable only by calling
    // MstTriStateCheckBoxX directly.
    val toggleableState = if (checked) {
        ToggleableState.On
    } else {
        ToggleableState.Off
    }
    val onClick = if (onCheckedChange != null) {
        // The click lambda always reports the opposite of the current checked value. It is
        // remembered per callback and checked pair, so a new lambda is created only when either of
        // them changes.
        remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
    } else {
        null
    }
    MstTriStateCheckBoxX(
        shape = shape,
        state = toggleableState,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}

/**
 * Adds interaction to MstCheckboxImpl. With a non-null onClick the box becomes a tri-state
 * toggleable with the Checkbox role and an unbounded ripple; with null it gets no click handling
 * and no enlarged touch target.
 */
@Composable
fun MstTriStateCheckBoxX(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CheckboxDefaults.colors(),
    shape: MstCheckBoxShape = MstCheckBoxShape.SQUARE
) {
    val toggleableModifier = if (onClick != null) {
        Modifier.triStateToggleable(
            state = state,
            onClick = onClick,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = rippleRadius
            ),
            enabled = enabled,
            role = Role.Checkbox
        )
    } else {
        Modifier
    }

    // Modifier order matters: the minimum interactive size is applied before the toggleable, so
    // taps anywhere in the enlarged area toggle. The 2dp padding comes last, inside the clickable
    // region, around the drawn box.
    MstCheckboxImpl(
        shape = shape,
        checked = enabled,
        state = state,
        modifier = modifier
            .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
            .then(toggleableModifier)
            .padding(innerPadding),
        colors = colors
    )
}

/**
 * Preview of MstCheckBox in circle and square shapes, each checked and unchecked, with the caller
 * colour and padding resources.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMstCheckBox() {
    Column(
        modifier = Modifier.background(colorResource(id = android.R.color.white)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MstCheckBox(
            checked = true,
            onCheckedChange = {},
            color = colorResource(id = R.color.green),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding205)),
            labelContent = {
                MstText(
                    text = "Circular Checkbox with Checked State"
                )
            },
            shape = MstCheckBoxShape.CIRCLE
        )
        MstCheckBox(
            checked = false,
            onCheckedChange = {},
            color = colorResource(id = R.color.green),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding205)),
            labelContent = {
                MstText(
                    text = "Circular Checkbox with Unchecked State"
                )
            },
            shape = MstCheckBoxShape.CIRCLE
        )

        MstCheckBox(
            checked = true,
            onCheckedChange = {},
            color = colorResource(id = R.color.green),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding205)),
            labelContent = {
                MstText(
                    text = "Square Checkbox with Checked State"
                )
            }
        )
        MstCheckBox(
            checked = false,
            onCheckedChange = {},
            color = colorResource(id = R.color.green),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding205)),
            labelContent = {
                MstText(
                    text = "Square Checkbox with Unchecked State"
                )
            }
        )
    }
}

/**
 * Preview of MstCheckboxX alone with default colours, each sample in a row beside its text and
 * separated by dividers.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMstCheckBoxX() {
    Column(
        modifier = Modifier.background(colorResource(id = android.R.color.white)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MstCheckboxX(
                checked = true,
                onCheckedChange = {},
                shape = MstCheckBoxShape.CIRCLE
            )
            MstText(
                text = "Circular Checkbox with Checked State"
            )
        }
        Divider()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MstCheckboxX(
                checked = false,
                onCheckedChange = {},
                shape = MstCheckBoxShape.CIRCLE,
                colors = CheckboxDefaults.colors()
            )
            MstText(
                text = "Circular Checkbox with Un Checked State"
            )
        }
        Divider()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MstCheckboxX(
                checked = true,
                onCheckedChange = {}
            )
            MstText(
                text = "Square Checkbox with Checked State"
            )
        }
        Divider()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MstCheckboxX(
                checked = false,
                onCheckedChange = {}
            )
            MstText(
                text = "Square Checkbox with Checked State"
            )
        }
    }
}
