/*
 * Renders an ebook's price as one row: the pojo's price in large semi-bold text, then a localized
 * credits-per-year label.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R

class EBookInfoPriceContent(
    private val pojo: EbookDetailPojo,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Top alignment lines the label up with the top of the price text instead of centring it
        // vertically.
        Row(verticalAlignment = Alignment.Companion.Top) {
            // The price goes through toString, so no currency sign or rounding is added here.
            MstText(
                text = pojo.price.toString(),
                type = TextType.LARGE_TEXT_SEMI_BOLD
            )
            // The padding05 start padding separates the label from the price, and the string is
            // read through getStringForLocale with the passed context.
            MstText(
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding05)),
                text = getStringForLocale(context, R.string.tutorCreditsPerYear)
            )
        }
    }
}
