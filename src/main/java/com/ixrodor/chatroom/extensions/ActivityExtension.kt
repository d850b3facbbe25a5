package com.ixrodor.chatroom.extensions
