/*
 * Renders a design-time preview of the search text field inside a full-size white column. The
 * typed text is held in remembered state, so edits made in the preview feed back into the field.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixrodor.nepal.R

@Preview(showBackground = true)
@Composable
fun MstSearchTextFieldPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.white)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kept in remember so the text survives recomposition. It starts empty, and each
        // onValueChange writes the new string back, which recomposes the field with that string.
        val value = remember { mutableStateOf<String>("") }
        MstSearchTextFieldView(
            modifier = Modifier.background(colorResource(R.color.gray200)),
            value = value.value,
            placeHolder = stringResource(R.string.search),
            onValueChange = {
                value.value = it
            }
        )
    }

}
