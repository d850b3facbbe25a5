package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.utils.signal.Signal

// The presenter reads the view's getters as properties.

val AssignmentsContract.View.assignmentTitle: String get() = getAssignmentTitle()
// The presenter reads the stored role (its userRole) under this name.
val AssignmentsContract.View.subjectId: String get() = getUserRole()
val AssignmentsContract.View.className: String get() = getClassName()
val AssignmentsContract.View.subjectName: String get() = getSubjectName()
val AssignmentsContract.View.currentSubjectId: String get() = getCurrentSubjectId()
val AssignmentsContract.View.selectedAssignment: UserAssignmentListPojoItem? get() = getSelectedAssignment()
val AssignmentsContract.View.userRole: String get() = getUserRole()
val AssignmentsContract.View.clickSignal: Signal<Any> get() = getClickSignal()
// The classroom screen's subject signal carries the picked class (a ClassroomDetailPojo): read untyped.
@Suppress("UNCHECKED_CAST")
val AssignmentsContract.View.submitSignal: Signal<Any> get() = (getSubmitSignal() ?: Signal<Pair<String, String>>()) as Signal<Any>
val AssignmentsContract.View.classSignal: Signal<Any> get() = getClassSignal()
val AssignmentsContract.View.validationSignal: Signal<Boolean> get() = getValidationSignal()

fun AssignmentsContract.View.getString(id: Int): String = getStringResource(id)
