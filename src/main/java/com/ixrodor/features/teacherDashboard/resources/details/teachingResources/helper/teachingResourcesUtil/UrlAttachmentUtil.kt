/*
 * Renders a labelled outlined text field for entering a URL, with an optional character limit, a
 * clear icon and a character counter. Accepted edits reach the caller through onValueChange, and
 * the caller's value then drives the clear icon, the error state and the counter. An edit longer
 * than maxLength is dropped and sets a local limitExceeded flag instead. That flag shows the
 * helper text and error until a delayed effect resets it, and it hides the counter meanwhile.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.isNotEmpty

import kotlinx.coroutines.delay

/**
 * The iconRes default can read showEmptyState because Kotlin default expressions may use earlier
 * parameters; when iconRes ends up null, endIcon falls back to a second fixed id.
 */
@Composable
fun UrlAttachmentView(
    maxLength: Int?=null,
    value: String,
    placeholder: String?=null,
    label: String?= null,
    helperText : String?= null,
    onValueChange: (String) -> Unit,
    showEmptyState: Boolean = true,
    enabled: Boolean=false,
    showCounter: Boolean? = false,
    iconRes: Int? = if(!showEmptyState)
        2131099872
    else
        null,
    onIconClick : (() -> Unit)? = null,
    modifier: Modifier = Modifier
){
    val mContext = LocalContext.current
    val labelSpacing = dimensionResource(R.dimen.wave_end_x_pos)
    val iconSize = dimensionResource(R.dimen.slide_item_expanded_height)
    // remember keeps the warning flag across recompositions; it starts false, so nothing warns
    // until an edit is rejected.
    val limitExceeded = remember { mutableStateOf(false) }
    // The effect exists only while the flag is true; once it resets, the block leaves composition,
    // so the next rejected edit starts a fresh two-second timer.
    if (limitExceeded.value) {
        // Hide the limit warning again after two seconds
        LaunchedEffect(Unit) {
            delay(2000)
            limitExceeded.value = false
        }
    }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        if (label != null) {
            MstText(
                modifier = Modifier
                    .padding(top = labelSpacing),
                text = label,
                type = TextType.FORM_LABEL
            )
        }
        // The error shows while the flag is set or when value is already too long, such as a
        // 12-character value passed with a limit of 10.
        mstInputOutlinedTextFieldView(
            defaultValue = value,
            hint = placeholder ?: "",
            onValueChange = {
                if(isNotEmpty(maxLength)){
                    // With a limit of 10, an 11-character edit is not forwarded, so value stays at
                    // 10 characters and only the warning appears.
                    if(it.length <= maxLength!!){
                        onValueChange(it)
                    } else{
                        limitExceeded.value = true
                    }
                } else{
                    // Without a limit, every edit is forwarded unchanged.
                    onValueChange(it)
                }
            },
            helperText = if(limitExceeded.value) helperText ?: getFormattedString(mContext, R.string.cant_be_more_than_digit_characters, maxLength) else null,
            showAsColumn = true,
            showEmptyState = showEmptyState,
            showError = maxLength != null && (limitExceeded.value || value.length > maxLength),
            endIcon = iconRes ?: 2131100726,
            startIcon = if(isNotEmpty(value) && enabled) {
                {
                    // The icon appears only for a non-empty value in an enabled field; a tap calls
                    // onIconClick and leaves clearing the text to the caller.
                    MstIcon(
                        modifier = Modifier
                            .size(iconSize)
                            .clickable {
                                onIconClick?.invoke()
                            },
                        painter = painterResource(id = R.drawable.mst_ic_close_generic),
                        colorTint = colorResource(id = R.color.mstColor888888)
                    )
                }
            } else null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri)
        )
        // The counter needs a limit, showCounter set to exactly true, and no active warning.
        if(maxLength != null && !limitExceeded.value && showCounter == true){
            Row (modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically){
                // For value "abc" with a limit of 50, the string "3/50" is passed into the counter
                // text.
                MstText(
                    text = getFormattedString(mContext, R.string.characters_count, "${value.length}/${maxLength}"),
                    type = TextType.FORM_LABEL,
                    color = 2131099901
                )
            }
        }
    }
}
