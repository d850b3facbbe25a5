/*
 * Builds a one-entry parameter map that holds the given class code under "CLASS".
 */
package com.ixrodor.features.register

class ClassCodeParams(code: String) : HashMap<String, Any?>() {
    init {
        this["CLASS"] = code
    }
}
