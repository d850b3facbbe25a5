/*
 * Maps the read-more expanded flag to a max-line count and a matching localized label, reporting
 * both through callbacks instead of returning them.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

fun toggleReadMore(
            expanded: Boolean,
            onMaxLines: (Int) -> Unit,
            onLabelChange: (String) -> Unit,
            context: Context
        ) {
            // Expanded shows practically all lines, collapsed shows four.
            if (expanded) {
                // The limit is 100 lines, so longer text is still cut off when expanded.
                onMaxLines(100)
                // The label names the next action: readLess while expanded, readMore while
                // collapsed.
                onLabelChange(getStringForLocale(context, R.string.readLess))
            } else {
                onMaxLines(4)
                onLabelChange(getStringForLocale(context, R.string.readMore))
            }
        }
