/*
 * Three fixed subject kinds; declaration order sets each constant's ordinal.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.enum_

enum class SubjectEnum{
    TESTPAPER, EBOOK, IVY;

    companion object
}
