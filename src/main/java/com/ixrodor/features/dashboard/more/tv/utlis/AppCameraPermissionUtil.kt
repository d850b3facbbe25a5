/*
 * Declares an empty class with no members beyond the defaults.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

class AppCameraPermissionUtil
