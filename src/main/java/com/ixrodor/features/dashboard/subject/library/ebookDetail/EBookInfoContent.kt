/*
 * Holds every argument that EBookInfo needs, so the ebook info screen can be handed around as one
 * value. When it is invoked inside composition, it passes those arguments to EBookInfo unchanged.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import androidx.compose.runtime.Composable
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo

class EBookInfoContent(
    private val context: Context,
    private val title: String,
    private val pojo: EbookDetailPojo?,
    private val subtitle: String,
    private val author: String,
    private val publisher: String,
    private val language: String,
    private val isFavorite: Boolean,
    private val isDownloaded: Boolean,
    private val onAction: (Any?) -> Unit,
    private val onClick: () -> Unit,
    private val onSelect: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order here must match EBookInfo's parameter
        // list; a null pojo is forwarded as is.
        EBookInfo(
            context,
            title,
            pojo,
            subtitle,
            author,
            publisher,
            language,
            isFavorite,
            isDownloaded,
            onAction,
            onClick,
            onSelect
        )
    }
}
