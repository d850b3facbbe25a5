/*
 * Contract for fetching student and teacher profiles and the user's id.
 */
package com.ixrodor.features.timeTable.domain.repository

interface DatabaseUserRepository {
    suspend fun getStudentProfile(): Any?
    suspend fun getTeacherProfile(): Any?
    fun getUserId(): String?
}
