/*
 * Immutable state whose every field has a default, so IvyTopicsState() means not loading with
 * nothing set.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics

data class IvyTopicsState(
    val isLoading: Boolean = false,
    val videoId: String? = null,
    val isSuccess: String? = null,
    val data: String? = null,
    val error: String? = null
)
