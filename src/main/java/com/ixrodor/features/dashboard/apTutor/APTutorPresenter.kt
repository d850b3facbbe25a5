/*
 * Presenter for the tutor screen: it finds the current user's profile by role, then passes the
 * school photo and user details to the view, which starts a web view with them. loadUserInfo
 * chooses the source from the view's search state and text. Parent and teacher profiles load in
 * coroutines on the main scope, while student profiles arrive through a database callback. Every
 * successful path ends in showUserInfo. onResume reloads the profile and subscribes click signals,
 * and onDestroy cancels the shared job and clears those subscriptions.
 */
package com.ixrodor.features.dashboard.apTutor

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.parentDashboard.home.ParentHomeModel
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.ivy.utils.checkNotEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class APTutorPresenter(
    val view: APTutorContract.View
) : APTutorContract.Presenter {
    /**
     * Holds the click subscriptions made in onResume so onDestroy can drop them all at once.
     */
    private val signals = CompositeSignal()
    /**
     * Parent of scope, so cancelling it stops pending parent and teacher loads; the student
     * callbacks also read it as an alive flag.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        // Registers during construction, so the view has its presenter before any lifecycle call
        // arrives.
        view.setPresenter(this)
    }

    override fun onViewCreated() {
        // Each change of connectivity reloads the same profile and view state.
        view.setOnTopicSelected {
            loadUserInfo()
        }
    }

    fun loadUserInfo() {
        // While search is active no profile is fetched: if connected, the web view starts with
        // four empty strings; otherwise the view shows refreshing and stops loading.
        if (view.isSearchActive()) {
            if (view.isConnected()) {
                showUserInfo("", "", "", "")
            } else {
                view.setRefreshing(true)
                view.setLoading(false)
            }
        } else {
            // Any text other than the three role names matches no branch, so nothing is shown or
            // changed.
            when (view.getSearchText()) {
                "Parent" -> {
                    scope.launch {
                        val parentDetails = ParentHomeModel().getParentProfile()
                        // A null profile skips everything, leaving the refresh and loading states
                        // as they were. Only the first child is used; with no children the photo
                        // URL is empty and the school name is null.
                        parentDetails?.let { userProfile ->
                            val schoolPhotoUrl = userProfile.childDetails.firstOrNull()?.schoolPhotoUrl ?: ""
                            view.showTitle(schoolPhotoUrl)
                            if (view.isConnected()) {
                                showUserInfo(
                                    userProfile.emailAddress,
                                    userProfile.fullName,
                                    userProfile.role,
                                    userProfile.childDetails.firstOrNull()?.schoolName
                                )
                            } else {
                                view.setRefreshing(true)
                                view.setLoading(false)
                            }
                        }
                    }
                }
                "Teacher" -> {
                    scope.launch {
                        val teacherDetails = TeacherHomeModel().getTeacherProfile()
                        teacherDetails?.let { teacherProfile ->
                            view.showTitle(teacherProfile.schoolPhotoUrl ?: "")
                            if (view.isConnected()) {
                                showUserInfo(
                                    teacherProfile.emailAddress,
                                    teacherProfile.fullName,
                                    teacherProfile.role,
                                    teacherProfile.schoolName
                                )
                            } else {
                                view.setRefreshing(true)
                                view.setLoading(false)
                            }
                        }
                    }
                }
                "Student" -> {
                    // This query reports through a callback instead of running in scope, so
                    // cancelling the job in onDestroy does not stop it; the callbacks check the job first.
                    ChatComponentHelpers.buildQueryForClasses(SubjectPojo::class.java, StudentProfilePojo::class)
                        ?.findFirstAsync(object : DBResult<StudentProfilePojo> {
                            override fun onSuccess(result: StudentProfilePojo?) {
                                // Returns early once onDestroy has cancelled the job, so a late
                                // result never reaches a destroyed view.
                                if (!job.isActive) return
                                // An empty result is ignored and leaves the view as it was.
                                if (result.checkNotEmpty()) {
                                    val schoolPhotoUrl = result?.schoolPhotoUrl ?: ""
                                    view.showTitle(schoolPhotoUrl)
                                    if (view.isConnected()) {
                                        showUserInfo(
                                            result?.emailAddress,
                                            result?.fullName,
                                            result?.role,
                                            result?.schoolName
                                        )
                                    } else {
                                        view.setRefreshing(true)
                                        view.setLoading(false)
                                    }
                                }
                            }

                            override fun onError(errorMsg: String?) {
                                if (!job.isActive) return
                                view.showError(errorMsg)
                            }
                        })
                }
            }
        }
    }

    /**
     * Arguments may be null and pass straight to the web view. Refreshing stops and content
     * appears before loading turns on for the web view start.
     */
    fun showUserInfo(
        emailAddress: String?,
        fullName: String?,
        role: String?,
        schoolName: String?
    ) {
        view.setRefreshing(false)
        view.showContent()
        view.setLoading(true)
        view.initializeWebView(
            email = emailAddress,
            firstName = fullName,
            role = role,
            school = schoolName
        )
    }

    override fun onDestroy() {
        // Cancelled before clearing signals, so coroutines stop and any student callback still
        // pending returns early.
        job.cancel()
        signals.clear()
    }

    override fun onResume() {
        loadUserInfo()
        // Each resume connects new handlers for the "openDownloads" and "back" keys when present,
        // and adds them to signals until onDestroy clears them.
        view.getClickData().also { data ->
            data["openDownloads"]?.apply {
                connect {
                    view.refreshList()
                }
                signals += this
            }
            data["back"]?.apply {
                connect {
                    view.finishScreen()
                }
                signals += this
            }
        }
        // Runs after the reload has started, so the Parent and Teacher coroutines usually finish
        // after this call.
        view.initialize()
    }

    override fun onTutorSelected() {
        view.showEmptyState()
    }

    /**
     * Called when the screen's view exists: subscribes to connectivity changes.
     */
    override fun loadTutors() = onViewCreated()

    /**
     * Forwards the message with null as the first argument of the view's showError.
     */
    override fun onError(errorMsg: String?) = view.showError(null, errorMsg)

}
