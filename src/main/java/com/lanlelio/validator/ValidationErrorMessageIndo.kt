/*
 * Declares another empty class, again with only a member-less companion object.
 */
package com.lanlelio.validator

class ValidationErrorMessageIndo {

    companion object
}
