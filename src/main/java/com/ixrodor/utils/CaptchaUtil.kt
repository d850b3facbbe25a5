/*
 * Empty holder class whose companion object declares no members.
 */
package com.ixrodor.utils

class CaptchaUtil {
    companion object
}
