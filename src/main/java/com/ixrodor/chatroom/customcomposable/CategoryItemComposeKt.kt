/*
 * Builds two Compose list rows on ConstraintLayout. The first is a category row with an optional
 * framed icon, a one-line ellipsized label, a trailing image shown only when selected, and an
 * optional bottom divider. The second is a pop-up menu row with a tinted icon, a title and, in its
 * -99 variant, a grey subtitle. Each row puts a fixed full-width click modifier ahead of the
 * caller's modifier, and each click sends the row's name string back through onClick. Children are
 * placed through references made up front, so the title's position depends on the icon reference
 * and the parent edges.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

@Composable
fun CategoryItemCompose(
    name: String = "",
    label: String? = null,
    description: String? = null,
    @DrawableRes iconRes: Int? = null,
    showDivider: Boolean? = true,
    padding: Float = 0F,
    iconSize: Dp? = 32.dp,
    onClick: (name: String) -> Unit = {},
    backgroundColor: Color? = colorResource(id = R.color.white),
    isBlocked: Boolean = false,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after this one with then, so it applies on top of the full
    // width, the padding6 height and the click handler. The click passes name, which is empty by
    // default.
    val defaultModifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.padding6))
        .clickable {
            onClick(name)
        }
    ConstraintLayout(
        modifier = defaultModifier.then(modifier)
    ) {
        // The divider reference is used only when showDivider is true, and the secondary reference
        // only when isSelected is true.
        val (title, image, secondary, divider) = createRefs()
        if (isPresent(iconRes)) {
            Box(
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The icon sits 20dp from the start and is centred vertically by linking
                        // both its top and bottom to the parent.
                        start.linkTo(parent.start, margin = 20.dp)
                    }
                    .background(Color.Transparent, RoundedCornerShape(20.dp))
                    .wrapContentSize()
                    .wrapContentHeight()
            ) {
                // When backgroundColor is null, the Box is still laid out but onlineImages is
                // never called, so no icon is drawn. Otherwise the colour fills a 20dp rounded
                // background with 4dp of padding. The description is passed on as roomType.
                backgroundColor?.let {
                    onlineImages(
                        isBlocked = isBlocked,
                        roomType = description,
                        image = iconRes ?: R.drawable.ic_profile,
                        size = iconSize,
                        modifier = Modifier
                            .background(it, RoundedCornerShape(20.dp))
                            .padding(4.dp)
                    )
                }
            }
        }


            MstText(
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(image.end, margin = 10.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // When selected, the title ends 10dp before the trailing image and keeps
                        // the width set by fillMaxWidth. Otherwise it stretches to 10dp before the
                        // parent's end with fillToConstraints.
                        if(isSelected) end.linkTo(secondary.start, margin = 10.dp)
                        else {
                            end.linkTo(parent.end, margin = 10.dp)
                            width = Dimension.fillToConstraints
                        }
                    }
                    .fillMaxWidth(if(isSelected) 0.72f else 0.90f)
                    .padding(horizontal = padding.dp),
                text = label ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if(isSelected) {
                // The trailing image is a padding3-sized square that starts 4dp after the title's
                // end and is centred vertically. The title's end and this image's start refer to
                // each other.
                val modifier1 = Modifier.constrainAs(secondary) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(title.end, margin = 4.dp)
                }.size(dimensionResource(id = R.dimen.padding3))
                mstAsyncImage(
                    null,
                    drawableRes = R.drawable.ic_friend_block,
                    size = dimensionResource(id = R.dimen.padding3),
                    modifier = modifier1
                )
            }

        // showDivider is nullable, and only true draws the divider, so null and false both hide
        // it.
        if (showDivider == true) {
            Divider(
                modifier = Modifier.constrainAs(divider) {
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
 * name is parsed as an integer, so it must be a numeric string or toInt throws
 * NumberFormatException. The default "-999" parses and gives the normal, non-grey row.
 */
@Composable
fun PopUpCategoryItemCompose(
    name: String = "-999",
    itemName: String,
    description: String? = "",
    @DrawableRes iconRes: Int? = null,
    showDivider: Boolean? = false,
    colorFilter: ColorFilter? = ColorFilter.tint(
        colorResource(id = R.color.blue),
        BlendMode.SrcIn
    ),
    onClick: (String) -> Unit = {},
    modifier: Modifier = Modifier
) {
    var iconColorFilter = colorFilter
    // An item named -99 is shown greyed out, with its description below the title
    var isDestructive = false;
    // For name "-99", isDestructive becomes true and the leave icon is tinted silver500. For name
    // "5", the leave icon is tinted danger. Any other icon keeps the caller's colorFilter, which
    // by default is a blue SrcIn tint.
    if (name.toInt() == -99) {
        isDestructive = true;
        if (iconRes == R.drawable.ic_leave) iconColorFilter =
            ColorFilter.tint(colorResource(id = R.color.silver500), BlendMode.SrcIn)
    } else {
        if (iconRes == R.drawable.ic_leave) iconColorFilter =
            ColorFilter.tint(colorResource(id = R.color.danger), BlendMode.SrcIn)
    }

    // The click reports the original name string, not the parsed number.
    val defaultModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp)
        .noRippleClickable {
            onClick(name)
        }
    ConstraintLayout(
        modifier = defaultModifier.then(modifier)
    ) {
        val (title, icon, subtitle, divider) = createRefs()
        if (isPresent(iconRes)) {
            // The icon sits 16dp from the start and is centred vertically, with padding2 above and
            // below and a height of padding3.
            val modifier1 = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 16.dp)
            }.padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.padding2))
                .height(dimensionResource(id = R.dimen.padding3))
                .wrapContentSize()
            Image(
                painter = painterResource(iconRes!!),
                contentDescription = null,
                modifier = modifier1,
                colorFilter = iconColorFilter
            )
        }
        // The title colour follows the same flag as the icon tint, so both turn grey together.
        val fontColor = if (isDestructive) R.color.silver500 else R.color.blackAlt
        MstText(
            color = fontColor,
            text = itemName,
            maxLines = 1,
            type = TextType.SMALL_TEXT_REGULAR,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(icon.end)
                // Normal rows centre the title vertically. Destructive rows align the title's top
                // with the icon's top and drop the bottom padding to 0dp, leaving room for the
                // subtitle.
                if (!isDestructive) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                } else top.linkTo(icon.top)
            }.padding(
                start = dimensionResource(id = R.dimen.padding2),
                end = dimensionResource(id = R.dimen.padding2),
                top = 12.dp, bottom = if (isDestructive) 0.dp else 12.dp
            )
        )
        if (isDestructive) {
            // A null description skips the subtitle, but the default empty string still lays out
            // an empty text. The subtitle starts at the title's start plus 16dp of padding applied
            // before constrainAs, and spans from the title's bottom to the icon's bottom.
            description?.let {
                MstText(
                    color = R.color.silver500,
                    text = it,
                    maxLines = 1,
                    type = TextType.SMALL_TEXT_REGULAR,
                    modifier = Modifier.padding(start = 16.dp).constrainAs(subtitle) {
                        start.linkTo(title.start)
                        top.linkTo(title.bottom)
                        bottom.linkTo(icon.bottom)
                    }
                )
            }
        }
        // The same nullable rule as the category row applies, but here the divider is off by
        // default.
        if (showDivider == true) {
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
                thickness = 1.dp,
                color = colorResource(id = R.color.secondaryButtonDisabled)
            )
        }
    }
}
