/*
 * Maps a clicked home card's numeric id to a view action, and ids outside 0 to 4 do nothing. Ids
 * 1, 3 and 4 first subscribe to a view stream. Only inside that stream's callback do they fetch
 * click listeners from the view and wire them, so the listeners are read then rather than at click
 * time.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isWhiteLabelBuild

// Routes a dashboard card click by the card's id.
internal class DashboardItemHandler(private val presenter: HomePresenter) : (HomeCardPojo) -> Unit {

    override fun invoke(homeCard: HomeCardPojo) {
        when (homeCard.id) {
            0 -> presenter.view.showProfile()
            1 -> {
                // A missing profile or balance counts as 0, so the banner flag is true only for a
                // positive balance: 3 gives true, while 0 or null gives false.
                val tutorCreditBalance = presenter.studentProfile?.tutorCreditBalance ?: 0
                presenter.view.observeBanner(tutorCreditBalance > 0).observe {
                    val listeners = presenter.view.getAnswerClickListeners()
                    val close = listeners["close"]
                    val signals = presenter.signals
                    // Keys absent from the listener map are skipped, and each wired signal is
                    // added to presenter.signals.
                    if (close != null) {
                        close.observe { presenter.view.dismissGetAnswerDialog() }
                        signals.add(close)
                    }
                    val textBased = listeners["textBased"]
                    if (textBased != null) {
                        textBased.observe {
                            presenter.view.dismissGetAnswerDialog()
                            presenter.view.openGetAnswers()
                        }
                        signals.add(textBased)
                    }
                    val videoBased = listeners["videoBased"]
                    if (videoBased != null) {
                        videoBased.observe {
                            presenter.view.dismissGetAnswerDialog()
                            presenter.view.openGetAnswers()
                        }
                        signals.add(videoBased)
                    }
                }
            }
            2 -> presenter.view.showTutorial()
            3 -> {
                if (isWhiteLabelBuild() || isIndonesiaBuild()) {
                    // isLite must be exactly true, so null counts as not lite. The early return
                    // skips feed observation entirely.
                    if (UserUtil.isLite == true) {
                        presenter.view.showEmptyState()
                        return
                    }
                }
                presenter.view.observeFeed().observe {
                    HomePresenter.handleSocialiseClickListeners(presenter, presenter.view.getSocialiseClickListeners())
                }
            }
            4 -> presenter.view.observeErrors().observe {
                HomePresenter.handleTestYourselfClickListeners(presenter, presenter.view.getTestYourselfClickListeners())
            }
        }
    }
}
