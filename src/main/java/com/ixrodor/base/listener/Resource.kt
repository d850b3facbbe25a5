package com.ixrodor.base.listener

interface Resource {
    /**
     * A view whose texts come from string resources.
     */
    interface StringResource {
        fun getStringResource(id: Int): String
    }
}
