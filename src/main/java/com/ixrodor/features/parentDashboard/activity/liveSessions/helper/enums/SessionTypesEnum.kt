/*
 * Separates in-class from external sessions, each with a display label.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper.enums

enum class SessionTypesEnum(var label: String) {

    INCLASS("In-Class Sessions"),
    EXTERNAL("External Session");

    companion object
}
