/*
 * Wraps a non-null click callback as a no-argument function that calls it.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

class ButtonSheetClick5_1(private val onClick: ()->Unit) : Function0<Unit> {
  override fun invoke() {
    onClick()
  }
}
