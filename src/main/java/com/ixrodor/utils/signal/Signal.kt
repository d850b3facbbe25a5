package com.ixrodor.utils.signal

// The app's screens import the signal classes from utils.signal; the one implementation lives in
// chatroom.signal.
typealias Signal<T> = com.ixrodor.chatroom.signal.Signal<T>
typealias CompositeSignal = com.ixrodor.chatroom.signal.CompositeSignal
