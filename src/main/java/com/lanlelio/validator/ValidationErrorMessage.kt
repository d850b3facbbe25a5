/*
 * Declares an empty class that has only an empty companion object.
 */
package com.lanlelio.validator

class ValidationErrorMessage {

    companion object
}
