package com.ixrodor.components.compose

import com.ixrodor.mstcompose.components.MstButtonStyle

/** The label colour of an active (loading) button. */
val MstButtonStyle.activeColor: Int
    get() = textColor

/** The label colour of an inactive button. */
val MstButtonStyle.inactiveColor: Int
    get() = textColorDisabled
