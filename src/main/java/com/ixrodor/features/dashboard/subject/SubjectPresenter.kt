/*
 * Drives the subject dashboard screen by consuming one-shot launch arguments from the view: store
 * flag, subject flag, notification id and subject-card JSON. It connects view click and menu
 * signals to view actions. The profile photo and unread-notification count are loaded on an IO
 * coroutine, and the result is posted through the main scope. Connected signals are collected in
 * one composite so onDestroy can dispose them together with both coroutine jobs. Construction
 * calls view.setPresenter, so the view must accept it at that point.
 */
package com.ixrodor.features.dashboard.subject

import com.google.gson.Gson
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.chatroom.ScreenEventConsumer
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RxBus

class SubjectPresenter(private val view: SubjectContract.View) :
    SubjectContract.Presenter {

    /**
     * Holds the signals connected in handleMenu and onCreate so they can be disposed together.
     * Repeated calls add more entries.
     */
    private val signals = CompositeSignal()

    private val uiJob = Job()
    private val uiScope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, uiJob)
    private val ioJob = Job()
    private val ioScope = ChatComponentHelpers.createIoScope(Dispatchers.IO, Dispatchers.IO, ioJob)

    private val homeModel: HomeModel = HomeModel()

    init {
        view.setPresenter(this)
    }


    override fun checkStoreRedirect() {
        // The flag is stored as a string, and only a value reading "true" (any case) redirects. A
        // missing key or bundle yields false. The key is removed first so a later call does not
        // redirect again.
        if (view.getArguments()?.getString("STORE").toBoolean()) {
            view.getArguments()?.remove("STORE")
            view.showStore()
        }
    }

    override fun setNotificationCount() {
        // The count is read on the IO scope and handed to the main scope, which is where the view
        // is updated.
        ioScope.launch {
            val unreadNotificationCount = HomeModel.countUnseenNotifications()
            uiScope.launch {
                view.setSelectedItem(unreadNotificationCount)
            }
        }
    }


    override fun onViewCreated() {
        handleMenu(view.isConnected())
        view.subscribeToNetworkChange { handleMenu(it) }
    }


    // Menu actions are only wired while connected; otherwise the menu is hidden
    private fun handleMenu(b: Boolean) {
        if (b) {
            val menuItems = view.setupMenu()
            menuItems["notification"]?.let {
                it.connect { view.openNotifications() }
                signals.add(it)
            }
            menuItems["search"]?.let {
                it.connect { view.openSearch() }
                signals.add(it)
            }
        } else {
            view.hideMenu()
        }
        view.setMenuVisible(!b)
    }


    override fun onDestroy() {
        // Cancelling both jobs stops pending profile and count loads from reaching the view after
        // destruction.
        uiJob.cancel()
        ioJob.cancel()
        signals.dispose()
    }

    override fun onCreate() {


        if (view.getUserRole() == "Teacher") {
            view.showTeacherView()
        }

        if (!view.isBottomSheetShown()) {
            // Learn/revise wiring happens once per SUBJECT flag and only when no bottom sheet is
            // open. The close and full-screen listeners are fetched lazily, when the open signal
            // fires.
            if (view.getArguments()?.getBoolean("SUBJECT") == true) {
                view.getArguments()?.remove("SUBJECT")
                view.getOpenLearnReviseSignal()?.connect {
                    val listeners = view.getLearnReviseListeners()
                    listeners?.get("close")?.let { sign ->
                        sign.connect { view.closeLearnReviseDialog() }
                        signals.add(sign)
                    }
                    listeners?.get("openFullScreen")?.let { sign ->
                        sign.connect { view.playVideo(nepalAssetPathUrl("mobile/pop-videos/Students/learn%20-revise.mp4")) }
                        signals.add(sign)
                    }
                }
            }
        }


        val notificationId = view.getArguments()?.getInt("NOTIFICATION")
        if (isPresent(notificationId)) {
            view.onNotificationRemoved(notificationId!!)
        }

        // A subject card passed as JSON is consumed once, then removed from the arguments
        val data = view.getArguments()?.getString("IVY")
        // When IVY is absent, Gson returns null, so the card is reset to null.
        val jsonModel = Gson().fromJson(data, SubjectCardPojo::class.java)

        if (jsonModel != null) {
            view.getArguments()?.remove("IVY")
            view.setSubjectCard(jsonModel.subject)
        } else {
            view.setSubjectCard(null)
        }

        view.getClickData()["openDownloads"]?.let {
            it.connect { view.openDownloads() }
            signals.add(it)
        }

        ioScope.launch {
            val studentProfile = homeModel.getStudentProfile()
            uiScope.launch {
                view.setProfileImage(studentProfile?.schoolPhotoUrl)
            }
        }
        view.initialize()

        RxBus.subscribe(
            "NOTIFICATION_COUNT_UPDATE",
            ScreenEventConsumer(this, 3)
        )
    }

    /** SubjectFragment starts the presenter from onCreateView and sets up the menu from onViewCreated. */
    override fun onResume() = onCreate()

    override fun onMenuClicked() = onViewCreated()

    override fun clearMenu() {
        setNotificationCount()
    }


}
