/*
 * A predicate over sheet values that returns false only for HalfExpanded.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.compose.material.ModalBottomSheetValue

internal class SkipHalfExpandedSheetValue : Function1<ModalBottomSheetValue, Boolean> {
  override fun invoke(it: ModalBottomSheetValue) = it != ModalBottomSheetValue.HalfExpanded
}
