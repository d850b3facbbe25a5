/*
 * Feeds Paging 3 with teacher content items fetched page by page from ApiService. load takes the
 * page number from the key, or startPage on the first load, and calls getTeachersContent. A
 * non-empty list becomes a page with neighbour keys, while an empty list or missing body becomes a
 * page that stops paging. Any exception becomes LoadResult.Error. getRefreshKey picks a page
 * number next to the anchored position for reloads.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent.helper.contentPagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentItemPojo
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentPojo

import org.koin.core.component.KoinComponent

class TeacherContentsPagingSource(
    private val apiService: ApiService,
    private val classId:Int?,
    private val teacherId:Int?,
    private val sectionId:Int?,
    private val schoolId:Int?,
    private val startPage:Int?,
    private val pageSize: Int?) :PagingSource<Int, TeachersContentItemPojo>(),KoinComponent{

    override fun getRefreshKey(state: PagingState<Int, TeachersContentItemPojo>): Int? {
        // If the nearest page has prevKey 2, refresh loads page 3; if prevKey is null, nextKey 2
        // minus 1 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeachersContentItemPojo> {

        return try {
            // If both the key and startPage are null, a null pageNumber is sent.
            val nextPage = params.key ?: startPage
            // The four ids come in the request's order (ContentFolderFragment: the child, the class, the
            // teacher, the parent folder), under this class's other names.
            val response = apiService.getTeachersContent(
                userId = classId,
                classId = teacherId,
                teacherId = sectionId,
                folderParentId = schoolId,
                pageSize = pageSize,
                pageNumber = nextPage
            )
            // A missing body, result or items list falls back to empty, which ends paging below.
            val teacherContentPojo: List<TeachersContentItemPojo> = response.body()
                ?.result?.items ?: emptyList()

            if (!teacherContentPojo.isNullOrEmpty()) {
                // Page 1 has no previous key; page 3 yields prevKey 2 and nextKey 4.
                val prevKey = if (nextPage == 1){ null }else nextPage?.minus(1)
                val nextKey = nextPage?.plus(1)
                LoadResult.Page(
                    data = teacherContentPojo,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // Null keys on both sides stop further loads in either direction.
                LoadResult.Page(
                    data = teacherContentPojo,
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
