package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.ixrodor.nepal.R

class MstRichTextEditorPreview {

  /**
   * Renders a single selected control with the bold icon. Tints are zero and callbacks do nothing,
   * so only the layout is previewed.
   */
  @Preview(device = Devices.DEFAULT)
  @Composable
  operator fun invoke() {
    ControlWrapper(
      checked = true,
      iconRes = R.drawable.bold,
      label = "",
      onChangeClick = {},
      onClick = {}
    )
  }
}
