package com.ixrodor.chatroom.components
