/*
 * Adapts a Boolean result callback into a no-argument function that always passes true.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

class ButtonSheetResult8_1(private val onResult: (Boolean)->Unit) : Function0<Unit> {
  override fun invoke() {
    onResult(true)
  }
}
