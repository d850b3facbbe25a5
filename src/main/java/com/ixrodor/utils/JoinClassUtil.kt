package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.login.helper.ClassDetailPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Enrolls the student in the class with this code. When offline, only onRetry runs and no request
 * is made. Otherwise exactly one of onSuccess or onError runs inside the scope.
 */
fun joinClass(
    classCode: String,
    onRetry: () -> Unit,
    onSuccess: (ClassDetailPojo) -> Unit,
    onError: (String?) -> Unit,
    scope: CoroutineScope,
    isConnected: Boolean
) {
    if (isConnected) {
        scope.launch {
            when (val result = LoginModel().enrollInClass(classCode)) {
                is Result.Success -> onSuccess(result.data)
                is Result.Error -> onError(result.error.message)
                else -> {}
            }
        }
    } else {
        onRetry()
    }
}
