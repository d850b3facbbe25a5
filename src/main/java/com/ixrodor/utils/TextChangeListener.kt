/*
 * Implements TextWatcher with callbacks that change neither the text nor any other state.
 */
package com.ixrodor.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if(text.isNotNull()){
            text!!
        }
    }

}
