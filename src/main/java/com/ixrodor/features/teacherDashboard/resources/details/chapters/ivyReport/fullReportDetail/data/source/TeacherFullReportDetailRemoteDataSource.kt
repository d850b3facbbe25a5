/*
 * Remote data source contract with no methods.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

interface TeacherFullReportDetailRemoteDataSource {

}
