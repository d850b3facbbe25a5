package com.ixrodor.chatroom;

public final class BuildConfig {
}
