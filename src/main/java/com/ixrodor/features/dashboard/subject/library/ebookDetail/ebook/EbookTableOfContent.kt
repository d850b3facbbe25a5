/*
 * Renders an ebook's table of contents as a Compose panel: a centered heading, a divider, then a
 * vertically scrolling column with one row per chapter. EbookTableOfContent maps each
 * EbookChapterPojo to a ChapterItem, deriving its page label, highlight and colour, and sends row
 * taps back through onChapterChange. Selection is not held here; the caller owns selectedIndex and
 * must recompose with a new value for the highlight to move.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.nepal.R

@Composable
fun ChapterItem(title: String?, pages: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    // enabled only chooses the title colour; the click handler below is attached either way.
    val color = if (enabled) R.color.dark else R.color.disabled
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .background(colorResource(if (selected) R.color.purpleBorder else R.color.white))
    ) {
        // The page label is anchored to the title, and the divider is placed 22dp below the
        // title's bottom.
        val (
            title_,
            pages_,
            divider
        ) = createRefs()
        MstText(
            modifier = Modifier.constrainAs(title_) {
                top.linkTo(parent.top, 22.dp)
                bottom.linkTo(parent.bottom, 22.dp)
                // The title ends 20dp before the page label and fills the space left, so with
                // maxLines 1 a long name is cut short and the label stays in place.
                end.linkTo(pages_.start, 20.dp)
                start.linkTo(parent.start, 20.dp)
                width = Dimension.fillToConstraints
            },
            text = title.toString(),
            color = color,
            maxLines = 1,
            textType = if (selected) TextType.BASE_TEXT_SEMI_BOLD else TextType.BASE_TEXT_REGULAR
        )
        Text(
            modifier = Modifier.constrainAs(pages_) {
                // Linking top and bottom to the title centres the page label vertically on the
                // title line.
                top.linkTo(title_.top)
                bottom.linkTo(title_.bottom)
                end.linkTo(parent.end, 24.dp)
            },
            text = pages,
            color = colorResource(id = R.color.grayLightest),
            fontWeight = FontWeight.Normal
        )
        Divider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(title_.bottom, 22.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = colorResource(id = R.color.secondaryButtonDisabled)
        )
    }
}

/**
 * The title parameter is a string resource id, resolved through getStringForLocale on the given
 * context.
 */
@Composable
fun EbookMenuTitle(context: Context?, title: Int) {
    MstText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.padding2)),
        text = context.getStringForLocale(title, null),
        textAlign = TextAlign.Center,
        textType = TextType.BASE_TEXT_SEMI_BOLD
    )
}

@Composable
fun EbookTableOfContent(
    context: Context?,
    modifier: Modifier,
    chapters: List<EbookChapterPojo>?,
    selectedIndex: Int,
    onChapterChange: (EbookChapterPojo?) -> Unit
) {
    Column(modifier.fillMaxSize()) {
        EbookMenuTitle(context = context, title = R.string.tableOfContents)
        Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(id = R.color.divider))
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // When chapters is null, nothing is drawn below the heading. The page label is empty
            // only when both start and end are the string "0"; start "3" and end "7" give "3 - 7".
            chapters?.forEachIndexed { index, it ->
                ChapterItem(
                    title = it.name,
                    pages = if (it.startPageNumber == "0" && it.endPageNumber == "0") "" else "${it.startPageNumber} - ${it.endPageNumber}",
                    selected = index == selectedIndex,
                    enabled = it.isActive == true,
                    onClick = {
                        if ((it.pages?.size ?: 0) > 0) {
                            // Taps do nothing for chapters whose pages list is null or empty.
                            // Tapping the selected row sends null, and any other row sends its
                            // chapter: with selectedIndex 2, tapping row 2 gives null and tapping
                            // row 4 gives chapter 4.
                            onChapterChange(if (index == selectedIndex) null else it)
                        }
                    }
                )
            }
        }
    }
}
