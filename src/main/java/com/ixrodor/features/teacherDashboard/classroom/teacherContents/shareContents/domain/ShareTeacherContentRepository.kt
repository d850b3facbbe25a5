/*
 * Declares an empty interface with no members, so implementations need provide nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.domain

interface ShareTeacherContentRepository
