package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Looks up the item at the given index and applies the default function to it.
class SubjectsKeyedItems(
    private val items: List<*>
) : (Any) -> Any? {

    private val keyFunction = SubjectsKeyDefault.instance

    /**
     * Null for every in-range index. A non-Number index throws ClassCastException.
     */
    override fun invoke(index: Any): Any? {
        val itemFromIndex = items[(index as Number).toInt()]
        val keyFromItem = keyFunction(itemFromIndex)
        return keyFromItem
    }
}
