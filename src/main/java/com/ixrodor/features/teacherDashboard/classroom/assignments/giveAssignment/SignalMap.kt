/*
 * A string-keyed HashMap whose Signal values may be null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.ixrodor.utils.signal.Signal

class SignalMap : HashMap<String, Signal?>()
