/*
 * Returns false only for the HalfExpanded bottom-sheet value and true for every other state.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

object NotHalfExpandedPredicate : (androidx.compose.material.ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: androidx.compose.material.ModalBottomSheetValue): Boolean {
        return value != androidx.compose.material.ModalBottomSheetValue.HalfExpanded
    }
}
