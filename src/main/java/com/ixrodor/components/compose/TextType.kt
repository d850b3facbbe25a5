/*
 * Lists 22 named text styles, from titles and headlines through form, body, small, caption and
 * button text to navigation, that MstText accepts.
 */
package com.ixrodor.components.compose

enum class TextType {
    TITLE1,
    TITLE2,
    TITLE3,
    TITLE4,
    HEADLINE,
    FORM_LABEL,
    FORM_VALUE,
    EXTRA_LARGE_TEXT_REGULAR,
    LARGE_TEXT_BOLD,
    LARGE_TEXT_SEMI_BOLD,
    LARGE_TEXT_REGULAR,
    BASE_TEXT_BOLD,
    BASE_TEXT_SEMI_BOLD,
    BASE_TEXT_REGULAR,
    SMALL_TEXT_BOLD,
    SMALL_TEXT_SEMI_BOLD,
    SMALL_TEXT_REGULAR,
    CAPTION_TEXT,
    BUTTON_TEXT_LARGE,
    BUTTON_TEXT_REGULAR,
    BUTTON_TEXT_SMALL,
    NAV,
}
