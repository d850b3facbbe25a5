package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import androidx.compose.runtime.Composable
import com.ixrodor.components.compose.MstText
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R

/**
 * The label beside the tutor_credit icon under an upgradable e-book's buttons.
 */
@Composable
fun TutorCreditContent(ebook: EbookDetailPojo?, context: Context) {
    MstText(text = getStringForLocale(context, R.string.tutorCredits))
}
