package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The "count" object that comes with a class's assignment list. No screen reads its numbers, so
 * it keeps none of them.
 */
@Keep
class AssignmentsCountPojo : Serializable
