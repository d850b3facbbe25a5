/*
 * Forwards to the wrapped callback, typed as a zero-arity Lambda, and does nothing when the
 * callback is null.
 */
package com.ixrodor.mstcompose.components

import kotlin.jvm.internal.Lambda

internal class OnClickInvoker(
    private val onClick: (() -> Unit)?,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
