/*
 * Loads one subject's classroom details, then, for each classroom of type IVy, fetches the average
 * tree for that subject and classroom, appends it to the shared tree list and asks LibraryHelper
 * whether loading has completed. Errors from either call go to the resources listener as their
 * message.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.ClassroomModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.teacherDashboard.resources.ResourcesModel
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal suspend fun handleTeacherResourceSubject(
    it: SubjectPojo,
    listener: LibraryHelper.Companion.ResourcesListener,
    trees: MutableList<LibraryAverageTreePojo>,
    cards: MutableList<SubjectCardPojo>,
    scope: CoroutineScope,
    refresh: Boolean
) {
    // A null subjectId returns at once, without calling the listener.
    val id = it.subjectId?.toInt() ?: return
    when (val it = ClassroomModel().fetchClassroomDetail(id)) {
        is Result.Success -> {
            it.data.forEach { classroom ->
                // Only IVy classrooms are loaded
                if (classroom.type?.toUpperCase(Locale.ROOT) == "IVy".toUpperCase(Locale.ROOT)) {
                    when (val response =
                        ResourcesModel().getAverageTree(
                            id.toString(),
                            classroom.classroomId.toString()
                        )) {
                        is Result.Success -> {
                            trees.add(response.data)
                            // Runs once per matching classroom and passes null for the subject
                            // list and the subject-card listener.
                            LibraryHelper.ifLoadingComplete(trees, null, cards, scope, null, refresh, listener)
                        }
                        is Result.Error -> listener.onError(response.error.message)
                    }
                }
            }
        }
        is Result.Error -> listener.onError(it.error.message)
    }
}
