package com.ixrodor.chatroom.firebase

/**
 * Empty class with no members, state or behavior.
 */
class AppUtil
