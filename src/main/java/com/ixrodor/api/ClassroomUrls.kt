/*
 * An empty class with an empty companion object, and neither declares members.
 */
package com.ixrodor.api

class ClassroomUrls {
    companion object
}
