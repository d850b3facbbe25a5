/*
 * Loads the chat partner's photo into the fragment's secondImageFilter view with Glide, showing
 * ic_profile as placeholder and on error.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.bumptech.glide.Glide
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.utils.toAssetUrl
import com.ixrodor.nepal.R

class InitialStringLoader(private val fragment: ChatroomFragment) :
    (GetUserChatDetailsPojo?) -> Unit {
    override fun invoke(pojo: GetUserChatDetailsPojo?) {
        // Nothing loads when the binding or context is null; a null pojo still reaches load
        // through photoUrl.toAssetUrl().
        fragment.binding?.secondImageFilter?.let {
            fragment.context?.let { context ->
                Glide.with(
                    context
                ).load(pojo?.photoUrl.toAssetUrl())
                    .b()
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile)
                    .into(it)
            }
        }
    }

}
