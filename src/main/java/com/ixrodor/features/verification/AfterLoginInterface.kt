package com.ixrodor.features.verification

import com.ixrodor.features.login.helper.LoginPojo

/**
 * Stores what a new login needs (profile, notifications) and reports to result.
 */
interface AfterLoginInterface {
    suspend fun setupAfterLoginData(pojo: LoginPojo, result: VerificationResult, role: String = "")
}
