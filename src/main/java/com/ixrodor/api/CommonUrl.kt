/*
 * Same shape as ClassroomUrls: an empty class with an empty companion object.
 */
package com.ixrodor.api

class CommonUrl {
    companion object
}
