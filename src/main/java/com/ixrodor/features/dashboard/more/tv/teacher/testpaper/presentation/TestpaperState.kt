/*
 * Holds one UI snapshot for the testpaper screen: a loading flag, the fetched history and an error
 * message.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.testpaper.presentation

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo

data class TestpaperState(
    val isLoading: Boolean = false,
    val data: TestpaperHistoryPojo? = null,
    val error: String? = null
)
