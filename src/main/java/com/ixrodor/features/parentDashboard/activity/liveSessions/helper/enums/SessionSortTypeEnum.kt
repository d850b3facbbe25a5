/*
 * Lists the ways sessions can be sorted, each with a display label.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper.enums

enum class SessionSortTypeEnum(var label: String) {

    SESSIONNAME("Session Name"),
    SESSIONDATE("Session Date"),
    SESSIONTIME("Session Time");

    companion object

}
