/*
 * Declares a class with only an empty companion object.
 */
package com.ixrodor.utils

class DisplayUtil {
    companion object
}
