/*
 * Binds one item's value to a selection callback and passes the value on each invoke.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

internal class EBookCardViewItemClick(
    private val value: String,
    private val onSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
