/*
 * Two fixed languages, each carrying a display name, short code and index.
 */
package com.ixrodor.chatroom.components

enum class MstLanguage(val pojo: MstLanguagePojo) {
    English(MstLanguagePojo("English", "En", 0)), Indonesia(MstLanguagePojo("Bahasa", "Id", 1))
}
