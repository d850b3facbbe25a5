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

            /**
             * Shows the error in the screen's error dialog: screens pass showError's first argument as the dialog's text.
             */
            fun showErrorDialog(message: String? = null) = showError(message)

            fun showErrorDialog(title: String?, message: String?) = showError(title, message)
        }

        interface Success {
            fun showSuccess(title: String?, message: String? = null) {}
        }
    }

    interface ProgressDialog {
        interface Toggle {
            /**
             * Shows or hides the screen's progress dialog.
             */
            fun onToggle(show: Boolean) {}
        }

        interface MultiToggle
    }

    interface NetworkError {
        /**
         * Called when the user asks to try again after a network error.
         */
        fun onRetry() {}

        fun showNetworkError() {}
    }
}
