/*
 * Implements the question analytics detail repository contract, which declares no members to
 * override.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class QuestionAnalyticsDetailRepositoryImpl: QuestionAnalyticsDetailRepository {

}
