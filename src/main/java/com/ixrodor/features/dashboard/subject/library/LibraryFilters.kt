package com.ixrodor.features.dashboard.subject.library

/**
 * The library filter's kinds, the keys of the filter map that LibraryContract.View's applyFilters and
 * showFilterDialog pass around (no view implements them yet).
 */
enum class FilterEnum {
    SUBJECT,
    ASSET,
    LEVEL
}

/**
 * One option of the library's asset or level filter list (LibraryContract.View.showFilterAssets and
 * showFilterLevels): its id and its name.
 */
data class FilterPojo(
    val id: String? = null,
    val name: String? = null
)
