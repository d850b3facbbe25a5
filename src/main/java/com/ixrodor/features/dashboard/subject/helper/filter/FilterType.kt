package com.ixrodor.features.dashboard.subject.helper.filter

/**
 * The kinds of filter of the library/store filter sheet.
 */
enum class FilterType {
    Subjects,
    Assets,
    Levels
}
