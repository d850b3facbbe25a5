/*
 * Sends the user from the subfolder screen to one of two upload screens, chosen by uploadMode,
 * after writing the matching arguments into the bundle. The folder branch passes only the type,
 * folder id, display name and order id. The other branch also passes the parent folder id and the
 * file's name, size and URL. UPLOAD_TYPE is stored as a String here, while
 * CopyResourcesNavigationAction stores the same key as an Int.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.nepal.R

internal class UploadNavigationAction(
    private val uploadMode: Int,
    private val bundle: Bundle,
    private val uploadType: String,
    private val folderId: Int,
    private val displayName: String,
    private val orderId: Int,
    private val navController: NavController,
    private val parentFolderId: Int,
    private val fileName: String,
    private val fileSize: String,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        // action is a val assigned once in each branch, so both branches must set it before
        // navigate is reached.
        val action: Int
        // Mode 0 opens the folder upload screen, any other mode the resource upload screen
        if (uploadMode == 0) {
            bundle.putString("UPLOAD_TYPE", uploadType)
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putString("DISPLAY_NAME", displayName)
            bundle.putInt("ORDER_ID", orderId)
            action = R.id.action_subfolderResourcesFragment_to_uploadResourceFolderFragment
        } else {
            bundle.putString("DISPLAY_NAME", displayName)
            bundle.putInt("FOLDER_ID", folderId)
            bundle.putInt("ORDER_ID", orderId)
            // Example: uploadMode 1 with a fileName and url writes all eight keys, while
            // uploadMode 0 ignores those file fields even when they are given.
            bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
            bundle.putString("UPLOAD_TYPE", uploadType)
            bundle.putString("FILE_NAME", fileName)
            bundle.putString("FILE_SIZE", fileSize)
            bundle.putString("URL", url)
            action = R.id.action_subfolderResourcesFragment_to_uploadResourcesFragment
        }
        // Both destinations get the same bundle and null NavOptions.
        navController.navigate(
            action,
            bundle,
            null
        )
    }
}
