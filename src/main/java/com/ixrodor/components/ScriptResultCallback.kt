package com.ixrodor.components

import android.webkit.ValueCallback

/**
 * Invokes the completion callback once a value is received.
 */
class ScriptResultCallback(val completionCallback: () -> Unit) : ValueCallback<String> {
    /**
     * value is ignored, so the callback runs on every receipt, including null.
     */
    override fun onReceiveValue(value: String?) {
        completionCallback.invoke()
    }
}
