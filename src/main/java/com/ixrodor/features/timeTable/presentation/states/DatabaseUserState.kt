/*
 * Holds a student profile and a teacher profile, each null by default; both fields can be
 * reassigned.
 */
package com.ixrodor.features.timeTable.presentation.states

import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo

data class DatabaseUserState(
    var studentProfile: StudentProfilePojo? = null,
    var teacherProfile: TeacherProfilePojo? = null
)
