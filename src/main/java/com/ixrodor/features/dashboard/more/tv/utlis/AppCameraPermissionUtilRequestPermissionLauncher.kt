/*
 * Receives a boolean activity result; only exactly true takes the first branch, and false or null
 * take the other.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.activity.result.ActivityResultCallback

class AppCameraPermissionUtilRequestPermissionLauncher :
    ActivityResultCallback<@JvmSuppressWildcards Boolean> {
    override fun onActivityResult(result: Boolean?) {
        if (result == true) {

        } else {
        }
    }
}
