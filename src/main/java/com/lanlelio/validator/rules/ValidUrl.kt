/*
 * Validates an external link field: the trimmed text must parse as a java.net.URL with the http or
 * https protocol and also match a host-and-path pattern; empty text, other views and parse errors
 * all fail.
 */
package com.lanlelio.validator.rules

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.Validator
import com.lanlelio.validator.utils.ValidatorEmptyUtil
import java.net.URL

/**
 * Rule that checks the text is a valid http or https link.
 */
class ValidUrl : QuickRule<View>() {
    override fun isValid(view: View?): Boolean {
        if (ValidatorEmptyUtil.isPresent(view)) {
            if (view is TextInputLayout){
                val externalLink = view.editText?.text.toString().trim()

                try {
                    val url = URL(externalLink)
                    // Anchored at both ends, the pattern makes containsMatchIn act as a full
                    // match: a domain ending in two or more letters or a four-group dotted IP,
                    // then optional port, path, query and fragment.
                    val regex = Regex(
                        "^(https?://)?((([a-z\\d]([a-z\\d-]*[a-z\\d])*)\\.)+[a-z]{2,}|((\\d{1,3}\\.){3}\\d{1,3}))(:\\d+)?(/[-a-z\\d%_.~+]*)*(\\?[;&a-z\\d%_.~+=-]*)?(#[a-z\\d_]*)?$",
                        RegexOption.IGNORE_CASE
                    )
                    return (url.protocol == "http" || url.protocol == "https") && regex.containsMatchIn(externalLink)
                }catch (e:Exception){
                    return false
                }
            }
        }
        return false
    }

    override fun getMessage(context: Context?): String {
        return Validator.getLocalizedMessage(
            "Please provide a valid External link that starts with http or https",
            "Harap berikan tautan Eksternal yang valid yang dimulai dengan http atau https"
        )
    }
}
