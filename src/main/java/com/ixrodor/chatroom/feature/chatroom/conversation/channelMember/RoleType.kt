/*
 * Member roles with numeric codes, and a lookup from role names.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

enum class RoleType(val value: Int) {
    ALL_USERS(0),
    OPERATOR(1),
    USERRW(2),
    USERR(3);

    companion object {
        fun fromRoleName(role: String): RoleType {
            // Case is ignored; ALL_USERS and any unknown name both map to USERR.
            return when (role.uppercase()) {
                "OPERATOR" -> {
                    OPERATOR
                }

                "USERRW" -> {
                    USERRW
                }

                else -> {
                    USERR
                }
            }
        }
    }
}
