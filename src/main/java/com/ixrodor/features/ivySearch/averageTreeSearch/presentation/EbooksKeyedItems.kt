package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Looks up the item at the given index and applies the default function to it.
class EbooksKeyedItems(
    private val items: List<*>
) : (Any) -> Any? {

    private val keyFunction = EbooksKeyDefault.instance

    /**
     * Null for every in-range index; out-of-range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Any): Any? {
        val itemFromIndex = items[(index as Number).toInt()]
        val keyFromItem = keyFunction(itemFromIndex)
        return keyFromItem
    }
}
