/*
 * Reads the item at an index and returns its content type, which is always null.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

internal class IvyItemsContentType(private val items: List<Triple<Int, String, String>>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = IvyItemContentTypeFn(items[index])

}
