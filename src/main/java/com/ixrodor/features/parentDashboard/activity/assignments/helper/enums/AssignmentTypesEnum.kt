/*
 * Pairs each assignment type with a numeric id and a display label; ids run from 1 through 8 with
 * exactly one constant per id.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper.enums

//  1: normal
//  3: normaltestpaper
//  5: e-book
//  6: competency testpaper
//  7: Kung Fu Quiz
//  8: inbookquiz

enum class AssignmentTypesEnum(val id: Int, val label: String) {

    NORMAL(1, "Normal"),
    SELF_GRADING(2, "Self-Grading"),
    NORMALTESTPAPER(3, "Normal Testpaper"),
    IVY(4, "IVy"),
    EBOOK(5, "e-Book"),
    COMPETENCYTESTPAPER(6, "Competency Testpaper"),
    KFQ(7, "Kung Fu Quiz"),
    INBOOKQUIZ(8, "In-book Quiz");

    companion object {

    }
}
