package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Returns null for every item.
class SubjectsKeyDefault : (Any?) -> Any? {
    /**
     * Ignores the item it is given and always returns null.
     */
    override fun invoke(index: Any?): Any? = null
    companion object {
        val instance = SubjectsKeyDefault()
    }
}
