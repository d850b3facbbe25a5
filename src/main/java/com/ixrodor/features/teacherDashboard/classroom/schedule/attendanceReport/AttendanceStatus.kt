package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport

/**
 * The four attendance marks in the order of the attendance_tabs and wereAttendance arrays; value
 * is the status code the server takes (1 to 4).
 */
enum class AttendanceStatus(val value: Int) {
    PRESENT(1),
    ABSENT(2),
    LATE(3),
    EXCUSED(4)
}
