/*
 * Gson maps a response's top-level "data" object, which may be absent, into this wrapper.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper

import com.google.gson.annotations.SerializedName

data class AttendanceReportPojo(@SerializedName("data") val data: Data?) {
}
