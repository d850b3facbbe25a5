/*
 * Checks an integer against inclusive bounds, with a null bound treated as 0, and sets or clears
 * the error on an optional TextInputLayout. A null input clears the error and returns false.
 */
@file:JvmName("InputFilterMinMaxKt")

package com.ixrodor.utils

import com.google.android.material.textfield.TextInputLayout

fun isValueInRange(input: Int?, min: Int?, max: Int?, inputLayout: TextInputLayout?): Boolean {
    if (input != null) {
        // Example: input 5 with min null and max 10 passes; with max null, any positive input
        // fails.
        if (input >= (min ?: 0) && input <= (max ?: 0)) {
            if (inputLayout != null) {
                inputLayout.error = null
                return true
            }
            return true
        } else {
            inputLayout?.error = "Invalid number! Number should be between ${min ?: 0} and ${max ?: 0}"
        }
    } else {
        inputLayout?.error = null
    }
    return false
}
