/*
 * Remote data source contract for question analytics, declaring no members.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

interface QuestionAnalyticsRemoteDataSource{


}
