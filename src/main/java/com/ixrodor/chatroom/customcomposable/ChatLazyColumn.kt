/*
 * Draws labelled category rows and role headers for a member list. MstCategory lays out a
 * full-width row with the text on the left and, only when isSelected is true, an icon button on
 * the right that runs action. RoleSection turns a role string into a filter, a title resource and
 * a text type, counts the members holding that role, and puts the count into the title. It then
 * draws the title through MstCategory with the button hidden. A role it does not know draws
 * nothing.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders

@Composable
fun MstCategory(
    category: String,
    action: () -> Unit = {},
    onValueChange: (Boolean) -> Unit = {},
    isEnabled: Boolean = false,
    isChecked: Boolean = true, isSelected: Boolean = true,
    textType: TextType = TextType.TITLE3,
    modifier: Modifier = Modifier
) {
    Column() {
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MstText(text = category, textType = textType)
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The trailing icon button is only shown when isSelected is set
                if (isSelected) {
                    IconButton(
                        onClick = action,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.padding3))
                    ) {
                    }
                }
            }
        }
    }
}
@Composable
fun RoleSection(role: String, allMemberList: List<OnlineUser>) {
    // The match ignores case, so "Operator" and "operator" both pick the OPERATOR entry; any other
    // role returns early and emits no UI.
    val (roleFilter, titleResId, textTypeForSection) = when (role.lowercase()) {
        "OPERATOR".lowercase() -> Triple("OPERATOR", R.string.operatorsCaps, TextType.HEADLINE)
        "USERRW".lowercase() -> Triple("USERRW", R.string.membersNumber, TextType.HEADLINE)
        "USERR".lowercase() -> Triple("USERR", R.string.membersViewNumber, TextType.HEADLINE)
        else -> return
    }

    // A member with a null role never counts, because null never equals the lowercase filter.
    val memberCount = allMemberList.count {
        it.role?.lowercase() == roleFilter.lowercase()
    }
    // The count is the only value passed to fillPlaceholders, so three operators give the
    // operators title with "3" filled in.
    val sectionTitle =
        stringResource(id = titleResId).fillPlaceholders(listOf(memberCount.toString()))

    // isSelected = false hides the icon button, so no action is passed.
    MstCategory(
        category = sectionTitle,
        onValueChange = {},
        isEnabled = false,
        isChecked = false,
        isSelected = false,
        textType = textTypeForSection,
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.padding205),
            top = dimensionResource(id = R.dimen.padding205),
            end = dimensionResource(id = R.dimen.padding205),
            bottom = dimensionResource(id = R.dimen.padding05)
        ),
    )
}
