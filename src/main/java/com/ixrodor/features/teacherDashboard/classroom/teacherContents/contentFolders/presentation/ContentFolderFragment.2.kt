package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentItemPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.BottomSheetItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil

@Composable
fun ContentButtonSheetView(
    contentType: Int,
    onClickViewResources: () -> Unit,
    onClickDownloadResource: (download: Boolean) -> Unit,
    onClickViewUrl: () -> Unit,
    showRemove: Boolean? = false,
    onClickRemove: (() -> Unit)? = null,
) {
    // Drag handle centered at the top of the sheet.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.padding205))
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            modifier = Modifier
                .height(height = dimensionResource(id = R.dimen.padding05))
                .width(width = dimensionResource(R.dimen.padding6)),
            shape = ShapeDefaults.Large,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.whiteAlt),
            ),
        ) {}
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding305)))
    // Type 0 opens the resource, 1 views or downloads it through one callback flag, and 2 opens a
    // URL. Any other value shows no action rows, only the remove row if enabled.
    when (contentType) {
        0 -> {
            BottomSheetItemView(
                iconPainter = painterResource(R.drawable.ic_view),
                text = stringResource(R.string.viewResource)
            ) { onClickViewResources() }
        }

        1 -> {
            BottomSheetItemView(
                iconPainter = painterResource(R.drawable.ic_view),
                text = stringResource(R.string.viewResource)
            ) { onClickDownloadResource(false) }
            BottomSheetItemView(
                iconPainter = painterResource(R.drawable.ic_download_small),
                text = stringResource(R.string.downloadResource)
            ) { onClickDownloadResource(true) }
        }

        2 -> {
            BottomSheetItemView(
                iconPainter = painterResource(R.drawable.ic_view),
                text = stringResource(R.string.view)
            ) { onClickViewUrl() }
        }
    }

    // Null and false both hide removal. A null onClickRemove makes the row a no-op when tapped.
    if (showRemove == true)
        BottomSheetItemView(
            iconPainter = painterResource(R.drawable.ic_delete),
            text = stringResource(R.string.removeFromClass),
            textColor = colorResource(id = R.color.red).value.toLong()
        ) { onClickRemove?.invoke() }

    // Bottom padding keeps the last row clear of the sheet edge.
    Spacer(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.padding6))
    )
}

@Composable
fun ContentsPaginationScreen(
    contentFlow: LazyPagingItems<TeachersContentItemPojo>,
    isAllowed: Boolean? = false,
    context: FragmentActivity,
    userType: String,
    onClickButtonSheet: (TeachersContentItemPojo) -> Unit,
    onClickAction: (TeachersContentItemPojo) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.padding205),
            vertical = dimensionResource(id = R.dimen.padding3)
        )
    ) {
        items(
            count = contentFlow.itemCount,
            key = contentFlow.itemKey(),
            contentType = contentFlow.itemContentType()
        ) { index ->
            val item = contentFlow[index]
            // The item is null while its page is a placeholder not yet loaded, so the row renders
            // nothing. Reading the index still lets paging know it was accessed and may trigger
            // that load.
            item?.let {
                ResourcesLazyItemView(
                    fileTypeIconPainter = fileTypeIconPainter(it.uploadType, it.fileExtension),
                    isShow = isAllowed == true || userType != "Teacher",
                    fileName = it.displayName,
                    uploadedBy = it.sharedOn,
                    fileSize = it.fileSize,
                    onMoreClick = { onClickButtonSheet(item) },
                    onClickItem = { onClickAction(item) }
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.padding105))
                )
            }
        }

        // Only the append state is checked, so refresh and prepend errors or loading never reach
        // this footer.
        when (contentFlow.loadState.append) {
            is LoadState.Error -> {
                item {
                    // The context must be a TeacherDashboardActivity or this cast throws; the
                    // snackbar is anchored to that activity's coordinator layout.
                    val coordinatorLayout =
                        (context as TeacherDashboardActivity).getCoordinatorLayout()
                    SnackBarUtil.showSuccessSnackBar(
                        coordinatorLayout,
                        (contentFlow.loadState.append as LoadState.Error).error.message.toString()
                    )
                }
            }

            is LoadState.Loading -> {
                // Shown only while the next page is appending.
                item { progressItem() }
            }

            else -> {
                // When not loading and not failed, this footer item still exists but is empty
                // unless isAllowed is true.
                item {
                    if (isAllowed == true)
                        Spacer(
                            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding5))
                        )
                }
            }
        }
    }

}
