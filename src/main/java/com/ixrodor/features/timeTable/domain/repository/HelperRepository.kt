/*
 * Contract for turning a YearMonth into display text, optionally without the year.
 */
package com.ixrodor.features.timeTable.domain.repository

import java.time.YearMonth

interface HelperRepository {
    fun formatYearMonth(yearMonth: YearMonth, withoutYear: Boolean): String
}
