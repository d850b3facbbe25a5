package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.nepal.R

/**
 * The resource sheet of a sub-folder. isLinkButtonSheet opens the adding sheet: upload a file
 * (sheetAction2) or create a link (sheetAction3). Otherwise the rows act on the resource the sheet
 * was opened for, each named by what its action does (the actions' names are the caller's): a
 * folder (itemType 0) is opened (sheetAction4); download (onDownloadResource gets the resource
 * type), copy its link; as on the resources tab's sheet, a teacher's own resource is shared
 * (moveAction) and any other copied to My resources (renameAction), and a resource that is not
 * global is edited (shareLinkAction) or deleted.
 */
@Composable
fun ResourcesButtonSheetView(
    isLinkButtonSheet: Boolean,
    sheetAction2: () -> Unit,
    sheetAction3: () -> Unit,
    itemType: Int,
    sheetAction4: () -> Unit,
    onDownloadResource: (String) -> Unit,
    onCopyLink: () -> Unit,
    resourceType: String,
    moveAction: () -> Unit,
    renameAction: () -> Unit,
    shareLinkAction: () -> Unit,
    onDeleteResource: () -> Unit
) {
    if (isLinkButtonSheet) {
        BottomSheetItemView(
            text = stringResource(R.string.uploadFile),
            painter = painterResource(R.drawable.ic_file),
            onClick = sheetAction2
        )
        BottomSheetItemView(
            text = stringResource(R.string.createALink),
            painter = painterResource(R.drawable.ic_link),
            onClick = sheetAction3
        )
    } else {
        if (itemType == 0) {
            BottomSheetItemView(
                text = stringResource(R.string.viewResource),
                painter = painterResource(R.drawable.ic_view),
                onClick = sheetAction4
            )
        }
        BottomSheetItemView(
            text = stringResource(R.string.downloadResource),
            painter = painterResource(R.drawable.ic_download_small),
            onClick = { onDownloadResource(resourceType) }
        )
        BottomSheetItemView(
            text = stringResource(R.string.copyLink),
            painter = painterResource(R.drawable.ic_copy),
            onClick = onCopyLink
        )
        if (resourceType.equals("MyResource", ignoreCase = true)) {
            BottomSheetItemView(
                text = stringResource(R.string.shareResource),
                painter = painterResource(R.drawable.ic_share2),
                onClick = moveAction
            )
        } else {
            BottomSheetItemView(
                text = stringResource(R.string.copyResource),
                painter = painterResource(R.drawable.ic_copy),
                onClick = renameAction
            )
        }
        if (resourceType != "GlobalResource") {
            BottomSheetItemView(
                text = stringResource(R.string.editResource),
                painter = painterResource(R.drawable.ic_edit),
                onClick = shareLinkAction
            )
            BottomSheetItemView(
                text = stringResource(R.string.deleteResource),
                painter = painterResource(R.drawable.ic_delete),
                onClick = onDeleteResource,
                color = colorResource(id = R.color.red)
            )
        }
    }
    Spacer(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding6)))
}
