/*
 * Callback taking a nullable Void that ignores its argument and closes dialogs through
 * UserInterfaceUtil.dismissAllDialogs.
 */
package com.ixrodor.utils

import androidx.appcompat.app.AppCompatDialog
import kotlin.jvm.internal.Lambda

internal class FirebaseTokenUtilRemoveDeviceToken1 : Lambda<Unit>(0), (Void?) -> Unit {

    override fun invoke(aVoid: Void?) {
        val progressDialog: AppCompatDialog? = UserInterfaceUtil.progressDialog
        UserInterfaceUtil.dismissAllDialogs()
    }
}
