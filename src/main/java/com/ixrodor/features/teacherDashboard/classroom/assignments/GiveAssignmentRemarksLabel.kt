/*
 * Shows the localized remarks prompt as a form label in light gray. The color is passed as a
 * resource id rather than a Color value.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

@Composable
fun GiveAssignmentRemarksLabel() {
    MstText(
        text = stringResource(R.string.enterYourRemarksHere),
        color = R.color.grayLight,
        type = TextType.FORM_LABEL
    )
}
