/*
 * Declares a repository interface with no members, so it only serves as a type.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.domain

interface TeacherOngoingSessionRepository
