/*
 * Declares a memberless repository interface, so its calls exist only on implementations.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

interface GiveNewAssignmentRepository
