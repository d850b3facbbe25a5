package com.ixrodor.features.timeTable.presentation.states

import com.ixrodor.api.ErrorPojo

/**
 * Default state: no data, no error, no network failure.
 */
data class SessionTimeTableState(
    val sessionTimeTable: HashMap<*, *>? = null,
    val error: ErrorPojo? = null,
    val networkError: Boolean = false,
    val isLoading: Boolean = false
)
