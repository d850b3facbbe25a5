/*
 * Builds a preview lambda that stacks a search field and a length-limited text field on a grey,
 * full-size background. Both fields read and write one remembered string, so typing in either one
 * updates the other.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R

internal fun MstSearchTextFieldPreviewContent(
    changed: Int,
): @Composable () -> Unit = {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.app_bg_grey), RectangleShape)) {
        // Remembered inside the lambda, so the text survives recomposition but starts over when
        // the lambda leaves composition; the initial value equals the second field's placeholder.
        var text1 by remember { mutableStateOf("Enter folder name") }

        MstSearchTextFieldView(
            modifier = Modifier.background(colorResource(id = R.color.white), RectangleShape),
            value = text1,
            placeholder = stringResource(id = R.string.search),
            onValueChange = { text1 = it },
            autoFocus = false
        )

        // A Spacer has no content, so its size comes only from the padding: 16dp on every side
        // gives a 32dp gap.
        Spacer(modifier = Modifier.padding(16.dp))

        // Shares text1 with the search field above, so a value typed here also shows there.
        limitCharTextFieldView(
            modifier = Modifier.padding(horizontal = 20.dp),
            maxLength = 20,
            value = text1,
            placeholder = "Enter folder name",
            onValueChange = { text1 = it }
        )
    }
}
