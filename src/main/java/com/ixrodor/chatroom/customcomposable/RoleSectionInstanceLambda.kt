package com.ixrodor.chatroom.customcomposable

// Callback that ignores the toggled value.
internal class RoleSectionInstanceLambda : Function1<Boolean, Unit> {
    companion object {
        /**
         * Single shared instance, so callers reuse one object instead of allocating.
         */
        val instance: RoleSectionInstanceLambda = RoleSectionInstanceLambda()
    }

    override fun invoke(it: Boolean) {}
}
