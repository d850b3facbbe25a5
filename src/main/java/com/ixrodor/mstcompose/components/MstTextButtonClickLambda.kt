/*
 * Wraps another click callback so that invoking this object just calls it.
 */
package com.ixrodor.mstcompose.components

internal class MstTextButtonClickLambda(
    private val onClick: Function0<kotlin.Unit>,
) : Function0<kotlin.Unit> {
  override fun invoke() {
    onClick()
  }
}
