/*
 * Keeps the classroom screen's subject and class lists, and its selected positions and ids, in a
 * SavedStateHandle. Each value is read back through a typed getter and written through a setter
 * that replaces the stored value.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrodor.features.login.helper.Classroom
import com.ixrodor.utils.logMessage

class ClassroomViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    init {
        // Logs the handle's hash code under the ClassroomViewModel tag each time an instance is
        // created.
        logMessage(savedStateHandle.hashCode().toString(), "ClassroomViewModel")
    }

    // The screen's selections survive process death in the saved state, each under its own key.

    fun getClassroomSubjects(): List<ClassroomSubjectPojo>? = savedStateHandle["KEY_CLASSROOM_SUBJECTS"]
    fun setClassroomSubjects(subjects: List<ClassroomSubjectPojo>) {
        savedStateHandle["KEY_CLASSROOM_SUBJECTS"] = subjects
    }

    /**
     * Details are stored untyped, so readers must cast each element themselves.
     */
    fun getClassroomDetails(): List<*>? = savedStateHandle["KEY_CLASSROOM_DETAILS"]
    fun setClassroomDetails(details: List<*>) {
        savedStateHandle["KEY_CLASSROOM_DETAILS"] = details
    }

    fun getTabPosition(): Int? = savedStateHandle["KEY_TAB_POSITION"]

    /**
     * Each Int getter returns null while nothing is stored, so callers supply their own default,
     * for example getCurrentChild() ?: 0.
     */
    fun getCurrentChild(): Int? = savedStateHandle["KEY_CURRENT_CHILD"]
    fun setCurrentChild(position: Int) {
        savedStateHandle["KEY_CURRENT_CHILD"] = position
    }

    fun getSubjectPosition(): Int? = savedStateHandle["KEY_SUBJECT_POSITION"]
    fun setSubjectPosition(position: Int) {
        savedStateHandle["KEY_SUBJECT_POSITION"] = position
    }

    /**
     * Ids and positions live under separate keys, so setting one leaves the other unchanged.
     */
    fun getSubjectId(): Int? = savedStateHandle["KEY_SUBJECT_ID"]
    fun setSubjectId(subjectId: Int) {
        savedStateHandle["KEY_SUBJECT_ID"] = subjectId
    }

    fun getClassPosition(): Int? = savedStateHandle["KEY_CLASS_POSITION"]
    fun setClassPosition(position: Int) {
        savedStateHandle["KEY_CLASS_POSITION"] = position
    }

    fun getClassroomId(): Int? = savedStateHandle["KEY_CLASSROOM_ID"]
    fun setClassroomId(classroomId: Int) {
        savedStateHandle["KEY_CLASSROOM_ID"] = classroomId
    }
}
