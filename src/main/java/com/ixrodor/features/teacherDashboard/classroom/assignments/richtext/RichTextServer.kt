/*
 * Subclasses NanoHTTPD on a given port; adds one zero constant.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import fi.iki.elonen.NanoHTTPD

class RichTextServer(port: Int) :
    NanoHTTPD(port) {
    companion object {
        const val defaultValue: Int = 0
    }
}
