/*
 * An empty model that can use Koin injection.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import org.koin.core.component.KoinComponent

class AddMemberModel: AddMemberContract.Model, KoinComponent {
}
