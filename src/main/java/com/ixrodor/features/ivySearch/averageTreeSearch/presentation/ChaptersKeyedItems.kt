package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Looks up the item at the given index and applies the default function to it.
class ChaptersKeyedItems(
    private val items: List<*>
) : (Any) -> Any? {

    private val keyFunction = ChaptersKeyDefault.instance

    /**
     * Returns null for every in-range index; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Any): Any? {
        val itemFromIndex = items[(index as Number).toInt()]
        val keyFromItem = keyFunction(itemFromIndex)
        return keyFromItem
    }
}
