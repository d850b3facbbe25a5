/*
 * Zero-arity lambda object that, given true, dismisses the message dialog with a null argument;
 * either Boolean returns Unit, and a non-Boolean throws ClassCastException.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import com.ixrodor.utils.UserInterfaceUtil
import kotlin.jvm.internal.Lambda

class AppCameraPermissionUtilShowDialog protected constructor() : Lambda<Any>(0),
    Function1<@JvmSuppressWildcards Any, @JvmSuppressWildcards Any> {
    override fun invoke(value: Any): Any = if (value as Boolean) {
        UserInterfaceUtil.dismissMessageDialog(null)
        Unit
    } else Unit
}
