package com.ixrodor.features.timeTable.data

import com.kizitonwose.calendar.core.atStartOfMonth
import com.ixrodor.features.timeTable.domain.repository.HelperRepository
import java.time.YearMonth
import org.koin.core.component.KoinComponent

class HelperRepositoryImpl : HelperRepository, KoinComponent {

    // Formats as year-month-day, using the first or the last day of the month
    override fun formatYearMonth(yearMonth: YearMonth, atStart: Boolean): String {
        // Month and day are not zero-padded. A leap-year February gives year-2-29 at the end, and
        // March gives year-3-1 at the start.
        return "${yearMonth.year}-${yearMonth.month.value}-${(if (atStart) yearMonth.atStartOfMonth() else yearMonth.atEndOfMonth()).dayOfMonth}"
    }
}
