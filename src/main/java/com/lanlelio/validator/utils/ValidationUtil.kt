/*
 * Static name-field helpers: validateName splits the trimmed name at its first space, applies
 * isAlphanumeric and length limits, and returns an error message or null. Both getLocalizedMessage
 * arguments come from identical when blocks, so both carry the same English text.
 */
package com.lanlelio.validator.utils

import com.lanlelio.validator.Validator

/**
 * Common Validator Util
 */
class ValidationUtil {
    companion object {

        /**
         * util method to check the string against the letters, digits and spaces pattern
         *
         * @param firstName
         * @return true
         * @return false
         */
        fun isAlphanumeric(firstName: String): Boolean {
            // The + needs at least one character, so an empty string returns false; matches must
            // cover the whole string.
            val regex = "[a-zA-Z0-9 ]+".toRegex()
            return regex.matches(firstName)
        }

        /**
         * util method to validate whether first and last name has proper exceptions or not
         *
         * @param fullName
         * @return errorMessage
         */
        fun validateName(fullName: String?): String? {
            // For "Ana Maria Cruz" the first name is "Ana" and the last-name length is 10,
            // counting "Maria Cruz"; with no space the first name is the whole string.
            val firstName = fullName?.trim()?.substringBefore(" ")
            val lastNameLength = fullName?.trim()?.substringAfter(" ")?.length

            return Validator.getLocalizedMessage(
                when {
                    // The isNotEmpty check lets an empty name skip the character rule, since
                    // isAlphanumeric rejects empty strings.
                    !isAlphanumeric(fullName ?: "") && fullName?.isNotEmpty() == true -> {
                        "Only alphanumeric characters are allowed."
                    }
                    // A first part of 129 characters gets this message; 128 passes.
                    firstName!!.length > 128 -> {
                        "First name should not be more than 128 characters"
                    }
                    fullName!!.trim().contains(" ") -> {
                        if (lastNameLength!! > 100) {
                            "Last name should not be more than 100 characters"
                        } else {
                            // This return exits validateName itself, so valid names never reach
                            // getLocalizedMessage.
                            return null
                        }
                    }
                    else -> {
                        return null
                    }
                },
                when {
                    !isAlphanumeric(fullName ?: "") && fullName?.isNotEmpty() == true -> {
                        "Only alphanumeric characters are allowed."
                    }
                    firstName!!.length > 128 -> {
                        "First name should not be more than 128 characters"
                    }
                    fullName!!.trim().contains(" ") -> {
                        if (lastNameLength!! > 100) {
                            "Last name should not be more than 100 characters"
                        } else {
                            return null
                        }
                    }
                    else -> {
                        return null
                    }
                }
            )

        }
    }
}
