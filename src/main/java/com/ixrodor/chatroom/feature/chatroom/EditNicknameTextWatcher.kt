package com.ixrodor.chatroom.feature.chatroom

import android.text.Editable
import android.text.TextWatcher
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders

class EditNicknameTextWatcher(private val fragment: ChatroomFragment) :
    TextWatcher {


    override fun afterTextChanged(p0: Editable?) {
        //This method is required for text watcher
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //This method is required for text watcher
    }

    /**
     * The suffix after the count comes from the nickNameLimiter resource, so the limit shown
     * follows that string. Null text prints "null" as the count.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //This method keep the check of 30 character limit
        fragment.editNicknameBinding?.characterLimitText?.setText(
            fillPlaceholders(
                getStringX(fragment.context, R.string.character_limit, null),
                listOf("${p0?.length}${getStringX(fragment.context, R.string.nickNameLimiter, null)}")
            )
        )
    }
}
