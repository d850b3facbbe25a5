package com.ixrodor.ivy.utils

import androidx.activity.result.ActivityResultCallback

/**
 * Fits a single-permission request launcher, which reports one Boolean grant result.
 */
class PermissionResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        // The permission result is not acted on
    }
}
