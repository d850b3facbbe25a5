/*
 * Stores every argument of one SelectedMemberCompose call and replays that call when the composer
 * invokes it with a Composer.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts SelectedMemberCompose on recomposition
internal class SelectedMemberComposeLambda(
    val modifier: Modifier,
    val model: ChannelMemberViewModel,
    val channelId: String,
    val channelName: String,
    val isAdmin: Boolean,
    val onMemberClick: (ChannelMember) -> Unit,
    val onBack: (Any?) -> Unit,
    val onRefresh: (Any?) -> Unit,
    val changedFlags: Int,
    val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument is unused. The stored changedFlags, with its lowest bit set, pass
        // through updateChangedFlags, and extraFlags passes as stored, so each rerun receives the
        // original inputs.
        SelectedMemberCompose(
            modifier,
            model,
            channelId,
            channelName,
            isAdmin,
            onMemberClick,
            onBack,
            onRefresh,
            composer,
            updateChangedFlags(this.changedFlags or 1),
            this.extraFlags
        )
    }
}
