/*
 * Extension properties that give StudentAssignmentsDataPojo and AssignmentsLinksPojo the names the
 * report screen reads. Each getter and setter goes straight to the pojo's own field, so the pojo
 * still holds just one copy of every value.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo

// The report screen reads the assignment and its links under these names.

var StudentAssignmentsDataPojo.createdDate: String?
    get() = createdAt
    set(value) { createdAt = value }

var StudentAssignmentsDataPojo.assignedDate: String?
    get() = availableAt
    set(value) { availableAt = value }

/**
 * attachments and links are the same property, so assigning one replaces the other.
 */
var StudentAssignmentsDataPojo.attachments: List<AssignmentsLinksPojo>?
    get() = links
    set(value) { links = value }

var StudentAssignmentsDataPojo.type: String?
    get() = serviceType
    set(value) { serviceType = value }

var StudentAssignmentsDataPojo.contentData: Any?
    get() = serviceData
    set(value) { serviceData = value }

var StudentAssignmentsDataPojo.richTextContent: String?
    get() = richTextAssignment
    set(value) { richTextAssignment = value }

/**
 * url is read-only; change link to change what it returns.
 */
val AssignmentsLinksPojo.url: String?
    get() = link
