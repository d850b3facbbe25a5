package com.ixrodor.base.listener

import com.ixrodor.utils.signal.Signal

interface Form {
    /**
     * A view whose form fields are validated before the presenter acts on them.
     */
    interface Validation {
        fun validate() {}

        /**
         * Emits the validated form values; each screen's view returns its own signal type.
         */
        fun getValidationSignal(): Signal<*> = Signal<Any?>()

        /**
         * Sets up the fields' checks and returns the signal the validated values come on.
         */
        fun setUiValidations(): Signal<*> = getValidationSignal()
    }

    interface ValidationX {
        fun validate() {}
    }

    /**
     * A presenter that runs once the form is valid.
     */
    interface ValidationSuccess

}
