/*
 * Reacts to a nickname string. When the string is blank, it shows a bottom sheet that asks the
 * user to set a nickname, unless the shared flag says to skip it. The sheet is built only when
 * needed, and it and its view binding are stored on the fragment so later calls reuse them. The
 * back action clears both, so the next blank value builds a fresh sheet. For every value, the
 * string is then copied into the fragment's nickname field, the header label and the edit field,
 * and the character counter is updated from its length.
 */
package com.ixrodor.chatroom.feature.chatroom

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.databinding.SetNicknameBottomsheetBinding
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders
import kotlin.jvm.internal.Ref

class NicknameDialogLambda(private val dialogShown: Ref.BooleanRef, private val fragment: ChatroomFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.isBlank()) {
            if (!dialogShown.element) {
                // The sheet is built only when none is stored and a context exists. Otherwise the
                // stored sheet is reused, or nothing is shown if it is still null.
                if (fragment.confirmDialog == null && isNotNull(fragment.context)) {
                    fragment.confirmDialog =
                        BottomSheetDialog(
                            fragment.context!!,
                            R.style.AppBottomSheetDialogTheme
                        )
                    fragment.setNicknameBinding =
                        SetNicknameBottomsheetBinding.inflate(
                            LayoutInflater.from(
                                fragment.context
                            )
                        )
                    fragment.confirmDialog?.setContentView(fragment.setNicknameBinding!!.root)
                    // The sheet cannot be dismissed by back press or by touching outside it, so
                    // the back label below is the way out.
                    fragment.confirmDialog?.setCancelable(false)
                    fragment.confirmDialog?.setCanceledOnTouchOutside(false)
                    fragment.setNicknameBinding?.titleNickName?.setText(
                        getStringX(
                            fragment.context,
                            R.string.setNickname,
                            null
                        )
                    )
                    fragment.setNicknameBinding?.tvNickname?.setText(
                        getStringX(fragment.context,R.string.nickname, null
                        )
                    )
                    fragment.setNicknameBinding?.tvDesc?.setText(
                        getStringX(fragment.context,
                            R.string.youNeedToSetNickNameToInteractInChatroom,null)
                    )
                    fragment.setNicknameBinding?.nicknameInput?.setHint(
                        getStringX(fragment.context,
                            R.string.enterNickName,null)
                    )
                    fragment.setNicknameBinding?.confirmButton?.setText(
                        getStringX(fragment.context,R.string.enterChatRoom, null
                        )
                    )
                    fragment.setNicknameBinding?.tvBack?.setText(
                        getStringX(fragment.context,R.string.back, null)
                    )
                    // The first counter text uses the empty-limiter string, because the freshly
                    // inflated input holds no text.
                    fragment.setNicknameBinding?.titleText?.setText(
                        fillPlaceholders(
                            getStringX(fragment.context,R.string.character_limit, null),
                            listOf(getStringX(fragment.context,R.string.nickNameEmptyLimiter, null))
                        )
                    )
                    // One listener serves both views and tells them apart by comparing the clicked
                    // view with the views of the current binding.
                    val onClickListener = { view: View? ->
                        when (view) {
                            // Confirm only records the typed text as the new nickname and does not
                            // dismiss the sheet here.
                            fragment.setNicknameBinding?.confirmButton -> {
                                fragment.newNickname =
                                    fragment.setNicknameBinding?.nicknameInput?.text.toString()
                            }
                            fragment.setNicknameBinding?.tvBack -> {
                                // Back sets the update count to -1 and drops the dialog and
                                // binding, so the next blank value inflates a new sheet.
                                fragment.updateCount = -1
                                fragment.fromRecentsBottomSheet = false
                                fragment.confirmDialog?.dismiss()
                                fragment.confirmDialog = null
                                fragment.setNicknameBinding = null
                            }
                        }
                    }
                    fragment.setNicknameBinding?.confirmButton?.setOnClickListener(
                        onClickListener
                    )
                    fragment.setNicknameBinding?.tvBack?.setOnClickListener(onClickListener)
                    // On each edit, the counter is rewritten as the typed length over 30.
                    fragment.setNicknameBinding?.nicknameInput?.addTextChangedListener(
                        SetNicknameTextWatcher(fragment)
                    )
                }
                // Shows whichever dialog is stored, which may be one built on an earlier call.
                fragment.confirmDialog?.show()
            }
            // The flag is reset after each blank value, so a true flag suppresses the sheet for
            // one call only.
            dialogShown.element = false
        }
        // This runs for blank and non-blank values alike, so a blank value replaces the displayed
        // nickname too.
        fragment.newNickname = p1
        fragment.binding?.tvStudentNickName?.setText(p1)
        fragment.editNicknameBinding?.etNickName?.setText(p1)
        fragment.editNicknameBinding?.etNickName?.clearFocus()
        // The counter shows the length followed by the limiter string. For example, a 5-character
        // name puts "5" plus that suffix into the character_limit template.
        fragment.editNicknameBinding?.characterLimitText?.setText(
            fillPlaceholders(
                getStringX(
                    fragment.context,
                    R.string.character_limit,
                    null
                ),
                listOf("${p1.length}${getStringX(fragment.context,R.string.nickNameLimiter,null)}")
            )
        )
    }

}
