/*
 * Link callback that accepts an assignment link and ignores it. It stands in for a missing
 * handler.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo

internal class EbookNoopLinks : (AssignmentsLinksPojo) -> Unit {

    override fun invoke(value: AssignmentsLinksPojo) = Unit
}
