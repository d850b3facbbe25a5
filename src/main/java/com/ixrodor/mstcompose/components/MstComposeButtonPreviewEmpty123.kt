/*
 * Singleton function object; calling invoke does nothing and returns Unit.
 */
package com.ixrodor.mstcompose.components

internal object MstComposeButtonPreviewEmpty123 : () -> Unit {
    override fun invoke() {
    }
}
