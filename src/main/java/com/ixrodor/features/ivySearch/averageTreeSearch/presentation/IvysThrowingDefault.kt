/*
 * Casts the index to Number and discards it, then always throws NullPointerException.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

class IvysThrowingDefault protected constructor() : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        (index as Number).toInt()
        throw NullPointerException()
    }
}
