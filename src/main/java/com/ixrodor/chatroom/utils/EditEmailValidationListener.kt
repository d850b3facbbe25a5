/*
 * Validation listener whose success callback constructs an OnValidatedMap and whose failure
 * callback does nothing.
 */
package com.ixrodor.chatroom.utils

import com.lanlelio.validator.contract.Listener

class EditEmailValidationListener() : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        OnValidatedMap()
    }

    override fun onValidationFailed() {
    }
}
