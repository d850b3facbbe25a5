/*
 * Shows a vertically and horizontally centered empty-state placeholder that fills its container,
 * with an optional tinted icon above a centered description. The caller's modifier is extended
 * with fillMaxSize, so the placeholder always takes all the space it is given.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

@Composable
fun TvEmptyViewState(modifier: Modifier = Modifier, icon: Int? = null, description: String, tint: Color = Color.Unspecified, textColor: Int = R.color.text_dark_blue_tv) {
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon and the 20dp gap under it are drawn only when an icon resource is given; with a
        // null icon, the description sits alone at the center.
        icon?.let {
            Icon(painter = painterResource(it), contentDescription = "Empty Icon", modifier = Modifier
                .fillMaxWidth()
                .size(64.dp), tint = tint)
            Spacer(modifier = Modifier.height(20.dp))
        }
        // The description spans the full width so that center text alignment also centers lines
        // that wrap.
        MstText(text = description, type = TextType.BASE_TEXT_REGULAR, textColor = textColor, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
    }
}
