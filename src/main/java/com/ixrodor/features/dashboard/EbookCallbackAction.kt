/*
 * A function object that takes any Pair and does nothing with it.
 */
package com.ixrodor.features.dashboard

object EbookCallbackAction : (Pair<*, *>) -> Unit {
    override fun invoke(p1: Pair<*, *>) {
        // Intentionally does nothing
    }

}
