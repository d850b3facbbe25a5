/*
 * Collects a snapshot flow of a value read from the sheet state. When that value is false while
 * the manage-member flag is set, it launches a call on the sheet state and clears the flag.
 * Collection suspends the caller until its coroutine is cancelled.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetVisibilityWatcher(
    val `$modalBottomSheetState`: ModalBottomSheetState,
    val `$manageMemberDialog`: MutableState<Boolean>,
    val `$coroutineScope`: CoroutineScope
) {

    suspend operator fun invoke() {
        snapshotFlow { `$modalBottomSheetState`.d() }
            .collect { isVisible ->
                if (!isVisible && `$manageMemberDialog`.value) {
                    `$coroutineScope`.launch {
                        `$modalBottomSheetState`.c()
                    }
                    // The flag is cleared at once, without waiting for the launched call, so later
                    // false values do nothing until the flag is set again.
                    `$manageMemberDialog`.value = false
                }
            }
    }
}
