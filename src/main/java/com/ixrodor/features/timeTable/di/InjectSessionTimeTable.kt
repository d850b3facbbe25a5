/*
 * Registers the timetable feature's use cases and repository implementations with Koin when an
 * instance is constructed, binding each repository interface to its implementation. Every entry is
 * a factory, so each request builds a new object and nothing is shared between requests.
 */
package com.ixrodor.features.timeTable.di

import com.ixrodor.api.ApiService
import com.ixrodor.features.timeTable.data.DatabaseUserRepositoryImpl
import com.ixrodor.features.timeTable.data.HelperRepositoryImpl
import com.ixrodor.features.timeTable.data.SessionTimeTableRepositoryImpl
import com.ixrodor.features.timeTable.domain.repository.DatabaseUserRepository
import com.ixrodor.features.timeTable.domain.repository.HelperRepository
import com.ixrodor.features.timeTable.domain.repository.SessionTimeTableRepository
import com.ixrodor.features.timeTable.domain.useCase.GetDatabaseUserUseCase
import com.ixrodor.features.timeTable.domain.useCase.GetHelperUseCase
import com.ixrodor.features.timeTable.domain.useCase.GetSessionTimeTableUseCase
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class InjectSessionTimeTable {

    init {
        // The module joins the global Koin context only here, so construct this class before any
        // of these types are resolved.
        loadKoinModules(
            module {
                factory { GetSessionTimeTableUseCase() }
                factory<SessionTimeTableRepository> {
                    // inject returns a Lazy, so ApiService is looked up on first use inside the
                    // implementation; it must be defined in another loaded module or that lookup
                    // fails.
                    SessionTimeTableRepositoryImpl(inject<ApiService>())
                }
                factory { GetDatabaseUserUseCase() }
                factory<DatabaseUserRepository> {
                    DatabaseUserRepositoryImpl()
                }
                factory { GetHelperUseCase() }
                factory<HelperRepository> {
                    HelperRepositoryImpl()
                }
            }
        )
    }
}
