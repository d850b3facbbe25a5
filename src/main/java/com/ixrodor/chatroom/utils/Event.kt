/*
 * A data class that pairs a string tag with an optional value of any type.
 */
package com.ixrodor.chatroom.utils

import com.google.errorprone.annotations.Keep

@Keep
data class Event(val tag:String,val value:Any?)
