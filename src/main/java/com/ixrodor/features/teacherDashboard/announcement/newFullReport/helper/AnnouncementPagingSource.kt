package com.ixrodor.features.teacherDashboard.announcement.newFullReport.helper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementUserPojo

class AnnouncementPagingSource(
    private val items: List<AnnouncementUserPojo>
) : PagingSource<Int, AnnouncementUserPojo>() {
    override fun getRefreshKey(state: PagingState<Int, AnnouncementUserPojo>): Int? {
        return state.anchorPosition
    }

    /**
     * Every load returns the whole list as one page, whatever the key. Both prevKey and nextKey
     * are null, so no further page is loaded before or after it.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AnnouncementUserPojo> {

        return try {
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = null
            )

        } catch (e: Exception) {
            LoadResult.Error(throwable = e)
        }
    }

}
