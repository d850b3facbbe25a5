/*
 * Back-press action that steps the shared WebView back, or does nothing while the holder is null.
 */
package com.ixrodor.components

import android.webkit.WebView
import kotlin.jvm.internal.Ref

internal class WebViewGoBack(private val webViewRef: Ref.ObjectRef<WebView?>) : () -> Unit {
    override fun invoke() {
        webViewRef.element?.goBack()
    }
}
