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
 * The resource sheet of a sub-folder, by the names its screen gives the rows. isLinkButtonSheet
 * opens the adding sheet: upload a file (sheetAction2) or create a link (sheetAction3). Otherwise
 * the rows act on the resource the sheet was opened for: download (onDownloadResource gets the
 * resource type), copy its link, move, rename, share its link, edit the folder (sheetAction4) and
 * delete. As on the other resource sheets, global resources can be neither edited nor deleted.
 * folderId names the resource the actions act on; the rows do not depend on it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ResourcesButtonSheetView(
    isLinkButtonSheet: Boolean,
    sheetAction2: () -> Unit,
    sheetAction3: () -> Unit,
    folderId: Int,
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
        BottomSheetItemView(
            text = stringResource(R.string.shareLink),
            painter = painterResource(R.drawable.ic_share2),
            onClick = shareLinkAction
        )
        if (resourceType != "GlobalResource") {
            BottomSheetItemView(
                text = stringResource(R.string.moveResource),
                painter = painterResource(R.drawable.ic_edit),
                onClick = moveAction
            )
            BottomSheetItemView(
                text = stringResource(R.string.renameResource),
                painter = painterResource(R.drawable.ic_edit),
                onClick = renameAction
            )
            BottomSheetItemView(
                text = stringResource(R.string.editFolder),
                painter = painterResource(R.drawable.ic_edit),
                onClick = sheetAction4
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
