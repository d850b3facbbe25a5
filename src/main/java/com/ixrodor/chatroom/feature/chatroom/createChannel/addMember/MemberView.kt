/*
 * Lays out a single selectable member row whose check state is controlled by the caller. The box
 * shows isChecked and only reports taps, so it changes only when the caller passes a new value.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.chatroom.customcomposable.MstCheckBox
import com.ixrodor.chatroom.customcomposable.mstAsyncImage
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

/**
 * One member row: avatar, name and a check box labelled with actionText. The check box reports
 * its new state to onCheckedChange.
 */
@Composable
fun MemberView(
    imageUrl: String?,
    name: String,
    isChecked: Boolean,
    actionText: String,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null url is passed through as is, as AddMemberCompose does for every row.
        mstAsyncImage(url = imageUrl)
        Spacer(Modifier.width(dimensionResource(R.dimen.padding)))
        // Weight 1f gives the name all the width left after the avatar and the fixed-width check
        // box, keeping the box at the row's end.
        MstText(modifier = Modifier.weight(1f), text = name)
        MstCheckBox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            color = colorResource(R.color.blackAlt),
            modifier = Modifier.width(dimensionResource(R.dimen.padding6)),
            labelContent = { MstText(text = actionText) }
        )
    }
}
