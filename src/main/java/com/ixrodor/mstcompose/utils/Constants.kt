/*
 * Declares an empty class whose companion object declares no members.
 */
package com.ixrodor.mstcompose.utils

class Constants {
    companion object
}
