/*
 * Groups callback interfaces: one reports validation success or failure, and the other two declare
 * no methods.
 */
package com.lanlelio.validator.contract

import androidx.annotation.Keep

@Keep
interface Listener {

    interface OnValidationListener {
        fun onValidationSucceeded()
        fun onValidationFailed()
    }

    interface OnItemSelectListener

    interface Validator
}
