/*
 * Applies a teacher-profile read to UserUtil's shared state: the lite, B2C and email-confirmed
 * flags, the teacher role, and the user and school ids. It then runs onDone, so onDone sees all of
 * this state already set. A null profile gives false flags and null ids, but it still marks the
 * teacher profile ready.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.verification.Role
import com.ixrodor.utils.UserUtil.Companion.isEmailConfirmed
import com.ixrodor.utils.UserUtil.Companion.isLite
import com.ixrodor.utils.UserUtil.Companion.isTeacherProfileReady
import com.ixrodor.utils.UserUtil.Companion.role
import com.ixrodor.utils.UserUtil.Companion.userId
import unnamed.RxBus

class TeacherProfileCallback(private val onDone: () -> Unit) :
    DBResult<TeacherProfilePojo> {
    override fun onSuccess(pojo: TeacherProfilePojo?) {
        isLite = (pojo?.isLite == true)
        UserUtil.isB2C = (pojo?.isB2C == true)
        ChatConstants.flag = isLite
        RxBus.send(isLite, "IS_USER_LITE")
        isTeacherProfileReady = true
        role = Role.Teacher
        userId = pojo?.userId
        UserUtil.schoolId = pojo?.schoolId
        isEmailConfirmed = (pojo?.isEmailConfirmed == true)
        onDone()
    }

    override fun onError(message: String?) {
    }
}
