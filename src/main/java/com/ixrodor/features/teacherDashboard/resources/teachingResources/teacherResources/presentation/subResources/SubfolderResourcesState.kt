package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

/** A request of the sub-folder screen: still loading, done with its data, or failed with a message. */
sealed class Response<out T> {
    object Loading : Response<Nothing>()
    data class Success<out T>(val data: T) : Response<T>()
    data class Failure(val message: String?) : Response<Nothing>()
}

/** A folder's link and file rows, in their saved order. */
data class ResourcesOrderList(val resources: List<MyResourcesModel>)

/** The end of the paged rows: a spinner while the next page loads, its error when that failed. */
fun LazyListScope.pagingStateAppendView(items: LazyPagingItems<*>) {
    when (val state = items.loadState.append) {
        is LoadState.Loading -> item(content = progressIndicatorLambda)
        is LoadState.Error -> item { PagingErrorText(state.error.message) }
        else -> {}
    }
}

/** The first page of the rows: a spinner while it loads, its error when that failed. */
fun LazyListScope.pagingStateRefreshView(items: LazyPagingItems<*>) {
    when (val state = items.loadState.refresh) {
        is LoadState.Loading -> item(content = progressIndicatorLambda)
        is LoadState.Error -> item { PagingErrorText(state.error.message) }
        else -> {}
    }
}

@androidx.compose.runtime.Composable
private fun PagingErrorText(message: String?) {
    MstText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding205)),
        text = message ?: "",
        color = R.color.red,
        textAlign = TextAlign.Center,
        textType = TextType.SMALL_TEXT_REGULAR
    )
}
