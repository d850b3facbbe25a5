package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

// Returns null for every item.
class TopicsKeyDefault : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets a null key.
     */
    override fun invoke(index: Any?): Any? = null
    companion object {
        val instance = TopicsKeyDefault()
    }
}
