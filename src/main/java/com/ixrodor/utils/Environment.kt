/*
 * Fixed set of four environment names declared as enum constants.
 */
package com.ixrodor.utils

enum class Environment {
    nepal,
    indonesia,
    global,
    alston
}
