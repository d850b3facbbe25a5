/*
 * One snapshot of the search screen: a loading flag, the fetched result, and error or message
 * text.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo

data class IvySearchState(
    val isLoading: Boolean? = false,
    val data: IvySearchPojo? = null,
    val error: String? = null,
    val message: String? = null
)
