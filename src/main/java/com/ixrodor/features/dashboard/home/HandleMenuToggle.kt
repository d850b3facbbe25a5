/*
 * Forwards a menu toggle's boolean state straight to the presenter's handleMenu.
 */
package com.ixrodor.features.dashboard.home

class HandleMenuToggle(private val presenter: HomePresenter) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        presenter.handleMenu(v)
    }
}
