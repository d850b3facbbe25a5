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
 * (onUploadFile) or create a link (onUploadLink). Otherwise the rows act on the resource the sheet
 * was opened for, each named by what its action does: a
 * folder (itemType 0) is opened (onOpenFolder); download (onDownloadResource gets the resource
 * type), copy its link; as on the resources tab's sheet, a teacher's own resource is shared
 * (onShare) and any other copied to My resources (onCopy), and a resource that is not
 * global is edited (onEdit) or deleted.
 */
@Composable
fun ResourcesButtonSheetView(
    isLinkButtonSheet: Boolean,
    onUploadFile: () -> Unit,
    onUploadLink: () -> Unit,
    itemType: Int,
    onOpenFolder: () -> Unit,
    onDownloadResource: (String) -> Unit,
    onCopyLink: () -> Unit,
    resourceType: String,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    onEdit: () -> Unit,
    onDeleteResource: () -> Unit
) {
    if (isLinkButtonSheet) {
        BottomSheetItemView(
            text = stringResource(R.string.uploadFile),
            painter = painterResource(R.drawable.ic_file),
            onClick = onUploadFile
        )
        BottomSheetItemView(
            text = stringResource(R.string.createALink),
            painter = painterResource(R.drawable.ic_link),
            onClick = onUploadLink
        )
    } else {
        if (itemType == 0) {
            BottomSheetItemView(
                text = stringResource(R.string.viewResource),
                painter = painterResource(R.drawable.ic_view),
                onClick = onOpenFolder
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
                onClick = onShare
            )
        } else {
            BottomSheetItemView(
                text = stringResource(R.string.copyResource),
                painter = painterResource(R.drawable.ic_copy),
                onClick = onCopy
            )
        }
        if (resourceType != "GlobalResource") {
            BottomSheetItemView(
                text = stringResource(R.string.editResource),
                painter = painterResource(R.drawable.ic_edit),
                onClick = onEdit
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
