/*
 * Forwards each profile and user-id call unchanged to the DatabaseUserRepository that Koin
 * resolves, so callers depend on this use case while the Koin binding picks the implementation.
 */
package com.ixrodor.features.timeTable.domain.useCase

import com.ixrodor.features.timeTable.domain.repository.DatabaseUserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDatabaseUserUseCase : DatabaseUserRepository, KoinComponent {
    /**
     * Koin's inject is lazy, so the lookup happens on first use rather than at construction.
     */
    private val databaseUserRepository by inject<DatabaseUserRepository>()

    override suspend fun getStudentProfile(): Any? {
        return databaseUserRepository.getStudentProfile()
    }
    override suspend fun getTeacherProfile(): Any? {
        return databaseUserRepository.getTeacherProfile()
    }

    override fun getUserId(): String? {
        return databaseUserRepository.getUserId()
    }
}
