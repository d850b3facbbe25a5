package com.ixrodor.features.dashboard.home

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.userNotification.UserNotificationModel
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.utils.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomePresenter(
    private val view: HomeView,
    private val homeModel: HomeModel,
    private val notificationModel: UserNotificationModel,
    private val loginModel: LoginModel,
    private val mainScope: CoroutineScope
) {
    suspend fun loadNotificationCount() {
        when (val result = notificationModel.getUserNotifications()) {
            is Result.Success -> {
                // The count comes from the fetched list, not from the stored rows. If getQuery
                // returns null, no insert happens and neither callback runs.
                DatabaseHelper.getQuery(UserNotificationPojo::class)
                    ?.insertAll(result.data, object : DBResult<Void> {
                        override fun onSuccess(v: Void?) {
                            // The view is updated inside mainScope, whichever thread invokes this
                            // callback.
                            mainScope.launch {
                                // Show the number of notifications not yet seen
                                if (UserUtil.isSessionActive)
                                    // The comparison with false leaves out notifications whose
                                    // seen flag is null, so only explicitly unseen ones are
                                    // counted.
                                    result.data.filter { it.seen == false }
                                        .apply {
                                            view.setSelectedItem(this.size)
                                        }
                                // Runs whether or not the session is active, so progress is hidden
                                // even when no count is shown.
                                view.hideProgress()
                            }

                        }

                        override fun onError(message: String?) {
                            mainScope.launch {
                                view.showError(message)
                                view.hideProgress()
                            }
                        }

                    }, true)
            }
            is Result.Error -> {
                mainScope.launch {
                    view.hideProgress()
                    view.showError(result.error.message)
                }
            }
        }
    }
    private fun onNotificationCountLoaded() {
        view.hideProgress()
            view.showContent()

    }

    suspend fun loadUserInfo()  {
        when (val result = loginModel.getStudentProfile()) {
                is Result.Success -> {
                    // Null flags are treated as false.
                    if (result.data.isEmailConfirmed == true) view.showEmailConfirmed()
                    if (result.data.isSchoolChatroomEnabled == true) view.showSchoolChatroom()
                    ChatComponentHelpers.buildQueryForClasses(
                        SubjectPojo::class.java,
                        StudentProfilePojo::class
                    )
                        ?.insert(
                            result.data,
                            object : DBResult<Void> {
                                override fun onSuccess(v: Void?) {
                                    mainScope.launch {
                            // The profile is read back from homeModel only after the insert
                            // succeeds, so the screen shows the stored row rather than
                            // result.data.
                            val pojo = homeModel.getStudentProfile()
                                setUserInfo(pojo?.fullName, pojo?.emailAddress , pojo?.isLite == true, pojo?.schoolPhotoUrl)
                                       // A null pojo or null isEmailConfirmed compares unequal to
                                       // false, so the verification prompt is hidden in those
                                       // cases.
                                       view.showEmailVerification(pojo?.isEmailConfirmed == false)
                                    }

                                }

                                override fun onError(message: String?) {
                                    mainScope.launch {
                                        view.showError(message)
                                        view.hideProgress()
                                    }

                                }
                            },
                            true
                        )
                }

                is Result.Error -> {
                    mainScope.launch {
                        view.hideProgress()
                        view.showError(result.error.message)
                    }

                }
            }
    }
}
