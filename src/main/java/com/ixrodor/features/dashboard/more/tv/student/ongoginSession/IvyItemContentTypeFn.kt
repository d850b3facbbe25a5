package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

// Content type of every Ivy item; always null.
internal object IvyItemContentTypeFn : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
