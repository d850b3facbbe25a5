/*
 * Composable that stacks a tinted 64 dp tall icon, a 20 dp gap and centered text, taking both icon
 * and text from resource ids, inside a column centered on both axes.
 */
package com.ixrodor.chatroom.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

/**
 * The tint default calls colorResource, so it is resolved from resources during composition unless
 * the caller passes a color.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    tint: Color = colorResource(R.color.grayFaded)
) {
    // The caller's modifier applies only to this column, while the children build fresh modifiers,
    // so outer sizing cannot reach them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth comes before size, so its fixed width constraint overrides the 64 dp width
        // and only the 64 dp height takes effect.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .size(64.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The color is passed as a resource id rather than a resolved Color, unlike the icon tint
        // above.
        MstText(
            text = stringResource(textRes),
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.grayDarkAlt,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
