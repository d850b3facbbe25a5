/*
 * Callback that takes a map of keys to flags and does nothing with it.
 */
package com.ixrodor.utils

internal class HomepageMapHandler : (Map<String, Boolean>) -> Unit {
    override fun invoke(p1: Map<String, Boolean>) {
    }
}
