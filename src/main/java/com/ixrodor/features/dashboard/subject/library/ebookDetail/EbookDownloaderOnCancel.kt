package com.ixrodor.features.dashboard.subject.library.ebookDetail

/**
 * Boolean callback that ignores its argument and always passes false to onVisibleChange.
 */
internal class EbookDownloaderOnCancel(private val onVisibleChange: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onVisibleChange(false)
    }
}
