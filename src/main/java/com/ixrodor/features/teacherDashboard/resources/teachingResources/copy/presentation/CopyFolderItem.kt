/*
 * Draws one row of the copy-destination list: a folder icon tinted in the primary colour, followed
 * by the folder's name. The whole row forwards a tap to onClick, and it has no state of its own.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

/**
 * One destination folder in the copy list: the folder icon and its name; a tap picks it.
 */
@Composable
fun CopyFolderItem(name: String, onClick: () -> Unit) {
    // clickable is placed before padding, so the tap area covers the row's vertical padding as
    // well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = dimensionResource(id = R.dimen.padding105)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a fixed square sized by the padding3 dimension, so folder names line up from
        // row to row.
        MstPainterIconView(
            modifier = Modifier.size(dimensionResource(id = R.dimen.padding3)),
            painter = painterResource(id = R.drawable.ic_folder),
            tint = colorResource(id = R.color.primary)
        )
        // The text's start padding reuses padding105, the same value as the row's vertical
        // padding, to space it from the icon.
        MstText(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding105)),
            text = name,
            type = TextType.BASE_TEXT_REGULAR
        )
    }
}
