/*
 * Boolean callback that ignores its own argument and reports a result fixed at construction: true
 * when not downloading, otherwise whether the pojo marks the book as bought.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo

internal class EbookDownloaderOnResult(
    private val isDownloading: Boolean,
    private val pojo: EbookDetailPojo?,
    private val onResult: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onResult(
            if (isDownloading) {
                // A null pojo, or a null or false hasBought, yields false.
                pojo?.hasBought == true
            } else {
                true
            }
        )
    }
}
