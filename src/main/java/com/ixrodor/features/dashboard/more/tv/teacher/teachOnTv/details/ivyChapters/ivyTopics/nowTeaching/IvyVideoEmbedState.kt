/*
 * Immutable state holding a loading flag, an error and two separate nullable payloads, an
 * IvyVideoEmbedPojo and an IVYEventPojo; all fields default to empty.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.subject.ivy.helper.IvyVideoEmbedPojo
import com.ixrodor.ivy.helper.IVYEventPojo

data class IvyVideoEmbedState(
    val isLoading: Boolean = false,
    val ivyVideoEmbedPojo: IvyVideoEmbedPojo? = null,
    val ivyEventPojo: IVYEventPojo? = null,
    val error: String? = null
)
