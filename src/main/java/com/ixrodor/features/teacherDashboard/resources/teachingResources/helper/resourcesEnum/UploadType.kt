/*
 * Lists three upload kinds with string labels, and maps a numeric code to one label.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum

enum class UploadType(val label: String) {
    FOLDER("Folder"),
    FILE("File"),
    LINK("Link");

    companion object{
        /**
         * 0 gives "Folder" and 1 gives "File"; every other code, including null and negatives,
         * gives "Link".
         */
        fun toLabel(integer: Int?) = when (integer) {
            0 -> FOLDER.label
            1 -> FILE.label
            else -> LINK.label
        }
    }
}
