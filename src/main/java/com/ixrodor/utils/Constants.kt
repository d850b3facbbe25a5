/*
 * Namespace of nested classes, each with an empty companion object, and no constants are declared
 * at any level.
 */
package com.ixrodor.utils

class Constants {
    class TIME {
        companion object
    }

    class Intent {
        companion object
    }

    class Date {
        companion object
    }

    class ApiResultType {
        companion object
    }

    class ClassType {
        companion object
    }

    class Notification {
        companion object
    }

    class IndoLanguage {
        companion object
    }

    companion object
}
