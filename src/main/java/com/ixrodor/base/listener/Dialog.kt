package com.ixrodor.base.listener

/**
 * Dialog contracts of a screen's view. Members have empty bodies where not every screen shows
 * that dialog.
 */
interface Dialog {

    interface Info

    interface Status {

        interface Error {
            fun showError(title: String?, message: String? = null) {}
        }

        interface Success {
            fun showSuccess(title: String?, message: String? = null) {}
        }
    }

    interface ProgressDialog {
        interface Toggle

        interface MultiToggle
    }

    interface NetworkError {
        /**
         * Called when the user asks to try again after a network error.
         */
        fun onRetry() {}
    }
}
