/*
 * Declares a class whose companion object is empty, so it holds nothing.
 */
package com.ixrodor.ivy.utils

class DownloadUtil() {
    companion object {
    }
}
