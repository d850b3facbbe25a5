package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

/**
 * A resource row of a subfolder: a link or an uploaded file. orderId is the row's place in the
 * folder, as the server sends it.
 */
sealed class MyResourcesModel {
    abstract val orderId: String
    abstract val thumbnail: String?
    abstract val fileUrl: String?

    data class Link(
        override val orderId: String,
        override val thumbnail: String? = null,
        override val fileUrl: String? = null
    ) : MyResourcesModel()

    data class File(
        override val orderId: String,
        override val thumbnail: String? = null,
        override val fileUrl: String? = null
    ) : MyResourcesModel()
}
