/*
 * Builds the dashboard card list and pushes the user's details to the screen, using the
 * studentProfile already stored on the presenter. It copies UserUtil's loaded flag into the
 * presenter and derives the refresh and loading-more indicators from it. It turns the view's
 * filter map into up to five HomeCardPojo entries, removes some by fixed index, and hands the list
 * to observeList with the presenter's dashboard-items callback. Profile fields go to setUserInfo
 * on mainScope, and the bottom card is shown only when the email is explicitly unconfirmed.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.parseIntOrZero
import kotlinx.coroutines.launch

class OnCreateDashboardSetup(private val presenter: HomePresenter) {
    suspend operator fun invoke() {
        // Only an exact true counts as loaded; a null from UserUtil counts as not loaded.
        presenter.isLoaded = UserUtil.isLoaded == true

        // The refresh spinner shows only while the view isn't visible to the user and nothing is
        // loaded.
        presenter.view.setRefreshing(!presenter.view.isVisibleToUser() && !presenter.isLoaded)
        // A null isLite counts as not lite, so such users can still see loading-more.
        presenter.view.setLoadingMore(
            !presenter.view.isEnabled() && !presenter.isLoaded && UserUtil.isLite != true
        )

        // The flag is true only on the Indonesia build for a lite profile; a null profile gives
        // false.
        val filters = presenter.view.getFilters(
            isIndonesiaBuild() && presenter.studentProfile?.isLite == true
        )
        // Each filter key maps to per-card values read by position, and position i also becomes
        // the card's id.
        val dashboardListData = filters.run {
            ArrayList<HomeCardPojo>().apply {
                for (i in 0 until 5) {
                    // This check does not depend on i, so either all five cards are built or none
                    // are; a missing key or value becomes an empty string and a missing icon
                    // becomes 0.
                    if (containsKey("title") && containsKey("containerBorder")) {
                        add(
                            HomeCardPojo(
                                i,
                                get("title")?.get(i).orEmpty(),
                                get("description")?.get(i).orEmpty(),
                                get("textColor")?.get(i).orEmpty(),
                                get("icon")?.get(i)?.parseIntOrZero() ?: 0,
                                get("containerColor")?.get(i).orEmpty(),
                                get("containerBorder")?.get(i).orEmpty()
                            )
                        )
                    }
                }
            }
        }
        // Removal runs from the highest index down, so no removal shifts a card that a later check
        // targets. For example, with five cards, a logged-in and expanded user on a non-Nepal
        // global build loses indices 4, 2 and 0, leaving the first list's cards 1 and 3. The size
        // guards skip removals when fewer cards were built.
        dashboardListData.apply {
            //drop the cards that don't apply to this user or build
            if (presenter.view.isLoggedIn() && this.size > 4)
                removeAt(4)
            if (presenter.view.isEnabled() && presenter.view.isRefreshing() && this.size > 3)
                removeAt(3)
            if (presenter.view.isExpanded() && this.size > 2)
                removeAt(2)
            // Drops the second card on every non-global build and on the Nepal build.
            if ((!isGlobalBuild() || isNepalBuild()) && this.size > 1)
                removeAt(1)
            if (presenter.view.isLoggedIn() && this.size > 0)
                removeAt(0)
        }
        // The list goes to the view, and the presenter's callback observes whatever the view
        // returns for it.
        presenter.view.observeList(dashboardListData)
            .observe(presenter.createDashboardItemsCallback())
        //set user info
        val studentName = presenter.studentProfile?.fullName
        val studentProfileImg = presenter.studentProfile?.schoolPhotoUrl
        val emailAddress = presenter.studentProfile?.emailAddress
        // isLite is false when there is no profile.
        val isLite = presenter.studentProfile?.isLite == true
        // The fields are read into vals before launching, so setUserInfo gets the values as they
        // were at this point.
        presenter.mainScope.launch {
            presenter.setUserInfo(
                studentName,
                emailAddress,
                isLite,
                studentProfileImg
            )
        }
        //show the verify email card while the email isn't confirmed
        presenter.view.setBottomCardVisible(presenter.studentProfile?.isEmailConfirmed == false)
    }
}

/** The number in the text, or 0 (utils parseIntOrZero). */
private fun String?.parseIntOrZero() = com.ixrodor.utils.parseIntOrZero(this)
