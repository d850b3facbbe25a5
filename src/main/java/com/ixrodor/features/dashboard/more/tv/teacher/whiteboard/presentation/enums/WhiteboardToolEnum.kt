/*
 * Names the eight whiteboard tool and action choices as enum constants.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation.enums

enum class WhiteboardToolEnum {
    DRAW, ERASER, COLOR, UNDO, REDO, CLEAR, SAVE, LOAD

}
