/*
 * Holds one CreatedAnnotations value as scq; @Keep preserves it through code shrinking.
 */
package com.ixrodor.ivy

import androidx.annotation.Keep
import com.ixrodor.ivy.helper.CreatedAnnotations

@Keep
data class CustomPayloadData(
    val scq: CreatedAnnotations
)
