/*
 * Immutable screen state whose flags are all nullable with defaults; isLoading defaults to true,
 * so a fresh instance reads as loading.
 */
package com.ixrodor.chatroom.components

data class BaseState(
    val isLinearProgressbar: Boolean? = false,
    val isLoading: Boolean? = true,
    val errorMessage: String? = null,
    val success: Boolean? = false,
    val isSuccess: Boolean? = false,
    val isError: Boolean? = false,
    val isEmpty: Boolean? = false,
    val showEmptyLayout: Boolean? = false,
    val error: String? = null
)
