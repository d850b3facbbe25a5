/*
 * Suspends for two seconds, then removes the error shown on the layout.
 */
package com.ixrodor.components

import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay

suspend fun clearLayoutErrorLater(layout: TextInputLayout) {
    delay(2000)
    layout.error = null
}
