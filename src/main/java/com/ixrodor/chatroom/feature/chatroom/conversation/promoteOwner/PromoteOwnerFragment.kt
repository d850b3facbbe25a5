package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner
