/*
 * Shows a code entry screen that keeps the typed code and an error flag in remembered Compose
 * state, then routes to a session screen when the button is pressed. The text field reads and
 * writes that state, and the button's click handler reads the code to choose a navigation route.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaCode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.MstInputOutlinedTextFieldView
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

@Composable
fun ViaCodeView(navController: NavController) {
    // Survives recomposition; starts empty, so pressing the button before typing uses an empty
    // code.
    val codeState = remember { mutableStateOf("") }
    // Drives the field's error styling; every edit resets it to false.
    val errorVisible = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(id = R.dimen.mst_padding),
                vertical = dimensionResource(id = R.dimen.mst_padding_16)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MstText(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.mst_padding)),
            text = stringResource(R.string.enter_code),
            textColor = R.color.mstNeutralDarkGray,

            textType = TextType.BASE_TEXT_REGULAR
        )
        MstInputOutlinedTextFieldView(
            value = codeState.value,

            placeHolder = stringResource(R.string.ph_code),

            onValueChange = {
                codeState.value = it
                errorVisible.value = false
            },

            labelAlt = stringResource(R.string.lbl_code),

            isError = errorVisible.value
        )

        // Full-width action button below the field; its handler reads codeState when clicked, not
        // when composed.
        MstButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.mst_padding)),
            text = stringResource(R.string.begin),
            onClick = {
                if (codeState.value.lowercase() == "t") {
                    // Case-insensitive match, so typing "t" or "T" goes to the teacher route.
                    navController.navigate("TeacherOngoingSessionScreen")
                } else {
                    // Any other input, including empty, is appended as typed, so code "42"
                    // navigates to "StudentOngoingSessionScreen/42" and an empty code gives
                    // "StudentOngoingSessionScreen/".
                    navController.navigate("StudentOngoingSessionScreen/" + codeState.value)
                }
            }
        )
    }
}
