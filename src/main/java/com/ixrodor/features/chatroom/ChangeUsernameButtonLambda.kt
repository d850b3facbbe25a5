/*
 * RowScope composable lambda, the shape of a button's content slot, showing the fixed,
 * non-localized label "Change Username" as blue small semi-bold MstText.
 */
package com.ixrodor.features.chatroom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

val changeUsernameButtonLambda: @Composable RowScope.() -> Unit = {
    MstText(
        text = "Change Username",
        textColor = R.color.blue,
        textType = TextType.SMALL_TEXT_SEMI_BOLD
    )
}
