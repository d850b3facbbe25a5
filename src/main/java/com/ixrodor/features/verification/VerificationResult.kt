package com.ixrodor.features.verification

/**
 * Told once the post-login data (profile and notifications) is stored: the role from the token
 * and the features as JSON, or an error message.
 */
interface VerificationResult {
    fun onSuccess(role: String, features: String)
    fun onError(message: String)
}
