/*
 * Lists the two shapes a checkbox may be drawn with.
 */
package com.ixrodor.chatroom.customcomposable

enum class MstCheckBoxShape {
    CIRCLE, SQUARE
}
