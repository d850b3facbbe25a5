package com.ixrodor.base.listener

/**
 * Checks of a file picked as an attachment, against the upload limits of the screen.
 */
interface AttachmentCheck {
    interface View {
        fun getFileUrl(): String
        fun getMimeType(): String
        fun isValidExtension(extension: String): Boolean
        fun isSizeAllowed(size: Long): Boolean
    }

    interface Presenter {
        fun getFileUrl(): String
        fun getMimeType(): String
        fun isValidExtension(extension: String): Boolean
        fun isSizeAllowed(size: Long): Boolean
    }
}
