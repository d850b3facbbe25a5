package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Looks up the item at the given index and applies the default function to it.
class IvysKeyedItems(
    private val items: List<*>
) : (Any) -> Any? {

    private val keyFunction = IvysKeyDefault.instance

    /**
     * Returns null for any valid index; a bad index throws instead.
     */
    override fun invoke(index: Any): Any? {
        val itemFromIndex = items[(index as Number).toInt()]
        val keyFromItem = keyFunction(itemFromIndex)
        return keyFromItem
    }
}
