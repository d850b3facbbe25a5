package com.ixrodor.chatroom

import android.content.Context
import com.ixrodor.chatroom.utils.PreferenceUtil

/** Starts the chat client for the signed-in user: stores its tokens and marks chat ready. */
object ChatApplication {
    fun initialize(context: Context, token: String?, chatRefreshToken: String?) {
        if (!token.isNullOrEmpty()) PreferenceUtil.putString(context, "TOKEN", token)
        if (!chatRefreshToken.isNullOrEmpty()) PreferenceUtil.putString(context, "CHAT_REFRESH_TOKEN", chatRefreshToken)
        ChatHelper.isInitialized = true
    }
}
