/*
 * Draws a vertical toolbar of icon buttons beside an ebook view and reports every tap to the
 * caller through callbacks, keeping no selection state of its own. The caller passes the current
 * menu item as a string. The table of contents, thumbnails, bookmarks and notes icons compare
 * against that string to draw their highlight and to toggle between their own name and "VIEWER".
 * Search, dictate, scribble and print pass only a feature label to showOnlyOnWebDialog, and expand
 * asks for full screen. EbookSidebarIcon draws the rounded, tinted icon cell, and SidebarDivider
 * separates the groups.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixrodor.nepal.R

/**
 * One sidebar cell: the caller's modifier, which carries the click handler, spans the full width,
 * while the highlight background wraps only the icon and its small padding, so the rounded pill
 * stays icon-sized however wide the sidebar is.
 */
@Composable
fun EbookSidebarIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    selected: Boolean = false
) {
    // SrcIn keeps the icon's alpha shape and replaces its colours with the primary colour; a null
    // filter leaves unselected icons in their drawable colours.
    val colorFilter = if (selected) {
        ColorFilter.tint(color = colorResource(R.color.primary), blendMode = BlendMode.SrcIn)
    } else {
        null
    }
    // Unselected cells still get a background, a transparent one, so every cell has the same
    // layout size and icons do not shift when the selection changes.
    val bgColor = if (selected) R.color.purpleBorder else R.color.transparent
    Box(
        modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding2))
                .background(
                    color = colorResource(bgColor),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.padding))
                )
        ) {
            Image(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.padding05)),
                painter = painterResource(iconRes),
                contentDescription = null,
                colorFilter = colorFilter
            )
        }
    }
}

/**
 * Full-width line between groups of sidebar icons, in the same divider colour as the sidebar's
 * right edge.
 */
@Composable
fun SidebarDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth(),
        color = colorResource(R.color.divider)
    )
}


/**
 * Stateless sidebar: the caller must feed the value passed to setSelectedMenuItem back in as
 * selectedMenuItem, or highlights and toggles will never change.
 */
@Composable
fun EbookSidebar(
    modifier: Modifier,
    selectedMenuItem: String,
    showPrint: Boolean,
    setSelectedMenuItem: (String) -> Unit,
    setFullScreen: (isFullScreen: Boolean) -> Unit,
    showOnlyOnWebDialog: (String) -> Unit,
    setViewerVisibility: (Boolean) -> Unit
) {
    Box(
        modifier = modifier.fillMaxHeight(),
    ) {
        // A 1dp vertical line aligned to the Box's end marks the border between sidebar and
        // content; it is drawn first, so the Column of icons paints over it.
        Spacer(
            modifier = Modifier
                .background(colorResource(R.color.divider))
                .width(1.dp)
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each button gets its own remembered interaction source, and indication = null turns
            // off the ripple, so the highlighted background is the only visual feedback.
            val table = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = table, indication = null) {
                    // Toggle rule shared by the four panel buttons. With "VIEWER" selected, a tap
                    // on table of contents calls setViewerVisibility(false) and then selects
                    // "TABLE_OF_CONTENT". A second tap while it is selected skips the visibility
                    // call and sets "VIEWER". The sidebar only ever passes false to
                    // setViewerVisibility, so showing the viewer again is up to the caller.
                    val selected = selectedMenuItem == "TABLE_OF_CONTENT"
                    if (!selected)
                        setViewerVisibility(false)
                    setSelectedMenuItem(if (selected) "VIEWER" else "TABLE_OF_CONTENT")
                },
                iconRes = R.drawable.ic_ebook_table_of_content,
                selected = selectedMenuItem == "TABLE_OF_CONTENT"
            )
            val thumbnail = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = thumbnail, indication = null) {
                    val selected = selectedMenuItem == "THUMBNAILS"
                    if (!selected)
                        setViewerVisibility(false)
                    setSelectedMenuItem(if (selected) "VIEWER" else "THUMBNAILS")
                },
                iconRes = R.drawable.ic_ebook_page_thumbnails,
                selected = selectedMenuItem == "THUMBNAILS"
            )
            SidebarDivider()
            val search = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = search, indication = null) {
                    // The label string is the only data passed; this button has no selected state
                    // and never changes selectedMenuItem.
                    showOnlyOnWebDialog("Search")
                },
                iconRes = R.drawable.ic_ebook_search
            )
            val bookmark = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = bookmark, indication = null) {
                    val selected = selectedMenuItem == "BOOKMARKS"
                    if (!selected)
                        setViewerVisibility(false)
                    setSelectedMenuItem(if (selected) "VIEWER" else "BOOKMARKS")
                },
                iconRes = R.drawable.ic_ebook_bookmark,
                selected = selectedMenuItem == "BOOKMARKS"
            )
            val notes = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = notes, indication = null) {
                    val selected = selectedMenuItem == "NOTES"
                    if (!selected)
                        setViewerVisibility(false)
                    setSelectedMenuItem(if (selected) "VIEWER" else "NOTES")
                },
                iconRes = R.drawable.ic_ebook_notes,
                selected = selectedMenuItem == "NOTES"
            )
            SidebarDivider()
            val dictate = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = dictate, indication = null) {
                    showOnlyOnWebDialog("Dictate")
                },
                iconRes = R.drawable.ic_ebook_dictate
            )
            val scribble = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = scribble, indication = null) {
                    showOnlyOnWebDialog("Scribble")
                },
                iconRes = R.drawable.ic_ebook_scribble
            )
            SidebarDivider()
            val expand = remember { MutableInteractionSource() }
            EbookSidebarIcon(
                modifier = Modifier.clickable(interactionSource = expand, indication = null) {
                    // Always passes true; nothing in the sidebar turns full screen off.
                    setFullScreen(true)
                },
                iconRes = R.drawable.ic_ebook_expand
            )
            // When showPrint is false the print button is left out of composition entirely, so the
            // column closes up with no gap. Its remember sits inside the condition, so its
            // interaction source is created anew each time the button reappears.
            if (showPrint) {
                val print = remember { MutableInteractionSource() }
                EbookSidebarIcon(
                    modifier = Modifier.clickable(interactionSource = print, indication = null) {
                        showOnlyOnWebDialog("Print")
                    },
                    iconRes = R.drawable.ic_ebook_print
                )
            }
        }
    }
}
