/*
 * Provides the chatroom screen's network calls. Each suspend function calls the Koin-injected
 * ApiService and wraps the response with ApiHelper.toResult. The two profile update calls pass
 * null as their argument.
 */
package com.ixrodor.features.chatroom

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatroomModel : ChatroomContract.Model, KoinComponent {
    /**
     * Koin resolves this lazily, on first use.
     */
    private val apiService by inject<ApiService>()
    suspend fun getChatRoomsOfUser() =
        ApiHelper.toResult(apiService.getChatRoomsOfUser())

    suspend fun getStudentProfile() =
        ApiHelper.toResult(apiService.getStudentProfile())

    suspend fun getTeacherProfile() =
        ApiHelper.toResult(apiService.getTeacherProfile())

    suspend fun updateProfile() =
        ApiHelper.toResult(apiService.updateProfile(null))

    suspend fun updateTeacherProfile() =
        ApiHelper.toResult(apiService.updateTeacherProfile(null))

}
