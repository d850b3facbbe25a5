/*
 * Immutable loading flag, IvyPlayControlPojo and error state; with no defaults, every construction
 * must pass all three values, nulls included.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.IvyPlayControlPojo

data class IvyPlayControlState(
    val isLoading: Boolean,
    val data: IvyPlayControlPojo?,
    val error: String?
)
