/*
 * Turns the current expanded flag into a click callback that requests the opposite state; for
 * example, expanded false asks for true.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

class EbookAboutExpandToggle(
                            private val onExpandedChange: (Boolean) -> Unit,
                            private val expanded: Boolean
                        ) : Function0<Unit> {
                            override fun invoke() {
                                onExpandedChange(!expanded)
                            }
                        }
