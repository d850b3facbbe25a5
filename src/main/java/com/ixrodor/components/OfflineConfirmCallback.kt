package com.ixrodor.components

/** Answer of the offline-grading notice: once the user confirms, the teacher remarks open. */
class OfflineConfirmCallback(private val fragment: MstPdfViewerFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) fragment.openTeacherRemarks()
    }
}
