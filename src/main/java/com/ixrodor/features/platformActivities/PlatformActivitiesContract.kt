package com.ixrodor.features.platformActivities

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo

interface PlatformActivitiesContract {

    interface Model

    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString, Listener.Click {
        fun setPresenter(presenter: Presenter)

        fun showProgress()

        fun hideProgress()

        fun hideLoader()

        fun hideRefresh()

        fun setRefreshing(isRefreshing: Boolean)

        fun showPlatformActivities(activities: List<ActivityTypesPojo>)

        fun showActivityDetail(result: DetailActivityResultPojo)

        fun showMessage(message: String)

        fun showRetry()

        fun showEmptyState()

        fun setFilterVisible(isVisible : Boolean)

        /** Resets the filters and the list and loads the first page again. */
        fun showLoader()

    }

    interface Presenter : LifeCycle {
        fun getActivityTypes() : ActivityTypesPojo?

        /**
         * query, fromDate and toDate are nullable; the default overload below passes null for both
         * dates.
         */
        fun fetchPlatformActivities(
            page: Int,
            size: Int,
            query: String?,
            fromDate: String?,
            toDate: String?,
            showLoader: Boolean
        )

        /**
         * Loads with no date range and always shows the loader. The parameter order differs here:
         * query comes first, then page and size, unlike fetchPlatformActivities.
         */
        fun fetchPlatformActivitiesDefault(query : String, page : Int, size :Int, extra : Int = 0){
            fetchPlatformActivities(page,size, query, null,null, true)
        }

        /**
         * The list was scrolled to its end, lastVisiblePosition being its last fully visible row:
         * the page after the last one loaded is asked for with the same filters, unless one is on
         * its way or the last page came back empty.
         */
        fun onReachEndPage(lastVisiblePosition: Int)
    }
}
