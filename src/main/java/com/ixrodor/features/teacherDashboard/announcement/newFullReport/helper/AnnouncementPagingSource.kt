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
     * Every load returns the whole list as one page, whatever the key. Keys only step by loadSize
     * / 10; for example, loadSize 30 from key 0 gives prevKey null and nextKey 3.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AnnouncementUserPojo> {

        return try {
            val position = params.key ?: 0
            val pageStep = params.loadSize / 10

            LoadResult.Page(
                data = items,
                prevKey = if (position == 0) null else position - pageStep,
                nextKey = if (items.size == 0) null else position + pageStep
            )

        } catch (e: Exception) {
            LoadResult.Error(throwable = e)
        }
    }

}
