/*
 * Holds two composable lambdas for the create-channel screen as stored values, so each is created
 * once and not rebuilt on every recomposition. One draws a small round, tinted info icon that
 * opens the balloon window it receives. The other renders the private-channel explanation text.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import com.skydoves.balloon.compose.BalloonWindow

internal object ComposableSingletons {
    object CreateChannelComposeKt {
        /**
         * RoundedCornerShape(50) means 50 percent corners, so the square icon is clipped to a
         * circle, and the SrcIn tint keeps the icon's shape but paints it in the secondary color.
         */
        val infoBalloonLambda: @Composable (BalloonWindow) -> Unit = { balloonWindow ->
            Image(
                painter = painterResource(R.drawable.ic_info_grey),
                contentDescription = stringResource(R.string.channels),
                Modifier
                    .size(dimensionResource(R.dimen.padding2))
                    .clip(RoundedCornerShape(50))
                    .clickable {
                        // Zero x and y offsets place the balloon directly above the icon.
                        balloonWindow.showAlignTop(0, 0)
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colorResource(R.color.secondary), BlendMode.SrcIn)
            )
        }

        /**
         * Takes no parameters, so it can fill a fixed content slot; the text color is passed as a
         * resource id, not as a resolved color.
         */
        val privateChannelInfoLambda: @Composable () -> Unit = {
            MstText(
                text = stringResource(R.string.privateChannelInfo),
                textColor = R.color.whiteAlt,
                textType = TextType.SMALL_TEXT_REGULAR
            )
        }
    }
}
