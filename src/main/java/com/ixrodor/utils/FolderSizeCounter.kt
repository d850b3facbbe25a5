/*
 * Adds each received number, truncated toward zero to a Long, into the shared LongRef total; for
 * example, 2.9 adds 2.
 */
package com.ixrodor.utils

import kotlin.jvm.internal.Ref

class FolderSizeCounter(private val total: Ref.LongRef) :
    (Number) -> Unit {
    override fun invoke(p1: Number) {
        total.element += p1.toDouble().toLong()
    }

}
