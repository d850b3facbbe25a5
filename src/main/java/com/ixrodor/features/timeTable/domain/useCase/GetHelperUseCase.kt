/*
 * Passes YearMonth formatting straight through to the Koin-bound HelperRepository, adding no logic
 * of its own.
 */
package com.ixrodor.features.timeTable.domain.useCase

import com.ixrodor.features.timeTable.domain.repository.HelperRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.YearMonth

class GetHelperUseCase : HelperRepository, KoinComponent {
    /**
     * Resolved lazily from Koin the first time formatYearMonth runs.
     */
    private val helperRepository by inject<HelperRepository>()

    override fun formatYearMonth(yearMonth: YearMonth, withoutYear: Boolean): String {
        return helperRepository.formatYearMonth(yearMonth, withoutYear)
    }
}
