package com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos

/**
 * The sessions of a class for a week, as the classroom call sends them.
 */
class ClassroomSessionDataPojo : ArrayList<ClassroomSessionPojo>()
