/*
 * Singleton function object; calling invoke does nothing and returns Unit.
 */
package com.ixrodor.mstcompose.components

internal object MstComposeButtonPreviewEmpty121 : () -> Unit {
    override fun invoke() {
    }
}
