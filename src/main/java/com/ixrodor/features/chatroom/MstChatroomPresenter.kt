/*
 * Drives a chatroom view from lifecycle callbacks. onStart subscribes once to the NAVIGATION bus
 * and wires the header signals according to connectivity. onCreate consumes a one-shot DIALOG
 * argument and adds a slot that fetches and stores the teacher or student profile once its ready
 * flag is set. onStop sends an unseen-notification count back to the view. Header and extras
 * subscriptions are collected in one CompositeSignal shared by these callbacks.
 */
package com.ixrodor.features.chatroom

import android.util.Log
import com.ixrodor.api.DBResult
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RxBus

class MstChatroomPresenter(val view: ChatroomContract.View) : ChatroomContract.Presenter {

    /**
     * Kotlin runs this block before the property initializers below, so the view receives the
     * presenter while model, signals, userRole and both scopes are still unassigned.
     */
    init {
        view.setPresenter(this)
    }

    internal val model: ChatroomModel = ChatroomModel()
    internal val homeModel: HomeModel = HomeModel()
    internal val teacherHomeModel: TeacherHomeModel = TeacherHomeModel()
    /**
     * Holds subscriptions made on header and extras signals; the openDownloads, lifecycle-event
     * and profileReadySignal subscriptions are not added here.
     */
    private val signals = CompositeSignal()
    /**
     * Makes repeated onStart calls register ScreenEventConsumer on RxBus only once per presenter.
     */
    private var navigationSubscribed = false

    /**
     * Read once at construction, while onCreate's teacher check calls view.getUserRole() again.
     */
    private val userRole: String = view.getUserRole()

    /**
     * Each scope has its own Job, so a failing coroutine in one scope does not cancel the other
     * scope.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + Job())
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    var fragmentId = R.id.cFragment

    /**
     * When animate is true, subscribes to the header notification and search signals on the main
     * dispatcher; otherwise it hides the keyboard. Visibility is set to the opposite of animate
     * without waiting for the launched block.
     */
    private fun handleMenu(animate: Boolean) {
        if (animate) {
            mainScope.launch {
                run {
                    try {
                        // If an entry is not a Signal, the cast throws, and the catch logs it and
                        // skips any later subscription in this block.
                        val headers = view.getHeaders()

                        (headers["notification"] as Signal<Any>?)?.let { notificationSignal ->
                            notificationSignal.subscribe {
                                run { view.dismissDialog() }
                            }
                            // Each call with animate true subscribes again, so handlers accumulate
                            // on the same signal.
                            signals.add(notificationSignal)
                        }

                        (headers["search"] as Signal<Any>?)?.let { searchSignal ->
                            searchSignal.subscribe {
                                run { view.hideLoader() }
                            }
                            signals.add(searchSignal)
                        }
                    } catch (e: Exception) {
                        Log.d("TAG", "handleMenu: ${e.printStackTrace()}")
                    }
                }
            }
        } else view.hideKeyboard()
        view.setVisible(!animate)
    }

    override fun onStart() {
        if (!navigationSubscribed) {
            navigationSubscribed = true
            RxBus.subscribe("NAVIGATION", ScreenEventConsumer(this))
        }
        handleMenu(view.isConnected())
        view.onResult {
            mainScope.launch {
                run {
                    // A null result compares unequal to true, so only an explicit true takes the
                    // subscribing branch.
                    handleMenu(it == true)
                }
            }
        }
    }

