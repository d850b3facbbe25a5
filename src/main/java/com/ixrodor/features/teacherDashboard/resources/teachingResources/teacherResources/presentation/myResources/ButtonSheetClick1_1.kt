/*
 * Wraps an optional click callback as a no-argument function; null does nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

class ButtonSheetClick1_1(private val onClick: (()->Unit)?) : Function0<Unit> {
  override fun invoke() {
    onClick?.invoke()
  }
}
