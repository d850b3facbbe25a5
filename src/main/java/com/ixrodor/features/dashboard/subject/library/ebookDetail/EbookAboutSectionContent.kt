/*
 * Keeps a context, a label and the about text so that invoking it in composition renders
 * EbookAbout with those three values, passed unchanged.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import androidx.compose.runtime.Composable

class EbookAboutSectionContent(
                    private val context: Context,
                    private val label: String,
                    private val text: CharSequence
                ) {
                    @Composable
                    operator fun invoke() {
                        EbookAbout(
                            context,
                            label,
                            text
                        )
                    }
                }
