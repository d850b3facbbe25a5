package com.ixrodor.base.listener

/**
 * The view sets its texts (localized strings) and initial state here.
 */
interface InitialString {
    fun initialize() {}
}
