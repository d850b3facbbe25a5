/*
 * Makes a popUpTo inclusive, so the named destination is popped too.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveAction : (PopUpToBuilder) -> Unit {
    override fun invoke(value: PopUpToBuilder) {
        value.inclusive = true
    }
}
