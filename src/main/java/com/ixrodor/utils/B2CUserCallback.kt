/*
 * Handles the result of a student-profile read. It records the student role, the B2C, lite and
 * email-confirmed flags, the user id and the school id in UserUtil's shared state, then reports
 * the B2C result to the optional listener. A null profile still marks the student profile ready,
 * but it leaves every flag false and both ids null.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.verification.Role
import com.ixrodor.utils.UserUtil.Companion.isB2C
import com.ixrodor.utils.UserUtil.Companion.isEmailConfirmed
import com.ixrodor.utils.UserUtil.Companion.isLite
import com.ixrodor.utils.UserUtil.Companion.isStudentProfileReady
import com.ixrodor.utils.UserUtil.Companion.role
import com.ixrodor.utils.UserUtil.Companion.userId
import unnamed.RxBus

class B2CUserCallback(private val listener: UserUtil.Companion.UserUtilRead?) :
    DBResult<StudentProfilePojo> {
    // check if the user is B2C or not
    override fun onSuccess(pojo: StudentProfilePojo?) {
        isStudentProfileReady = true
        role = Role.Student
        isB2C = (pojo?.isB2C == true)
        isLite = (pojo?.isLite == true)
        ChatConstants.flag = isLite
        // The lite flag is posted on RxBus under IS_USER_LITE only after ChatConstants.flag has
        // been set.
        RxBus.send(isLite, "IS_USER_LITE")
        isEmailConfirmed = (pojo?.isEmailConfirmed == true)
        userId = pojo?.userId
        UserUtil.schoolId = pojo?.schoolId
        listener?.onB2CChecked(pojo?.isB2C == true)
    }

    override fun onError(message: String?) {
        listener?.onError(message)
    }

}
