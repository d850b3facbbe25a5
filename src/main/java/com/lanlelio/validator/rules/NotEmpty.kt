/*
 * Required-field rule covering several widget types. Text-holding views must contain non-empty
 * text, a Spinner must be past position 0, and any other view passes.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidatorEmptyUtil

class NotEmpty : QuickRule<View>() {
    override fun isValid(view: View): Boolean {
        var result = true
        // Fields that ValidatorEmptyUtil skips keep the default result of true.
        if (ValidatorEmptyUtil.shouldValidate(view))
            result = when (view) {
                is TextInputLayout -> {
                    // Whitespace-only input such as "   " trims to empty and fails.
                    val text = (view.editText?.text?.toString() ?: "").trim()
                    text.isNotEmpty()
                }
                is androidx.appcompat.widget.AppCompatEditText -> {
                    val text = (view.text?.toString() ?: "").trim()
                    text.isNotEmpty()
                }
                is Spinner -> view.selectedItemPosition != 0
                is androidx.appcompat.widget.AppCompatTextView -> {
                    // Unlike the edit branches, this text is not trimmed, so a single space
                    // passes. A Spinner at position 0 counts as no selection.
                    val text = (view.text?.toString() ?: "")
                    text.isNotEmpty()
                }
                else -> true
            }
        return result
    }

    override fun getMessage(context: Context): String {
        return  Validator.localize("This field is required", "Bidang Ini harus diisi")
    }
}
