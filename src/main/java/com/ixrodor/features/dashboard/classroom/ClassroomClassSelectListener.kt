/*
 * Handles a class index emitted on the classroom screen, updating presenter state through its
 * view. An index equal to the view's classroom count, or index 0 once data has loaded, resets to a
 * subject and either rebinds the child-class signal and selects subject and class, or emits blank
 * events when there are no classrooms. Any other index loads detail for the subject at that index.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.components.RecyclerViewComponent
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.resolveNepalAssetUrl

internal class ClassroomClassSelectListener(
    private val presenter: ClassroomPresenter,
    private val subjectId: Int,
    private val classId: Int
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        with(presenter) {
            with(view) {
                // For example, with a classroom count of 3, index 3 or, while isDataLoaded is
                // true, index 0 takes this branch; index 1 loads subjects[1].
                if (getClassroomCount() == it || (isDataLoaded && it == 0)) {
                    isDataLoaded = false
                    setUnreadCount(getClassroomCount())
                    val position = getClassroomCount()
                    removeClassroomAt(position)

                    // When subjectId.isNotEmpty() holds, the subject is found by id and may be
                    // null; otherwise the count indexes subjects, so it must be below
                    // subjects.size.
                    val pojo = if (subjectId.isNotEmpty()) subjects.firstOrNull { it.subjectId == subjectId }
                    else subjects[position]

                    // A missing subject or id gives 0 and an empty search text.
                    classIndex = pojo?.subjectId ?: 0
                    searchText = pojo?.subjectName ?: ""
                    setProgress(classIndex)
                    showSubjectImage(pojo?.imageUrl.resolveNepalAssetUrl())

                    val classroomClassIds = ArrayList<String>()
                    if (classrooms.isNotEmpty()) {
                        // The inner pojo shadows the subject above; a null className becomes the
                        // text "null" through the template.
                        classrooms.forEach { pojo -> classroomClassIds.add("${pojo.className}") }
                        RecyclerViewComponent.sharedCounter = 1
                        RecyclerViewComponent.sharedFlag = false
                        setChildClassesSignal(classroomClassIds).apply {
                            // Each payload is cast to Int and handled by a new
                            // ClassroomSelectionListener over the current classrooms.
                            connect { ClassroomSelectionListener(presenter, classrooms)(it as Int) }
                            presenter.signalBag.signals.add(this)
                        }

                        view.setEditable(false)

                        presenter.selectSubjectAndClass(subjectId.toString(), classId.toString())
                    } else {
                        // The scroll listener is connected before the blank retry, refresh and
                        // selection events are emitted.
                        getChildClassesSignal().connect(ClassroomScrollListener(presenter))
                        view.apply {
                            resetScroll()
                            setEditable(false)
                            getRetrySignal().emit(null)
                            getRefreshSignal().emit(ClassroomDetailPojo())
                            getSelectionSignal().emit(ClassroomDetailPojo())
                        }
                    }
                } else {
                    val selectedId = subjects[it].subjectId ?: 0
                    setProgress(selectedId)
                    removeClassroomAt(it)
                    showSubjectImage(subjects[it].imageUrl.resolveNepalAssetUrl())
                    loadClassroomDetail(selectedId)
                }
            }
        }
    }
}
