/*
 * Language codes whose names match the languageCode strings in MstLanguage.
 */
package com.ixrodor.components

enum class MstLanguageCode {
    En,
    Id
}
