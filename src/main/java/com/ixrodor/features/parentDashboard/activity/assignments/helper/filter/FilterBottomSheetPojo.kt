/*
 * Holds what the filter sheet renders: title, reset and button text, and five nullable Triples,
 * the last three typed as nullable strings.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper.filter

data class FilterBottomSheetPojo(
    val title: String? = null,
    val resetText: String? = null,
    val firstDetails: Triple<*, *, *>?,
    val secondDetails: Triple<*, *, *>?,
    val thirdDetails: Triple<String?, String?,String?>?,
    val addTextOption: Triple<String?, String?,String?>?,
    val addText: Triple<String?, String?,String?>?,
    val btnText: String? = null,
)
