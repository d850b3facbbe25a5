package com.ixrodor.mstcompose.components

import kotlin.jvm.internal.Lambda

/**
 * Forwards to onClick. It is a distinct object so MstFAB can store it and hand back the same
 * instance.
 */
internal class MstFABOnClick(val onClick: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
