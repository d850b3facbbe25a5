package com.ixrodor.base.listener

interface Form {
    /**
     * A view whose form fields are validated before the presenter acts on them.
     */
    interface Validation {
        fun validate() {}
    }

    interface ValidationX {
        fun validate() {}
    }

    /**
     * A presenter that runs once the form is valid.
     */
    interface ValidationSuccess

}
