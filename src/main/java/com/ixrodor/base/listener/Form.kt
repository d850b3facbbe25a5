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
    }

    interface ValidationX {
        fun validate() {}
    }

    /**
     * A presenter that runs once the form is valid.
     */
    interface ValidationSuccess

}
