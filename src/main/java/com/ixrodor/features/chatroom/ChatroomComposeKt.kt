/*
 * Builds a chatroom screen in Jetpack Compose: a title, a profile card with a change-username
 * button, and two section headers, each followed by a lazily scrolled list of chatroom entries.
 * ChatroomScreen puts the pieces together. It hands the same optional item list to LazyItems
 * twice, once filtered for channels and once for conversations. Each matching item becomes a
 * CategoryItem row. Images load through Coil and fall back to a bundled drawable when no URL is
 * given, and every click callback is optional, so a missing one makes the click do nothing.
 */
package com.ixrodor.features.chatroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.features.chatroom.pojo.ChatroomPojoItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.capitalize

/**
 * One list row, laid out with ConstraintLayout: a 20dp icon vertically centred at the start, the
 * name placed 10dp after the icon, and a 1dp divider along the bottom edge. RoundedCornerShape(0)
 * gives the card square corners.
 */
@Composable
fun CategoryItem(
    itemName: String,
    imageUrl: String? = null
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(0)
    ) {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // The destructured references are only labels for constrainAs; the order of the names
            // carries no meaning beyond matching each reference to its child.
            val (title, image, divider) = createRefs()

            Image(
                painter = rememberAsyncImagePainter(
                    model = imageUrl ?: R.drawable.student
                ),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(image) {
                        // Linking both top and bottom to the parent centres the image vertically,
                        // and the title below uses the same pair so the two line up.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding2),
                        vertical = dimensionResource(id = R.dimen.padding105)
                    )
                    .height(20.dp)
                    .width(20.dp)
            )

            MstText(
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(image.end, 10.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                text = itemName
            )

            Divider(
                modifier = Modifier
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                thickness = 1.dp,
                color = colorResource(id = R.color.secondaryButtonDisabled)
            )

        }

    }

}

/**
 * Section header with a title and a 16dp add button. When onClick is null, the button still shows
 * and reacts to taps, but the tap does nothing.
 */
@Composable
fun ChatroomCategory(
    category: String,
    onClick: (() -> Unit)? = null
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding2),
                vertical = dimensionResource(id = R.dimen.padding105)
            )
    ) {

        val (
            categoryId,
            addIconId
        ) = createRefs()

        MstText(
            modifier = Modifier
                .constrainAs(categoryId) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            text = category,
            type = TextType.TITLE3
        )

        IconButton(
            modifier = Modifier
                .constrainAs(addIconId) {
                    // The button is tied only to the parent's top, not its bottom, so it sits at
                    // the top edge rather than being centred like the title.
                    end.linkTo(parent.end, 0.dp)
                    top.linkTo(parent.top)
                }
                .height(16.dp)
                .width(16.dp),
            onClick = {
                onClick?.invoke()
            },
            content = {
                Icon(
                    imageVector = Icons.Rounded.Add,
                    contentDescription = null
                )
            }
        )

    }

}

/**
 * Bordered card showing an avatar, the username and a button. The avatar uses the default drawable
 * when imageUrl is null, and onClick runs when the button is pressed.
 */
@Composable
fun ChatroomProfile(
    imageUrl: String? = null,
    username: String,
    onClick: (() -> Unit)? = null
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding2),
                vertical = dimensionResource(id = R.dimen.padding05)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding05)),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(
                id = R.color.secondaryButtonDisabled
            )
        )
    ) {

        ConstraintLayout(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding2),
                    vertical = 0.dp
                )
        ) {

            val (
                imageId,
                usernameId,
                changeUsernameButtonId
            ) = createRefs()

            Image(
                painter = rememberAsyncImagePainter(model = imageUrl ?: R.drawable.student),
                contentDescription = null,
                modifier = Modifier
                    .height(32.dp)
                    .width(32.dp)
                    .constrainAs(imageId) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            )

            MstText(
                modifier = Modifier
                    .constrainAs(usernameId) {
                        // The username sits 15dp right of the avatar and shares its top edge, so
                        // it forms the upper line beside the image.
                        start.linkTo(imageId.end, 15.dp)
                        top.linkTo(imageId.top)
                    },
                text = username,
                type = TextType.BASE_TEXT_SEMI_BOLD
            )

            Button(
                modifier = Modifier
                    .constrainAs(changeUsernameButtonId) {
                        // The button hangs below the username and is pulled toward the avatar's
                        // bottom. Its start margin is 7dp rather than the username's 15dp, so its
                        // left edge does not line up with the text.
                        start.linkTo(imageId.end, 7.dp)
                        top.linkTo(usernameId.bottom)
                        bottom.linkTo(imageId.bottom)
                    }
                    .padding(0.dp),
                onClick = { onClick?.invoke() },
            ) {

                MstText(
                    text = "Change Username",
                    type = TextType.BASE_TEXT_REGULAR
                )

            }

        }

    }

}

/**
 * Shows only the items whose channelType matches the given kind. The list is filtered while
 * rendering: every item passes through items(), but non-matching ones emit nothing.
 */
@Composable
fun LazyItems(
    chatroomPojoItems: List<ChatroomPojoItem>,
    channelType: ChatroomType
) {

    LazyColumn {

        items(chatroomPojoItems) { item ->

            if (item.channelType == capitalize(channelType.toString())) {

                // No image URL is passed, so every row shows the default drawable.
                CategoryItem(item.name.toString())
            }

        }

    }

}

/**
 * Top-level screen. A null chatroomItems hides both lists but keeps both headers, while an empty
 * list produces empty lists.
 */
@Composable
fun ChatroomScreen(
    username: String,
    chatroomItems: List<ChatroomPojoItem>?
) {

    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            MstText(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding2),
                        vertical = dimensionResource(id = R.dimen.padding105)
                    ),
                text = "My Chatroom",
                type = TextType.TITLE1
            )

            // Only the username is supplied, so the profile shows the default picture and its
            // button does nothing.
            ChatroomProfile(username = username)

            // No callback is given, so this header's add button is inert.
            ChatroomCategory("Channels")

            // let is used only as a null check; the lambda refers to the outer chatroomItems
            // rather than to it, which works because the parameter cannot change.
            chatroomItems?.let {
                LazyItems(
                    chatroomItems,
                    ChatroomType.CHANNEL
                )
            }

            ChatroomCategory("Direct Messages")

            chatroomItems?.let {
                // The same full list is scanned again, this time keeping conversation entries, so
                // an item appears in at most one of the two sections.
                LazyItems(
                    chatroomItems,
                    ChatroomType.CONVERSATION
                )
            }

        }

    }

}
