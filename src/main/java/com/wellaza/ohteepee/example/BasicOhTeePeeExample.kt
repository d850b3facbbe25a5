/*
 * Demonstrates a code-entry input driven by Compose state. The entered text lives in remembered
 * state, starting at "12", and is passed down as value; the input reports each edit through
 * onValueChange, which writes it back so the field recomposes. One base cell configuration and
 * three copies are passed to the input along with a cell modifier and a "-" string. Error
 * decoration turns on only while the text is exactly "1111".
 */
package com.wellaza.ohteepee.example

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.wellaza.ohteepee.OhTeePeeInput
import com.wellaza.ohteepee.configuration.OhTeePeeCellConfiguration
import com.wellaza.ohteepee.configuration.OhTeePeeConfigurations

@Composable
fun BasicOhTeePeeExample() {
    // remember keeps the same state object across recompositions, so edits survive redraws and
    // "12" is used only on first composition.
    val value = remember {
        mutableStateOf("12")
    }

    // Default cell configuration
    val cellInputConfiguration =
        OhTeePeeCellConfiguration.withDefaults(
            RoundedCornerShape(16.dp),
            Color.c,
            1.dp,
            TextStyle(color = Color.Black)
        )

    // The second callback argument is ignored; only the new text is stored.
    OhTeePeeInput(
        value = value.value,
        onValueChange = { newValue, _ -> value.value = newValue },
        configurations = OhTeePeeConfigurations.withDefaults(
            cellInputConfiguration,
            cellInputConfiguration,
            cellInputConfiguration.copy(
                borderColor = Color.Black,
                borderStrokeWidth = 2.dp
            ),
            cellInputConfiguration.copy(
                borderColor = Color.Red,
                borderStrokeWidth = 2.dp
            ),
            Modifier
                .padding(horizontal = 4.dp)
                .size(size = 48.dp),
            "-"
        ),
        showErrorDecoration = value.value == "1111"
    )
}

@Preview
@Composable
fun BasicOhTeePeePreview() {
    // Wrapping in MaterialTheme gives the preview theme values that the example does not set
    // itself.
    MaterialTheme {
        BasicOhTeePeeExample()
    }
}
