package com.ixrodor.components

import android.text.InputFilter

/**
 * Caps the attached field at maxLength characters. An edit past the limit is rejected and shows
 * errorMessage, or the localized limit message when it is null or empty. Assigning filters
 * replaces any filters already on the field.
 */
fun MstTextInputLayout.setCharacterLimit(maxLength: Int, errorMessage: String?) {
    editText?.filters = arrayOf<InputFilter>(CharacterLimitFilter(maxLength, this, errorMessage))
}
