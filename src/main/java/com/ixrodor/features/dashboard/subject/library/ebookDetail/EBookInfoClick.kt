/*
 * Wraps an onClick lambda as a Function0 that simply calls it when invoked.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

class EBookInfoClick(private val onClick: () -> Unit) : Function0<Unit> {
        override fun invoke() {
            onClick()
        }
    }
