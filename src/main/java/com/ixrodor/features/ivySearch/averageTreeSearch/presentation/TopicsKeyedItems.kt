package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Looks up the item at the given index and applies the default function to it.
class TopicsKeyedItems(
    private val items: List<*>
) : (Any) -> Any? {

    private val keyFunction = TopicsKeyDefault.instance

    /**
     * A valid index always yields null. A non-Number index throws ClassCastException.
     */
    override fun invoke(index: Any): Any? {
        val itemFromIndex = items[(index as Number).toInt()]
        val keyFromItem = keyFunction(itemFromIndex)
        return keyFromItem
    }
}
