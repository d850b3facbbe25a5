/*
 * Runs the optional click callback only when isSelected is exactly false; true or null isSelected
 * suppresses the click.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

class LazyItemSelectionClick(private val isSelected: Boolean?, private val onClick: (()->Unit)?) : Function0<Unit> {
  override fun invoke() {
    if (isSelected == false){
            onClick?.let {
              it()
            }
          }
  }
}
