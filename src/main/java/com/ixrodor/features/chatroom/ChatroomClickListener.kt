package com.ixrodor.features.chatroom

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil

class ChatroomClickListener(val fragment: ChatroomPopUpFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The default mode toggles the "do not show" checkbox, any other mode downloads the teacher guide
        when (mode) {
            // Tapping the label flips the checkbox, acting like a tap on the box itself.
            ChatroomPopUpFragment.DEFAULT_CODE -> fragment.binding!!.cbChatroomShow.isChecked = !fragment.binding!!.cbChatroomShow.isChecked
            else ->
                DownloadUtil.downloadFile(
                    fragment.activity,
                    "https://assets.example/resources/teachers_guide.pdf",
                    fragment.getString(R.string.MST_TEACHER_GUIDE),
                    true,
                    true
                )
        }
    }
}
