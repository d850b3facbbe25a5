package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.text.TextLayoutResult

/**
 * Passes result.lineCount to onLineCount each time a text layout result arrives.
 */
class EbookAboutLineCount(private val onLineCount: (Int) -> Unit) :
                    Function1<TextLayoutResult, Unit> {
                    override fun invoke(result: TextLayoutResult) {
                        onLineCount(result.lineCount)
                    }
                }
