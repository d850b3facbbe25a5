/*
 * Casts its argument to a nullable String and forwards it; a value of any other type throws
 * ClassCastException.
 */
package com.ixrodor.utils

class StringForwardCallback(private val callback: (String?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback.invoke(p1 as String?)
    }

}
