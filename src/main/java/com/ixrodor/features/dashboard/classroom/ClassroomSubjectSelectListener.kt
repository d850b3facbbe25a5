/*
 * Handles a subject index: sets progress, classIndex and searchText from that subject, then
 * applies a pending selectedSubjectId once or loads the subject's classrooms.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.resolveNepalAssetUrl

internal class ClassroomSubjectSelectListener(
    private val presenter: ClassroomPresenter
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        with(presenter) {
            view.removeClassroomAt(it)

            // Inside this block it is the subject, shadowing the index.
            subjects[it].let {
                view.setProgress(it.subjectId ?: 0)
                classIndex = it.subjectId ?: 0
                searchText = it.subjectName ?: ""

                // A null subject id makes classIndex 0, compared as "0"; for example, tapping
                // subject 3 while selectedSubjectId is "7" moves the unread count to subject 7's
                // index.
                if (selectedSubjectId.isNotNullOrEmpty() && classIndex.toString() != selectedSubjectId) {
                    view.setUnreadCount(subjects.indexOf(subjects.firstOrNull { it.subjectId.toString() == selectedSubjectId }))
                    // Clearing it means the next call for the pending subject loads normally.
                    selectedSubjectId = null
                } else {
                    view.showSubjectImage(it.imageUrl.resolveNepalAssetUrl())
                    loadClassroomDetail(classIndex)
                }
            }
        }
    }
}
