package com.ixrodor.features.teacherDashboard.classroom.assignments

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The description editor of the give-assignment form: starts from editInitialJson ("" when null)
 * and reports every edit through onContentChange.
 */
@Composable
fun App(editInitialJson: String?, onContentChange: (String) -> Unit) {
    var content by remember { mutableStateOf(editInitialJson ?: "") }
    BasicTextField(value = content, onValueChange = {
        content = it
        onContentChange(it)
    })
}
