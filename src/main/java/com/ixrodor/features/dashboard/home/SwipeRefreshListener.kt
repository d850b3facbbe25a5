/*
 * Handles a swipe-to-refresh change, and only a true value triggers any work. It reloads the
 * notification count and replaces loginModel. When connected it loads user info; otherwise it
 * dismisses the dialog and shows retry. It fetches the notice count only while isLoaded is false,
 * requests the homepage with the presenter's three callbacks, and then logs two events.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.features.dashboard.more.notices.NoticesModel
import com.ixrodor.features.login.LoginModel
import com.ixrodor.utils.HomepagePopupUtil
import kotlinx.coroutines.launch

class SwipeRefreshListener(private val presenter: HomePresenter) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A false value does nothing.
        if (it) {
            //load notification count
            presenter.loadNotificationCount()
            presenter.loginModel = LoginModel()
            with(presenter.view) {
                if (isConnected()) {
                    presenter.scope.launch { presenter.loadUserInfo() }
                } else {
                    dismissDialog()
                    onRetry()
                }
            }
            if (!presenter.isLoaded) {
                NoticesModel().apply {
                    //load notices count
                    if (presenter.view.isConnected()) {
                        // Without a connection, the fallback runs on mainScope in place of the
                        // load on presenter.scope.
                        presenter.scope.launch { presenter.loadNoticeCount() }
                    } else presenter.mainScope.launch { presenter.loadNoticeCountFallback() }
                }
            }
            // The homepage request runs whether or not there is a connection; connectivity is only
            // passed along.
            HomepagePopupUtil.loadHomepage(
                presenter.loadHomepageNetworkErrorCallback(),
                presenter.loadHomepageSuccessCallback(),
                presenter.loadHomepageErrorCallback(),
                scope = presenter.scope,
                isNetworkAvailable = presenter.view.isConnected()
            )
            // The coroutines launched above aren't awaited, so this logging can run before they
            // finish.
            presenter.logEbookViewing()
            presenter.logIvyEvent()
        }
    }
}
