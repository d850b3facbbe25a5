package com.ixrodor.ivy

// Shared global values exposed to the module classes
object IvyMstGlobal {
    @JvmField
    var primary: String = ""

    @JvmField
    var secondary: String = ""

    @JvmField
    var tertiary: String = ""
}
