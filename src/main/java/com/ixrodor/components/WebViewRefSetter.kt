/*
 * AndroidView update callback that stores the current WebView in the shared holder on each update.
 */
package com.ixrodor.components

import android.webkit.WebView
import kotlin.jvm.internal.Ref

internal class WebViewRefSetter(private val webViewRef: Ref.ObjectRef<WebView?>) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        webViewRef.element = view
    }
}
