/*
 * Sets the shared boolean reference to true and then runs the wrapped action, so other holders of
 * the reference see the change.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import kotlin.jvm.internal.Ref

class EbookViewerFlagAction(
    private val flag: Ref.BooleanRef,
    private val action: () -> Unit,
) {
    suspend fun execute() {
        flag.element = true
        action()
    }
}
