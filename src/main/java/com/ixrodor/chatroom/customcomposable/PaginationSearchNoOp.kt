/*
 * A single shared string callback whose invoke ignores the query and does nothing.
 */
package com.ixrodor.chatroom.customcomposable

internal object PaginationSearchNoOp : (String) -> Unit {
    override fun invoke(query: String) {
    }
}
