/*
 * Supplies home-screen data from two sources: a teacher profile read through a query that
 * ChatComponentHelpers builds, and notification settings fetched via the injected ApiService and
 * wrapped by ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.home

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherHomeModel : KoinComponent, TeacherHomeContract.Model {
    private val apiService: ApiService by inject()

    /**
     * Takes the first query match, or null when the query or its result is null; a non-null match
     * of another type makes the cast throw.
     */
    fun getTeacherProfile(): TeacherProfilePojo? {
        return ChatComponentHelpers.buildQueryForClasses(TeacherSubjectPojo::class.java, TeacherProfilePojo::class)
            ?.findFirst() as TeacherProfilePojo?
    }

    /**
     * Suspends while the request runs, then returns it wrapped by ApiHelper.toResult.
     */
    suspend fun getNotificationSettings() = ApiHelper.toResult(
        apiService.getNotificationSetting()
    )
}
