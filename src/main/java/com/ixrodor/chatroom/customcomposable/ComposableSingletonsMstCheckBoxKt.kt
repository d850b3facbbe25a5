/*
 * Holds four composable label lambdas, each an MstText indented at the start by the padding2
 * dimension, that name a circular or square checkbox in its checked or unchecked state.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

object ComposableSingletonsMstCheckBoxKt {
    /**
     * dimensionResource is read inside the lambda, so the padding resolves against the current
     * resources each time the label composes.
     */
    val circularCheckedLambda: @Composable () -> Unit = {
        MstText(Modifier.padding(start = dimensionResource(R.dimen.padding2)), "Circular Checkbox with Checked State")
    }

    val circularUncheckedLambda: @Composable () -> Unit = {
        MstText(Modifier.padding(start = dimensionResource(R.dimen.padding2)), "Circular Checkbox with Un Checked State")
    }

    val squareCheckedLambda: @Composable () -> Unit = {
        MstText(Modifier.padding(start = dimensionResource(R.dimen.padding2)), "SQUARE Checkbox with Checked State")
    }

    /**
     * Renders exactly the same text as squareCheckedLambda.
     */
    val squareCheckedAltLambda: @Composable () -> Unit = {
        MstText(Modifier.padding(start = dimensionResource(R.dimen.padding2)), "SQUARE Checkbox with Checked State")
    }
}
