package com.ixrodor.chatroom.utils

import androidx.compose.ui.Modifier

/*
List of common utility functions related to UI & common ui modifiers
 */
inline fun Modifier.applyIf(
    condition: Boolean,
    modifier:
    Modifier.() -> Modifier
): Modifier =
    if (condition) then(Modifier.modifier())
    else this
