/*
 * Stores the arguments of one ChaptersLazyItemView call so the same call can be made again, with
 * image, title, counts and labels first and context and onClick last.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.content.Context
import androidx.compose.runtime.Composable

// Re-runs ChaptersLazyItemView with the captured arguments when its scope is recomposed
internal class ChaptersLazyItemViewRecompose(
    private val imageUrl: String?,
    private val title: String?,
    private val topicCount: Int?,
    private val videoCount: Int?,
    private val freemiumVideoCount: Int?,
    private val publishedLabel: String?,
    private val masteryLabel: String?,
    private val context: Context,
    private val onClick: (() -> Unit)?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match ChaptersLazyItemView's
        // parameters; swapping two of the same type, such as topicCount and videoCount, would
        // still compile.
        ChaptersLazyItemView(
            imageUrl, title, topicCount, videoCount, freemiumVideoCount, publishedLabel, masteryLabel,
            context, onClick
        )
    }
}
