/*
 * Nested listener interfaces for dialogs; only Status.Error and NetworkError declare methods, the
 * rest are empty markers.
 */
package com.ixrodor.chatroom.base.listener

interface Dialog {

    interface Info

    interface Status {

        interface Error {
            fun showError(title: String, message: String)
        }

        interface Success
    }

    interface ProgressDialog {
        interface Toggle

        interface MultiToggle
    }

    interface NetworkError {
        fun onNetworkError()
    }
}
