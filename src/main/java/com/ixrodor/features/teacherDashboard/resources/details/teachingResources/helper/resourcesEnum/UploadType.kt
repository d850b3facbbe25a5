/*
 * Enumerates three upload kinds and maps integer codes to display labels.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.resourcesEnum

enum class UploadType {
    FOLDER,
    FILE,
    LINK;

    companion object {
        /**
         * Only 0 and 1 map to Folder and File; null or any other code, such as 7, yields Link.
         */
        fun toLabel(integer: Int?): String {
            return when (integer) {
                0 -> "Folder"
                1 -> "File"
                else -> "Link"
            }
        }
    }
}
