package com.ixrodor.chatroom.feature.chatroom

/**
 * A shared no-op instance. Invoking it has no effect for any argument.
 */
object FilterAdapterLambda : (Int) -> Unit {

    //This method is a lambda to filter adapter
    override fun invoke(p1: Int) {//NO need to implement
    }


}
