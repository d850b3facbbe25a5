/*
 * Holds a button's appearance as mutable fields; the color fields store resource IDs rather than
 * color values.
 */
package com.ixrodor.mstcompose.components

import androidx.annotation.Keep
import com.ixrodor.nepal.R

@Keep
data class MstButtonStyle(
  var backgroundColor: Int = R.color.primary,
  var backgroundColorPressed: Int = R.color.primary,
  var backgroundColorDisabled: Int = R.color.dimmedDivider,
  var textColor: Int = R.color.white,
  var textColorDisabled: Int = R.color.silver500,
  var borderRadius: Int = 24,
  var dimension: Pair<Int, Int> = Pair(115, 40),
  var textSize: Int = 14,
  var strokeWidth: Int = 0,
  var strokeColor: Int = R.color.primary
)
