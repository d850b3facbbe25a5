/*
 * Draws one card row: a 24dp leading icon, a title and a 16dp trailing icon, laid out left to
 * right and centred vertically. The caller's modifier gets full width and 16dp padding on every
 * side added to it. Only the trailing icon reacts to clicks, and it calls onEndIconClick.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.customClickable

@Composable
internal fun CardItemViewContent(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    @DrawableRes endIconRes: Int?,
    onEndIconClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MstIcon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(iconRes),
            tint = colorResource(2131100731)
        )

        // Weight 1f gives the title all the width left over after both icons, which pushes the end
        // icon to the right edge. The title uses the same colour resource id as the leading icon's
        // tint.
        MstText(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            value = title,
            color = 2131100731,
            type = TextType.BASE_TEXT_SEMI_BOLD
        )

        // When endIconRes is null, the common right-arrow drawable is drawn instead, so a trailing
        // icon is always shown.
        MstIcon(
            modifier = Modifier
                .customClickable(onEndIconClick, true)
                .size(16.dp),
            painter = painterResource(endIconRes ?: com.ixrodor.common.R.drawable.ic_right_arrow),
        )
    }
}
