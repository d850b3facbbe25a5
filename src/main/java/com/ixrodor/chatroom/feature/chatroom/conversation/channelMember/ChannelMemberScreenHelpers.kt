package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.nepal.R

/**
 * The colours ChannelMemberScreen's role chips use: the selected chip's text (and, faded, its
 * background), the other chips' text, and no background.
 */
internal object appColors {
    val text: Color
        @Composable get() = colorResource(R.color.textContentDark)
    val textSecondary: Color
        @Composable get() = colorResource(R.color.secondaryTextColor)
    val transparent: Color
        get() = Color.Transparent
}

/** A role chip's label, read in composition. */
internal class RoleName(@StringRes val resId: Int) {
    @Composable
    fun asString(): String = stringResource(resId)
}

internal val RoleType.roleName: RoleName
    get() = RoleName(
        when (this) {
            RoleType.ALL_USERS -> R.string.all
            RoleType.OPERATOR -> R.string.chatRoleOperators
            RoleType.USERRW -> R.string.chatRoleMembers
            RoleType.USERR -> R.string.chatRoleViewers
        }
    )
