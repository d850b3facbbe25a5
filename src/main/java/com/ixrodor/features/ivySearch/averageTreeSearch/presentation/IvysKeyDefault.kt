package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Returns null for every item.
class IvysKeyDefault : (Any?) -> Any? {
    /**
     * Every call returns null, whatever item is passed in.
     */
    override fun invoke(index: Any?): Any? = null
    companion object {
        val instance = IvysKeyDefault()
    }
}
