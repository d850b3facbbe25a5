package com.ixrodor.chatroom.feature.chatroom

import android.view.View
import com.ixrodor.chatroom.utils.ChatConstants

class NicknameSheetClickListener(
    private val fragment: ChatroomFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.presenter?.updateSelection(
                    fragment.setNicknameBinding?.nicknameInput?.text.toString(),
                    false
                )
            }
            else -> {
                fragment.confirmDialog?.dismiss()
                ChatConstants.nicknameConfirmedSignal.emit(true)
            }
        }
    }
}
