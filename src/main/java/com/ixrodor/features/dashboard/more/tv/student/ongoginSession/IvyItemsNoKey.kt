/*
 * Ignores its index and throws NullPointerException whenever it is invoked.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

internal class IvyItemsNoKey : (Int) -> Any? {
    override fun invoke(p1: Int): Any? =
        throw NullPointerException()

}