    override fun onCreate() {
        // The no-internet panel's View downloads opens the downloads.
        (view.getQueryParams()["openDownloads"] as Signal<Any>?)?.subscribe { view.renderContent() }

        // Any role other than "Student" reads the teacher profile. A missing profile or photo
        // leaves schoolImage null, and null.toString() passes the text "null" to showMessage.
        mainScope.launch {
            run {
                val schoolImage =
                    if (userRole != "Student") teacherHomeModel.getTeacherProfile()?.schoolPhotoUrl
                    else homeModel.getStudentProfile()?.schoolPhotoUrl

                view.showMessage(schoolImage.toString())
            }
        }

        // Stays null when there are no arguments, so neither branch below runs.
        var showDialog: Boolean? = null
        view.getArguments()?.let { showDialog = it.getBoolean("DIALOG") }
        // Consumes the DIALOG flag. When not loading, the key is removed before the dialog signals
        // are wired. When loading, the flag is only reset to false.
        if (!view.isLoading() && showDialog == true) {
            view.getArguments()?.remove("DIALOG")

            if (view.getUserRole() == "Teacher") {
                // Every lifecycle event reads the extras again and subscribes close and
                // openFullScreen afresh, so repeated events add repeated handlers.
                view.getEvents()?.let { lifecycleSignal ->
                    lifecycleSignal.subscribe {
                        run {
                            view.getExtras()?.let {
                                (it["close"] as Signal<Any>?)?.let { closeSignal ->
                                    closeSignal.subscribe {
                                        run { view.refreshList() }
                                    }
                                    signals.add(closeSignal)
                                }

                                (it["openFullScreen"] as Signal<Any>?)?.let { openFullScreenSignal ->
                                    openFullScreenSignal.subscribe {
                                        run {
                                            view.showDialog(
                                                nepalAssetPathUrl(
                                                    "mobile/pop-videos/Teachers/Engage%20in%20Text-Chat%20with%20Students.mp4"
                                                )
                                            )
                                        }
                                    }
                                    signals.add(openFullScreenSignal)
                                }
                            }
                        }
                    }
                }
            }
        } else if (showDialog == true) {
            view.getArguments()?.putBoolean("DIALOG", false)
        }
        // Runs whenever profileReadySignal fires. The teacher flag is checked first, so if both
        // flags are true only the teacher profile is fetched, and if neither is true nothing
        // happens. When offline, either branch calls view.onRetry instead.
        ChatConstants.profileReadySignal.addSlot {
            if (UserUtil.isTeacherProfileReady == true) {
                if (view.isConnected()) {
                    mainScope.launch {
                        run {
                            when (val result = model.getTeacherProfile()) {
                                is Result.Success -> {
                                    // A null query skips the insert silently. Insert errors become
                                    // alerts, and success is ignored.
                                    ChatComponentHelpers.buildQueryForClasses(
                                        TeacherSubjectPojo::class.java,
                                        TeacherProfilePojo::class
                                    )?.let {
                                        it.insert(
                                            result.data,
                                            object : DBResult<Void?> {
                                                override fun onSuccess(data: Void?) {}

                                                override fun onError(message: String?) {
                                                    view.showAlert(null, message)
                                                }
                                            },
                                            true
                                        )
                                    }
                                }
                                is Result.Error -> view.showAlert(null, result.error.message)

                            }
                        }
                    }
                } else view.onRetry()
            } else if (UserUtil.isStudentProfileReady == true) {
                if (view.isConnected()) {
                    mainScope.launch {
                        run {
                            when (val result = model.getStudentProfile()) {
                                is Result.Success -> {
                                    ChatComponentHelpers.buildQueryForClasses(
                                        SubjectPojo::class.java,
                                        StudentProfilePojo::class
                                    )?.let {
                                        // userId must be non-null, or !! throws inside the
                                        // coroutine. The row is keyed on userId with deleteAll
                                        // true, and a returned count of 0 shows the empty state.
                                        it.insertOnlyOne(
                                            result.data,
                                            field = "userId",
                                            value = result.data.userId!!,
                                            deleteAll = true
                                        ).let { itemCount ->
                                            if (itemCount == 0) view.showEmptyState()
                                        }
                                    }
                                }
                                is Result.Error -> view.showAlert(null, result.error.message)

                            }
                        }
                    }
                } else view.onRetry()
            }
        }
    }

    override fun onStop() {
        // The count is computed on the IO dispatcher, and a separate main-scope coroutine hands it
        // to view.showError on the main dispatcher.
        ioScope.launch {
            run {
                val count = HomeModel.countUnseenNotifications()

                mainScope.launch {
                    run {
                        view.showError(count)
                    }
                }
            }

        }
    }

}
