/*
 * Timetable load state for the UI: sessions grouped in lists under string keys, an error, and
 * network-failure and loading flags, all empty or false by default.
 */
package com.ixrodor.features.timeTable.presentation.states

import com.ixrodor.api.ErrorPojo
import com.ixrodor.features.timeTable.domain.entity.SessionTimeTablePojo

data class SessionTimeTableState(
    val sessionTimeTable: HashMap<String, List<SessionTimeTablePojo>>? = null,
    val error: ErrorPojo? = null,
    val networkError: Boolean = false,
    val isLoading: Boolean = false
)
