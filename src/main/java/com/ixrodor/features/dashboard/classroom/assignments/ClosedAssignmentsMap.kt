/*
 * Declares a string-keyed map of signals that starts empty and adds no entries of its own.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.utils.signal.Signal

class ClosedAssignmentsMap : HashMap<String, Signal<Any>>()
