/*
 * Compose content for popups and bottom sheets. Two list popups turn each NameValue into a
 * PopUpCategoryItemCompose row and report clicks by item id. A nickname form keeps an editable
 * copy of the nickname and sends either a back signal or the new text through one callback.
 * RoundedCard wraps content in a bordered Card with a radius for each corner. Only the nickname
 * form holds state of its own; callers own the lists and react to the callbacks.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.conversation.BottomSheetTopDivider
import com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails.NameValue
import com.ixrodor.mstcompose.components.mstLargeButton
import com.ixrodor.nepal.R

/**
 * A click passes the item's id and the channel name to itemClick. The name goes through toString,
 * so a null channelName arrives as the text "null".
 */
@Composable
fun ChannelMemberPopup(
    channelName: String?,
    itemList: ArrayList<NameValue>,
    itemClick: (Int, String) -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding2),
                vertical = dimensionResource(id = R.dimen.padding105)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        LazyColumn  {
            // Each item needs a non-null id. The !! runs inside the click lambda, so a null id
            // throws when that row is tapped, not when it is drawn.
            itemsIndexed(
                itemList,
                itemContent = {
                    _, item ->
                    PopUpCategoryItemCompose(
                        itemName = item.name,
                        iconRes = item.value,
                        onClick = {
                            itemClick(item.id!!, channelName.toString())
                        },
                        modifier = Modifier
                    )
                }
            )
        }
    }
}

/**
 * The sheet's top divider comes before the rows. Each row shows the item's name, description and
 * the icon from value, and only the id goes back on click.
 */
@Composable
fun ChatroomDefaultPopup(
    itemList: ArrayList<NameValue>,
    itemClick: (Int) -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding2)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        BottomSheetTopDivider()
        Spacer(modifier = Modifier.height(24.dp))
        LazyColumn  {
            // The id is also passed as name through toString, so a null id is shown as "null"
            // there, while tapping that row throws.
            itemsIndexed(
                itemList,
                itemContent = {
                    _, item ->
                    PopUpCategoryItemCompose(
                        name = item.id.toString(),
                        itemName = item.name,
                        description = item.description,
                        iconRes = item.value,
                        onClick = {
                            itemClick(item.id!!)
                        },
                        modifier = Modifier
                    )
                }
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * isBack gets true when the back arrow is pressed and the current text as a String when Save is
 * pressed. The caller must tell the two apart by type.
 */
@Composable
fun EditNicknamePopup(
    nickNameValue: String,
    isBack: (Any) -> Unit
){
    // It is remembered without a key, so the field starts from nickNameValue once. A later
    // nickNameValue does not overwrite what the user typed while this stays composed.
    val state = remember { mutableStateOf(TextFieldValue(nickNameValue)) }

    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding205),
                vertical = dimensionResource(id = R.dimen.padding3)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Navbar
        NavBarCompose(
            primaryText = stringResource(id = R.string.editNickname),
            actionIcon = R.dimen.padding305,
            onBackClick = {
                isBack(true)
            },
            textAlign = TextAlign.Start
        )

        // Each edit replaces the whole TextFieldValue with one built from the new text, and only
        // its text is read back.
        MstTextField(
            value = state.value.text,
            onValueChange = {
                state.value = TextFieldValue(it)
            },
            placeholder = stringResource(R.string.enterNickName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding2)),
            label = stringResource(R.string.newNickName),
            visualTransformation = NoSpacesVisualTransformation
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.padding3))
        )
        // The button is always enabled, so an empty or unchanged nickname is still passed to
        // isBack on Save.
        mstLargeButton(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(id = R.dimen.padding075)
                ),
            leadingIcon = null,
            text = stringResource(id = R.string.save),
            onClick = {
                isBack(state.value.text)
            },
            fullWidth = false,
            enabled = true
        )
    }
}

/**
 * Radii, colour and elevation are nullable only in type, because each is unwrapped with !!.
 * Passing null explicitly throws, while leaving a parameter out uses its zero or white default.
 */
@Composable
fun RoundedCard(
    topStart: Dp? = 0.dp,
    topEnd: Dp? = 0.dp,
    bottomStart: Dp? = 0.dp,
    bottomEnd: Dp? = 0.dp,
    backgroundColor: Color? = colorResource(id = R.color.white),
    border: BorderStroke = BorderStroke(1.dp, colorResource(id = R.color.blackAlt)),
    elevation: Dp? = 0.dp,
    content: @Composable () -> Unit
){
    Card(
        shape = RoundedCornerShape(
            topStart= topStart!!,
            topEnd = topEnd!!,
            bottomEnd = bottomEnd!!,
            bottomStart = bottomStart!!
        ),
        backgroundColor = backgroundColor!!,
        border = border,
        elevation = elevation!!
    ) {
        content()
    }
}
