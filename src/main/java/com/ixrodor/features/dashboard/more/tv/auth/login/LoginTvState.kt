/*
 * Holds the TV login screen's loading flag, the typed authentication response on success, and the
 * error message on failure.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login

import androidx.annotation.Keep
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse

@Keep
data class LoginTvState(
    val isLoading: Boolean? = false,
    val response: TvBaseResponse<String>? = null,
    val error: String? = null
)
