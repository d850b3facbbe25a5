/*
 * Builds a map from the two fields: "email" holds trimmedText's result trimmed again and turned
 * into a String, and "password" holds trimmedText's result unchanged.
 */
package com.ixrodor.utils

import com.google.android.material.textfield.TextInputLayout

import java.util.HashMap

internal class EditEmailValues(emailLayout: TextInputLayout, passwordLayout: TextInputLayout) :
    HashMap<String, Any>() {
    init {
        this["email"] = ViewUtil.trimmedText(emailLayout).trim().toString()
        this["password"] = ViewUtil.trimmedText(passwordLayout)
    }
}
