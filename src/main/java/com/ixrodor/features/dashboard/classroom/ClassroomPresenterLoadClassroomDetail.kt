/*
 * Loads the classrooms for one subject and binds them to the view, picking the parent or the
 * general fetch by user role. The view is made editable at the start and set back to not editable
 * on success and on error. On success with classrooms it rebinds the child-class signal and, on
 * first load, selects the stored subject and class; with none it runs the empty-state sequence.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.api.Result
import com.ixrodor.components.RecyclerViewComponent
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.resolveNepalAssetUrl

internal suspend fun ClassroomPresenter.loadClassroomDetailInternal(classroomSubjectId: Int) {
    view.setEditable(true)
    // The parent fetch also passes view.getCount().
    val result = if (UserUtil.isParentRole(userRole)) {
        classroomModel.fetchParentClassroomDetail(classroomSubjectId, view.getCount())
    } else classroomModel.fetchClassroomDetail(classroomSubjectId)
    // The image comes from the last subject whose id matches, or from null when none does, and is
    // set before the result is checked.
    view.showSubjectImage(subjects.lastOrNull { it.subjectId == classroomSubjectId }?.imageUrl.resolveNepalAssetUrl())
    when (result) {
        is Result.Success -> {
            val classroomClassIds = ArrayList<String>()
            // Replaces the presenter's classrooms, which other listeners read later.
            classrooms = result.data as List<ClassroomDetailPojo>
            view.showTeachers(classrooms)
            if (classrooms.isNotEmpty()) {
                // Each class name becomes a string, so a null name becomes "null".
                classrooms.forEach { pojo -> classroomClassIds.add("${pojo.className}") }
                RecyclerViewComponent.sharedCounter = 1
                RecyclerViewComponent.sharedFlag = false
                view.setChildClassesSignal(classroomClassIds).apply {
                    // The signal is stored in signalBag alongside the others.
                    connect(ClassroomDetailChildListener(this@loadClassroomDetailInternal))
                    signalBag.signals.add(this)
                }
                view.setEditable(false)

                // Only the first load selects selectedSubjectId and selectedClassId; later loads
                // leave the selection as it is.
                if (isFirstLoad) {
                    selectSubjectAndClass(selectedSubjectId, selectedClassId)
                }
            } else {
                view.apply {
                    // The empty-state listener answers the blank selection below and is removed
                    // after it, so a reload does not add another.
                    val emptyStateListener = ClassroomEmptyStateListener(this@loadClassroomDetailInternal)
                    getChildClassesSignal().connect(emptyStateListener)
                    setEditable(false)
                    getRetrySignal().emit(null)
                    getSelectionSignal().emit(ClassroomDetailPojo())
                    getChildClassesSignal().removeSlot(emptyStateListener)
                    // Refresh and the scroll reset come after the listener is removed.
                    getRefreshSignal().emit(ClassroomDetailPojo())
                    resetScroll()
                }
            }
        }
        is Result.Error -> {
            view.setEditable(false)
            view.showError(result.error.message)
        }
    }
}
