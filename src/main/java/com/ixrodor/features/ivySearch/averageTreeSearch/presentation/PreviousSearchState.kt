/*
 * One snapshot of the previous-search list: a loading flag, the stored entries, and error or
 * message text.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo

data class PreviousSearchState(
    val isLoading: Boolean? = false,
    val data: List<PreviousSearchPojo>? = null,
    val error: String? = null,
    val message: String? = null
)
