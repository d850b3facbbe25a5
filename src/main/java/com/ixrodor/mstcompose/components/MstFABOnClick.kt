/*
 * A plain click wrapper whose invocation forwards straight to the stored onClick.
 */
package com.ixrodor.mstcompose.components

internal class MstFABOnClick(val onClick: Function0<Unit>) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
