/*
 * Adapts a Boolean result callback into a no-argument function that always passes false.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

class ButtonSheetResult4_1(private val onResult: (Boolean)->Unit) : Function0<Unit> {
  override fun invoke() {
    onResult(false)
  }
}
