/*
 * Holds a subject entry's display values and click handler, and when invoked in composition,
 * forwards them all unchanged to SubjectLazyItemView.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable

internal class SubjectLazyItemViewContent(
    private val photoUrl: String?,
    private val name: String?,
    private val subtitle: String?,
    private val footnote: String?,
    private val masteryCount: Long?,
    private val publishedLabel: String?,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Null values pass through as null, and any defaulting is left to SubjectLazyItemView.
        SubjectLazyItemView(
            photoUrl = photoUrl,
            name = name,
            subtitle = subtitle,
            footnote = footnote,
            masteryCount = masteryCount,
            publishedLabel = publishedLabel,
            onClick = onClick
        )
    }
}
