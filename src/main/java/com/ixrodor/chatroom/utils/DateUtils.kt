package com.ixrodor.chatroom.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    // Time of a message sent on the socket, in UTC, as the server stamps its own messages.
    fun currentTime(): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        isoFormat.timeZone = TimeZone.getTimeZone("UTC")
        return isoFormat.format(Date())
    }

    fun currentTimestamp(): Long = System.currentTimeMillis()
}
