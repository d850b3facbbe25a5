/*
 * Shows a centred end-of-chapter screen: a completion message, then a filled button and an
 * outlined button whose clicks go straight to the two callbacks the caller passes in. Each label
 * is looked up through the locale-aware string helper on the given context. White dividers sized
 * by dimension resources separate the three items.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.ixrodor.components.compose.MstLargeButton
import com.ixrodor.components.compose.MstLargeOutlinedButton
import com.ixrodor.components.compose.MstText
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

@Composable
fun EbookChapterComplete(context: Context?, onNextButtonClick: () -> Unit, onPreviousButtonClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        MstText(text = context.getStringForLocale(R.string.youHaveCompletedTheChapter), color = R.color.grayLightest)
        HorizontalDivider(modifier = Modifier.height(dimensionResource(id = R.dimen.padding2)), color = colorResource(R.color.white))
        // Both buttons get the same horizontal inset so that they line up with each other.
        Box(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding105)), contentAlignment = Alignment.Center) {
            MstLargeButton(text = context.getStringForLocale(R.string.goToNextChapter), onClick = onNextButtonClick)
        }
        HorizontalDivider(modifier = Modifier.height(dimensionResource(id = R.dimen.padding105)), color = colorResource(R.color.white))
        Box(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding105)), contentAlignment = Alignment.Center) {
            MstLargeOutlinedButton(text = context.getStringForLocale(R.string.goBackToPreviousPage), onClick = onPreviousButtonClick)
        }
    }
}
