/*
 * Names the two attendance outcomes of a session, each with a label string.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper.enums

enum class SessionStatusEnum(var label: String) {

    ATTENDED("Attended"),
    MISSED("sMissed");

    companion object
}
