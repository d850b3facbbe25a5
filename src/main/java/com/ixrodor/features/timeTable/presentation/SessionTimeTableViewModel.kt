/*
 * Loads a timetable of sessions for the signed-in user and publishes it as Compose state.
 * loadSessionTiming asks the stored-user use case for the role and keeps the matching student or
 * teacher profile in databaseUser. It then starts that role's fetch, which replaces state with
 * either the fetched timetable or the error and clears isLoading. The teacher fetch reads the
 * stored teacher profile, so the profile is saved before that fetch is launched.
 */
package com.ixrodor.features.timeTable.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kizitonwose.calendar.core.CalendarDay
import com.ixrodor.api.Result
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.timeTable.di.InjectSessionTimeTable
import com.ixrodor.features.timeTable.domain.useCase.GetDatabaseUserUseCase
import com.ixrodor.features.timeTable.domain.useCase.GetHelperUseCase
import com.ixrodor.features.timeTable.domain.useCase.GetSessionTimeTableUseCase
import com.ixrodor.features.timeTable.presentation.states.DatabaseUserState
import com.ixrodor.features.timeTable.presentation.states.SessionTimeTableState
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionTimeTableViewModel : ViewModel(), KoinComponent {
    var selectedDay: CalendarDay? = null

    init {
        // Koin's inject() delegates below resolve lazily on first access, so this call in init
        // runs before any use case is looked up.
        InjectSessionTimeTable()
    }

    private val sessionTimeTableUseCase: GetSessionTimeTableUseCase by inject()
    private val databaseUserUseCase: GetDatabaseUserUseCase by inject()
    val helperUseCase: GetHelperUseCase by inject()

    /**
     * Each fetch swaps in a whole new SessionTimeTableState, so fields not set there take their
     * defaults, and Compose readers recompose on the change.
     */
    val state = mutableStateOf(SessionTimeTableState())
    val databaseUser = DatabaseUserState()

    // Resolves the stored user's role and hands the matching profile to its callback
    private fun getUser(
        onStudentProfile: (StudentProfilePojo) -> Unit = {},
        onTeacherProfile: (TeacherProfilePojo) -> Unit = {}
    ) {
        // Runs in its own coroutine, so getUser returns at once and the callbacks fire later on
        // viewModelScope.
        viewModelScope.launch {
            val userId = databaseUserUseCase.getUserId()
            // A role other than "Student" or "Teacher" matches no branch, so neither callback runs
            // and state is left unchanged.
            when (userId) {
                "Student" -> {
                    // The as cast throws ClassCastException if the use case returns some other
                    // type.
                    onStudentProfile.invoke(databaseUserUseCase.getStudentProfile() as StudentProfilePojo)
                }
                "Teacher" -> {
                    onTeacherProfile.invoke(databaseUserUseCase.getTeacherProfile() as TeacherProfilePojo)
                }
            }
        }
    }

    fun loadSessionTiming(firstDay: String, lastDay: String, timeZone: String) {
        viewModelScope.launch {
            // The callbacks are plain functions, so each one starts a new coroutine to call the
            // suspending fetch. The profile is stored first because the teacher fetch reads it.
            getUser(
                onStudentProfile = {
                    databaseUser.studentProfile = it
                    viewModelScope.launch {
                        fetchStudentSessionTiming(firstDay, lastDay, timeZone)
                    }
                },
                onTeacherProfile = {
                    databaseUser.teacherProfile = it
                    viewModelScope.launch {
                        fetchTeacherSessionTiming(firstDay, lastDay, timeZone)
                    }
                })
        }
    }

    private suspend fun fetchStudentSessionTiming(
        classId: String, startDate: String, endDate: String
    ) {
        when (
            val fetchSession = sessionTimeTableUseCase.fetchSessionTimeTableForTeacher(
                classId = classId,
                startDate = startDate,
                endDate = endDate
            )
        ) {
            is Result.Error -> {
                state.value = SessionTimeTableState(
                    error = fetchSession.error,
                    isLoading = false
                )
            }
            is Result.Success -> {
                state.value = SessionTimeTableState(
                    sessionTimeTable = fetchSession.data,
                    isLoading = false
                )
            }
        }
    }

    private suspend fun fetchTeacherSessionTiming(
        classId: String, startDate: String, endDate: String
    ) {
        // When no teacher profile is stored, the safe calls pass null for userId and schoolId.
        val fetchSession = sessionTimeTableUseCase.fetchSessionTimeTableByFilter(
            userId = databaseUser.teacherProfile?.userId,
            classId = classId,
            startDate = startDate,
            schoolId = databaseUser.teacherProfile?.schoolId,
            endDate = endDate
        )
        // Both branches set isLoading to false, and each sets only the field for its outcome,
        // either error or sessionTimeTable.
        when (fetchSession) {
            is Result.Error -> {
                state.value = SessionTimeTableState(
                    error = fetchSession.error,
                    isLoading = false
                )
            }
            is Result.Success -> {
                state.value = SessionTimeTableState(
                    sessionTimeTable = fetchSession.data,
                    isLoading = false
                )
            }
        }
    }
}
