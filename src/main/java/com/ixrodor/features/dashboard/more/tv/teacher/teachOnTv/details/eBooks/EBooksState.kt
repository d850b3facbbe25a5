/*
 * Immutable snapshot of screen state; every field has a default, so an empty constructor gives a
 * state that is not loading and holds no data.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.eBooks

data class EBooksState (
    val isLoading : Boolean = false,
    val data: List<Triple<Int?, Int?, Int?>?>? = null,
    val eBookId: Int? = null,
    val isSuccess: Boolean? = null,
    val error : String? = null,
    val isNetworkError: Boolean? = null
)
