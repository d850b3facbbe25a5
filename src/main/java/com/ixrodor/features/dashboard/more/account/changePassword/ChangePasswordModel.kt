package com.ixrodor.features.dashboard.more.account.changePassword

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Password calls of the account screen: each role changes its password at its own endpoint; a
 * user who signed up without a password sets one through update/password.
 */
class ChangePasswordModel : ChangePasswordContract.Model, KoinComponent {

    private val apiService: ApiService by inject()

    suspend fun changePassword(role: String, fields: Map<String, Any>) = ApiHelper.toResult(
        when (role) {
            "Teacher" -> apiService.changeTeacherPassword(fields)
            "Parent" -> apiService.changeParentPassword(fields)
            else -> apiService.changeStudentPassword(fields)
        }
    )

    suspend fun setPassword(fields: Map<String, Any>) =
        ApiHelper.toResult(apiService.updatePassword(fields))
}
