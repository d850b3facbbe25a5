package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Returns null for every item.
class ChaptersKeyDefault : (Any?) -> Any? {
    /**
     * Shared stateless key function whose result is null for any input.
     */
    override fun invoke(index: Any?): Any? = null
    companion object {
        val instance = ChaptersKeyDefault()
    }
}
