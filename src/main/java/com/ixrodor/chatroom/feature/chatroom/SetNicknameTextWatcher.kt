package com.ixrodor.chatroom.feature.chatroom

import android.text.Editable
import android.text.TextWatcher
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders

class SetNicknameTextWatcher(private val fragment: ChatroomFragment) : TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
        //This method is required for text watcher
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //This method is required for text watcher
    }


    /**
     * Shows the length as "n/30", so 12 characters give "12/30". Null text prints "null/30". This
     * only displays the count and does not block longer input.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //This method keep the check of 30 character limit
        fragment.setNicknameBinding?.titleText?.setText(
            fillPlaceholders(
                getStringX(fragment.context,R.string.character_limit, null),
                listOf("${p0?.length}/30")
            )
        )
    }
}
