/*
 * Reports grade validity for the stored student profile. isGradeValid keeps its shared value
 * unless the profile is B2C with grade NA in any letter case, in which case it is set from
 * isGlobalBuild().
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.utils.UserUtil.Companion.isGradeValid

class GradeSelectionCallback(private val listener: UserUtil.Companion.UserUtilGrade) :
    DBResult<StudentProfilePojo> {
    override fun onSuccess(pojo: StudentProfilePojo?) {
        // for a B2C user with grade NA, grade validity depends on the build
        if (pojo?.isB2C == true) {
            when {
                pojo.grade?.uppercase() == "NA" -> isGradeValid = isGlobalBuild()
            }
        }

        listener.onGradeChecked(isGradeValid)
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
