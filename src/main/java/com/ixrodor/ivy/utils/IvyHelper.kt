package com.ixrodor.ivy.utils

/**
 * Declares a class whose companion object is empty, so it holds nothing.
 */
class IvyHelper {
    companion object{ }
}
