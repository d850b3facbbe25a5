package com.ixrodor.chatroom.feature.chatroom

/**
 * A stateless singleton, so every caller shares one no-op instance.
 */
object ConnectSocketLambda : (Int) -> Unit {

    /**
     * Callback used while connecting the socket; the value passed in is not used
     */
    override fun invoke(p1: Int) {
    }

}//Class ends
