/*
 * Callback that passes its message to Toast.makeText with a short duration.
 */
package com.ixrodor.utils

import android.widget.Toast

class CaptchaToastCallback : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(null, message, Toast.LENGTH_SHORT).show()
    }
}
