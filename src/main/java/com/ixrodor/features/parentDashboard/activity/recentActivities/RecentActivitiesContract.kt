package com.ixrodor.features.parentDashboard.activity.recentActivities

import android.os.Bundle
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import com.ixrodor.utils.signal.Signal

/**
 * The recent activities screen: a day's detailed activity log of the child (or, for a teacher, of
 * the student passed as "STUDENT"), filtered by date range and activity type.
 */
interface RecentActivitiesContract {
    interface View {
        fun setPresenter(presenter: RecentActivitiesPresenter)
        fun updateTexts()
        fun getRole(): String?
        fun getPassedArguments(): Bundle?
        fun setClickListeners(): HashMap<String, Signal<*>>
        fun navigateBack()
        fun toggleDetails()
        fun showBottomSheet()
        fun dismissBottomSheet()
        fun openDatePicker(title: String?)
        fun applyFilters()
        fun resetFilters()
        fun isNetworkConnected(): Boolean
        fun getChildId(): String
        fun showActivityTypes(activityTypes: List<ActivityTypesPojo>)
        fun showMessageDialog(title: String?, message: String?)
        fun setProgressVisible(isVisible: Boolean)
        fun showDetailedActivities(detailActivityResult: DetailActivityResultPojo)
        fun showNoNetworkMessage()
    }

    interface Presenter {
        fun start()
        fun onDestroy()
    }

    interface Model
}
