/*
 * On each query, it stores the text, sets loading to true and resets the page counter to 1, so
 * paging restarts for the new search.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.runtime.MutableState

internal class PaginationQueryChangeHandler(
    private val loadingState: MutableState<Boolean>,
    private val pageNumberState: MutableState<Int>,
    private val queryState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        queryState.value = query
        loadingState.value = true
        pageNumberState.value = 1
    }
}
