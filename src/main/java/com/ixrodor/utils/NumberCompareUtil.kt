package com.ixrodor.utils

// Number comparisons the mastery label reads. A null value is neither zero nor equal to a number.

fun Int?.isSameAs(other: Int): Boolean = this == other

fun Int?.isZero(): Boolean = this == 0

fun Int?.isNotZero(): Boolean = this != null && this != 0

fun Int?.orZero(): Int = this ?: 0

fun Int.isMoreThan(other: Int): Boolean = this > other
