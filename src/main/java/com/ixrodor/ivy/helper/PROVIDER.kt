/*
 * Lists the two provider choices, NEPAL and MUX, in declaration order.
 */
package com.ixrodor.ivy.helper

enum class PROVIDER {
    NEPAL,
    MUX
}
