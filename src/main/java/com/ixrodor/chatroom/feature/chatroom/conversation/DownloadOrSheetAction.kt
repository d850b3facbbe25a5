package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixrodor.chatroom.utils.DownloadUtil
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * On a blank text (the ⋮ icon) it opens the options sheet. Otherwise it downloads the file named by the text.
 */
internal class DownloadOrSheetAction(
    private val textState: MutableState<String>,
    private val scope: CoroutineScope,
    private val fragment: ConversationFragment,
    private val flagState: State<Boolean>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Nothing to download: open the options sheet instead
        if (textState.value.isBlank()) {
            // The flag is read now, not inside the coroutine, so a change during launch does not
            // affect the choice.
            val bool = flagState.value
            scope.launch {
                // A true flag also sets the sheet-visible state. A false flag only shows the
                // sheet.
                if (bool) ShowSheetAndSetVisibleCoroutine(
                    sheetState,
                    sheetVisibleState
                ).run() else sheetState.show()
            }
        } else {
            // Each download gets a fresh random id, so repeated taps start separate downloads.
            val id = UUID.randomUUID().toString()
            DownloadUtil.downloadFile(
                fragment.requireActivity(), textState.value,
                id, true
            )
        }
    }
}
