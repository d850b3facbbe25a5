package com.ixrodor.features.teacherDashboard.classroom.assignments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.clickableWithoutRipple
import com.ixrodor.utils.isEmpty

/**
 * Row card for one assignment option. Nullable Boolean flags are compared with == true, so null
 * behaves like false, except that isSelected only disables the click when it is exactly false.
 */
@Composable
fun GiveNewAssignmentLazyItemView(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    isChecked: Boolean? = false,
    isEnabled: Boolean? = false,
    isSelected: Boolean? = true,
    changed: Int = R.color.c_FFFFFF,
    colorRes: Int? = null,
    icon: Painter? = null,
    onIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val space2 = dimensionResource(id = R.dimen.space_2)
    val space3 = dimensionResource(id = R.dimen.space_3)
    val space8 = dimensionResource(id = R.dimen.space_8)
    val space28 = dimensionResource(id = R.dimen.space_28)
    val space21 = dimensionResource(id = R.dimen.space_21)

    // Remembered so the same interaction source survives recomposition and press state is not
    // lost.
    val interactionSource = remember { MutableInteractionSource() }
    // When isEmpty reports colorRes empty, the indication is null and presses show no ripple.
    val rippleIndication =
        if (isEmpty(colorRes)) null else rememberRipple(color = colorResource(colorRes ?: R.color.c_FFFFFF))

    // A checked item gets the c_D8432D border and other items get c_E0E0E0. The background comes
    // from the changed resource, and the whole row's click is gated by isSelected.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                1.dp,
                color = colorResource(if (isChecked == true) R.color.c_D8432D else R.color.c_E0E0E0),
                shape = RoundedCornerShape(space2)
            )
            .background(colorResource(id = changed), RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                enabled = isSelected != false,
                onClick = {
                    onClick?.invoke()
                },
            )
            .padding(space8),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // A checked item always shows the check-circle icon in place of the supplied one, with a
        // light tint instead of c_D8432D.
        val icon2 = if(isChecked == true) painterResource(id = R.drawable.ic_check_circle_fill) else icon

        MstIcon(
            modifier = Modifier.size(space21),
            painter = icon2,
            contentDescription = "Assignment type/selected icon",
            tint = colorResource(if (isChecked == true) R.color.c_FFF8F2 else R.color.c_D8432D)
        )

        // Weighted to take all width left between the leading icon and the optional trailing
        // checkbox.
        Row(
            modifier = Modifier.weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxHeight()
                    .padding(horizontal = space8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title is capped at two lines with an ellipsis, so long titles keep the row
                // height bounded.
                MstText(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = space2),
                    text = title ?: "",
                    maxLines = 2,
                    type = TextType.LARGE_TEXT_SEMI_BOLD,
                    overflow = TextOverflow.Ellipsis
                )

                MstText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(bottom = space3),
                    text = subtitle ?: "",
                    type = TextType.BASE_TEXT_REGULAR,
                    colorId = R.color.c_492815
                )
            }
        }

        // The trailing checkbox has its own click handler, separate from the row's onClick.
        if (isEnabled == true) {
            MstIcon(
                modifier = Modifier
                    .clickableWithoutRipple(
                        onClick = { onIconClick?.invoke() },
                        enabled = true
                    )
                    .size(space28),
                painter = painterResource(id = R.drawable.ic_check_box_active),
                contentDescription = null,
                tint = colorResource(id = R.color.c_492815),
            )
        }
    }
}
