package com.ixrodor.features.dashboard.more.account.pushNotification

//denotes the type of switch, either email or push notification
enum class SwitchType {
    /**
     * EMAIL has ordinal 0, unlike SwitchClickListener's type, where 0 means the push switch.
     */
    EMAIL,
    PUSH_NOTIFICATION
}
