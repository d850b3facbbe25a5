/*
 * Load state for an e-book view, holding a loading flag, the loaded e-book data, an error message,
 * and the latest socket response.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil

import androidx.annotation.Keep

import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo

/**
 * Every field has a default, so a no-argument instance is an idle state with nothing loaded.
 */
@Keep
data class OngoingSessionTvEBookState(
    val isLoading: Boolean = false,
    val data: EbookTvPojo? = null,
    val error: String? = null,
    val eBookSocket: TvBaseResponse<TvOngoingSessionPojo>?=null
)
