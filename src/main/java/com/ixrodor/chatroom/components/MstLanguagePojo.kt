/*
 * Mutable language record; @Keep stops code shrinking from removing or renaming it.
 */
package com.ixrodor.chatroom.components

import androidx.annotation.Keep

@Keep
data class MstLanguagePojo(var language: String, var languageCode: String, var flag: Int)
