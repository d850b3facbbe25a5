package com.ixrodor.chatroom.feature.chatroom.conversation.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

/**
 * No content description, so accessibility services treat this icon as decorative.
 */
val attachmentIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_chat_attachment),
        contentDescription = null,
        tint = colorResource(R.color.grayestAlt)
    )
}

/**
 * Kept as a composable lambda so it can be passed wherever a composable slot is expected.
 */
val sendMessageTextLambda: @Composable () -> Unit = {
    MstText(
        text = stringResource(R.string.sendAMessage),
        color = R.color.grayestAlt
    )
}
