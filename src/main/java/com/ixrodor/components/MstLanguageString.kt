/*
 * Language names; Bahasa matches the display name used for Indonesia.
 */
package com.ixrodor.components

enum class MstLanguageString {
    English,
    Bahasa
}
