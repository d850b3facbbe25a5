/*
 * Drives the classroom dashboard screen. It subscribes the view's click, menu and popup signals to
 * view actions and chooses a numeric screen state from the user role, the view's arguments and its
 * saved state. Network work is launched on one main-thread coroutine scope tied to a single Job,
 * and each subscription it keeps is added to one composite, so onPause can stop everything
 * together. onVisibilityChanged does most of the setup and also fills the subjects and classrooms
 * lists that openClassroom and selectSubjectAndClass index into.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.components.RecyclerViewComponent
import com.ixrodor.features.chatroom.ScreenEventConsumer
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.parentDashboard.home.ParentHomeModel
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmptyString
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.RxBus

class ClassroomPresenter internal constructor(val view: ClassroomContract.View) :
    ClassroomContract.Presenter {

    /**
     * Every signal the presenter subscribes to is added here, so that the single dispose in
     * onPause releases them all at once.
     */
    private val signals = CompositeSignal()

    /** The same composite, for the presenter's helper files. */
    internal val signalBag: CompositeSignal get() = signals

    /**
     * The scope below holds this Job. Once onPause cancels it, any later launch on the scope is
     * cancelled at once, so a paused presenter starts no more coroutines.
     */
    private val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    val classroomModel = ClassroomModel()
    val homeModel = HomeModel()
    val teacherHomeModel = TeacherHomeModel()
    val parentHomeModel = ParentHomeModel()

    var searchText: String = ""

    var subjects: List<ClassroomSubjectPojo> = emptyList()
    var classrooms: List<ClassroomDetailPojo> = emptyList()

    /**
     * Filled from the saved state by resolveScreenState. isFirstLoad is set true there and set
     * back to false by selectSubjectAndClass.
     */
    var selectedSubjectId: String? = null
    var selectedClassId: String? = null
    var isFirstLoad: Boolean = false

    private var selectedPosition: Int = 0
    /**
     * Guards setupMenu so the notification and search handlers are subscribed at most once,
     * however often the menu is set up.
     */
    private var isMenuBound: Boolean = false
    var classIndex: Int = 0
    /**
     * Only the values 0 to 3 are assigned in this class. A branch that matches no case leaves the
     * previous value in place.
     */
    var screenState: Int = 0

    /**
     * Read once at construction, with null giving an empty string. It is compared with the
     * literals "Teacher" and "Parent", and any other value takes the else branches.
     */
    val userRole: String = view.currentSearchQuery.orEmpty()
    var isDataLoaded: Boolean = false

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so every field above
     * is set before the view receives the presenter.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * Built from classIndex as a decimal string, so an index of 0 gives "0".
     */
    override val classroomName: String
        get() = classIndex.toString()

    override fun getClassroomCode(): String {
        return searchText
    }

    override fun loadClassroomDetails() {
        // The join-class dialog: its code is checked, then joined; the classroom reloads once joined
        // (ClassroomJoinClassListener, JoinClassConfirmListener).
        view.setOnItemClickListener(ClassroomJoinClassListener(this))
    }

    /**
     * The position must lie within classrooms, which stays empty until onVisibilityChanged loads
     * it; otherwise the list access throws.
     */
    override fun openClassroom(position: Int) {
        view.refreshSignal.emit(classrooms[position])
    }

    /**
     * Makes no connectivity check of its own; refreshMenu performs that check before it calls
     * this.
     */
    override fun loadMenu() {
        scope.launch {
            ClassroomPresenterSetNotificationCount(this@ClassroomPresenter)()
        }
    }

    override fun onVisibilityChanged(isMenuVisible: Boolean) {
        // Each of the four keys is bound only if the view's map contains it, and a missing key is
        // skipped.
        with(view.getClickListeners()) {
            this["openSubjectSpinner"]?.apply {
                subscribe { view.showSubjectSpinner() }
                signals += this
            }

            this["openClassSpinner"]?.apply {
                subscribe { view.showClassSpinner() }
                signals += this
            }

            this["openDownloads"]?.apply {
                subscribe { view.openDownloads() }
                signals += this
            }

            this["openJoinClass"]?.apply {
                subscribe { loadClassroomDetails() }
                signals += this
            }
        }

        scope.launch {
            ClassroomPresenterSetLogo(this@ClassroomPresenter)()
        }

        // A null arguments object gives null here, so nothing is cancelled. The !! below depends
        // on isPresent having already rejected null.
        val notificationID: Int? = view.getArguments()?.getInt("NOTIFICATION")
        if (notificationID.isPresent()) {
            view.getNotificationDetail()
            view.cancelNotification(notificationID!!)
        }

        if (!UserUtil.isParentRole(userRole) && view.isConnected()) {
            scope.launch {
                getClassroomSettings(this@ClassroomPresenter)
            }
        }

        when {
            userRole == "Teacher" -> view.hideLoader()
            userRole == "Parent" -> {
                scope.launch {
                    onCreateInternal()
                }
            }
            else -> view.setLoadingState(UserUtil.isLite == true)
        }

        view.initialize()

        // There is no offline branch, so without a connection the classes are simply not fetched.
        if (view.isConnected()) {
            scope.launch {
                getClasses(this@ClassroomPresenter)
            }
        }

        val dialog = view.getArguments()?.getBoolean("DIALOG")
        val isPending = view.hasPendingChanges()

        // The DIALOG flag is removed so it is handled only once. A teacher gets the sync-signal
        // popup and state 2. Other roles get state 1 if the view's data isn't loaded yet, else 0.
        if (!isPending && dialog == true) {
            view.getArguments()?.remove("DIALOG")
            if (userRole == "Teacher") {
                view.getSyncSignal()?.apply {
                    subscribe {
                        bindPopupListeners(view.getTeacherAssignmentListener())
                    }
                    signals += this
                }
                screenState = 2
            } else {
                screenState = if (!view.isDataLoaded()) 1 else 0
                // The close and full-screen handlers are subscribed only when the error signal
                // fires, not at this point.
                view.getErrorSignal()?.subscribe {
                    view.getAssignmentsListener()?.run {
                        this["close"]?.apply {
                            subscribe { view.dismissPopup() }
                            signals += this
                        }

                        this["openFullScreen"]?.apply {
                            subscribe(AssignmentVideoListener(this@ClassroomPresenter))
                            signals += this
                        }
                    }
                }
            }
        } else if (dialog == true) {
            // DIALOG was set while changes are still pending, so the flag is turned off instead of
            // removed and state 1 is shown.
            view.getArguments()?.putBoolean("DIALOG", false)
            screenState = 1
        }

        if (!view.isEmptyState()) {
            // Removing the key means this popup wiring runs only on the first visible pass that
            // finds it.
            if (view.getArguments()?.getBoolean("CLASSROOM_DIALOG") == true) {
                view.getArguments()?.remove("CLASSROOM_DIALOG")
                view.getDismissSignal()?.subscribe {
                    view.getFilterMap()?.apply {
                        this["close"]?.apply {
                            subscribe(ParentPopupEmptyListener(this@ClassroomPresenter))
                            signals += this
                        }

                        this["openFullScreen"]?.apply {
                            subscribe(ParentPopupVideoListener(this@ClassroomPresenter))
                            signals += this
                        }
                    }
                }
            }
        }
        when (isMenuVisible) {
            true -> {
                isDataLoaded = true
                if (userRole == "Parent" && view.getCount() != view.getSettingsVersion()) {
                    resolveScreenState()

                    loadSubjects()

                    view.removeItemAt(view.getCount())
                }

                // A null settings map gives empty lists below, which leads into the else branch.
                val data = view.getSettingsMap() ?: hashMapOf()
                // A missing key or a value that is not a list gives an empty list. Elements of any
                // other type are dropped silently.
                subjects = (data["subjects"] as? List<*>).orEmpty().filterIsInstance<ClassroomSubjectPojo>()
                classrooms = (data["classrooms"] as? List<*>).orEmpty().filterIsInstance<ClassroomDetailPojo>()
                val lastPosition = view.getPageIndex()
                val selectedClassId = view.getClassroomId()

                // Both lists must be non-empty. Otherwise the state is restored from saved state
                // and the subjects are reloaded, the same as when the menu is hidden.
                if (subjects.isNotEmpty() && classrooms.isNotEmpty()) {
                    val subjectIds: MutableList<String> = mutableListOf()
                    // The list sent to the view holds each subject's name (as the loaded list's), not its id.
                    subjects.map {
                        subjectIds.add(it.subjectName.toString())
                    }

                    val signal = view.bindAssignmentSignal(subjectIds)
                    // The page index and class id are captured now, not at selection time. The
                    // emitted value must be an Int, or the cast throws.
                    signal.connect { ClassroomClassSelectListener(this, lastPosition, selectedClassId)(it as Int) }
                    signals += signal
                    view.setSwipeEnabled(false)
                } else {
                    resolveScreenState()

                    loadSubjects()

                    if(userRole == "Parent")
                        view.removeItemAt(view.getCount())
                }
            }
            else -> {
                resolveScreenState()

                loadSubjects()

                if(userRole == "Parent")
                    view.removeItemAt(view.getCount())
            }
        }

        RxBus.subscribe(
            "NOTIFICATION_COUNT_UPDATE",
            ScreenEventConsumer(this, 1)
        )
    }

    /**
     * The two shared fields on RecyclerViewComponent are reset even when offline, and they are
     * process-wide, not per presenter.
     */
    override fun refreshMenu() {
        if (view.isConnected()) loadMenu()
        RecyclerViewComponent.sharedCounter = 1
        RecyclerViewComponent.sharedFlag = false
    }

    override fun onMenuClicked() {
        // The menu is set up now and again on each selection; its handlers are subscribed only
        // once.
        setupMenu(view.isConnected())
        view.setOnMenuSelected { setupMenu(view.isConnected()) }
    }

    /**
     * The scope's context holds the same Job, so coroutines are stopped before the signals are
     * disposed. The scope can't be reused afterwards.
     */
    override fun onPause() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    override fun clearMenu() {
        loadMenu()
    }

    /**
     * Picks screenState by the first saved-state case that matches, then clears the saved state so
     * the restore applies once. For example, SUBJECT "s1", CLASS_ID "c1" and ASSIGNMENT true give
     * state 2 for a Teacher who is not on lite. A Parent whose view data isn't loaded gets 1. A
     * null saved state leaves both ids null and the state unchanged.
     */
    private fun resolveScreenState() {
        view.getSavedState().apply {
            selectedSubjectId = this?.getString("SUBJECT")
            selectedClassId = this?.getString("CLASS_ID")
            isFirstLoad = true

            when {
                selectedSubjectId.isNotEmptyString() && selectedClassId.isNotEmptyString() -> {
                    screenState = when {
                        this?.getBoolean("ASSIGNMENT") == true -> {
                            when (userRole) {
                                "Teacher" -> if (UserUtil.isLite == true) 1 else 2
                                else -> if (view.isDataLoaded()) 0 else 1
                            }
                        }
                        this?.getBoolean("TEACHERSRESOURCES") == true -> 2
                        this?.getBoolean("SCHEDULE") == true -> if (userRole == "Teacher") 1 else 0
                        else -> 0
                    }
                }
                // Reached only when the subject id or the class id is missing.
                this?.getBoolean("SCHEDULE") == true -> {
                    screenState = when (userRole) {
                        "Teacher" -> 1
                        else -> 0
                    }
                }
                // Gives state 1 on lite and 2 otherwise, whatever the role. The popup listeners
                // are bound only for a non-teacher view whose arguments have DIALOG set.
                this?.getBoolean("ASSIGNMENT") == true -> {
                    val dialog = view.getArguments()?.getBoolean("DIALOG")
                    if (!view.isTeacherRole() && dialog == true) {
                        view.getSyncSignal()?.subscribe {
                            bindPopupListeners(view.getTeacherAssignmentListener())
                        }
                    }
                    screenState = if (UserUtil.isLite == true) 1 else 2
                }
                // The key is tested in the saved state, but the subject id is read from the
                // arguments. This branch leaves screenState unchanged.
                this?.getString("TEACHER_RESOURCES").isPresent() -> {
                    selectedSubjectId = view.getArguments()?.getString("TEACHER_RESOURCES")
                    view.getArguments()?.putString("TEACHERSRESOURCES", null)
                    if (!view.isSearchActive()) {
                        view.getNavigationSignal()?.subscribe {
                            view.getStudentPerformanceTutorialListener()?.run {
                                this["close"]?.apply {
                                    subscribe { view.dismissPopup() }
                                    signals += this
                                }

                                this["openFullScreen"]?.apply {
                                    subscribe(StudentPerformanceVideoListener(this@ClassroomPresenter))
                                    signals += this
                                }
                            }
                        }
                    }
                }
                this?.getBoolean("CONTENT") == true -> {
                    // A null or false isTeacherProfileReady keeps the current state, so only true
                    // gives 3.
                    screenState = when (UserUtil.isTeacherProfileReady) {
                        true -> 3
                        else -> screenState
                    }
                }
            }
        }?.clear()
    }

    /**
     * Online, the handlers are bound once; offline, the menu is hidden. In both cases
     * setMenuVisible gets the inverse of the connection flag.
     */
    fun setupMenu(isConnected: Boolean) {
        when {
            isConnected -> if (!isMenuBound) {
                isMenuBound = true
                with(view.getMenuItems()) {
                    this["notification"]?.apply {
                        subscribe { view.openNotifications() }
                        signals += this
                    }

                    this["search"]?.apply {
                        subscribe { view.openSearch() }
                        signals += this
                    }
                }
            }
            else -> view.hideMenu()
        }

        view.setMenuVisible(!isConnected)
    }

    /**
     * A null map or a missing key binds nothing for that entry.
     */
    private fun bindPopupListeners(listeners: HashMap<String, Signal<Any>>?) {
        listeners?.get("close")?.apply {
            subscribe { view.dismissPopup() }
            signals += this
        }

        listeners?.get("openFullScreen")?.apply {
            subscribe(TeacherAssignmentVideoListener(this@ClassroomPresenter))
            signals += this
        }
    }

    /**
     * Offline, this enables swiping and shows the loader, whereas loadSubjects disables swiping in
     * the same situation.
     */
    fun loadClassroomDetail(position: Int) {
        when {
            view.isConnected() -> scope.launch {
                loadClassroomDetailInternal(position)
            }
            else -> {
                view.setSwipeEnabled(true)
                view.showLoader()
            }
        }
    }

    private fun loadSubjects() {
        when {
            view.isConnected() -> scope.launch {
                loadSubjectsInternal()
            }
            else -> {
                view.setSwipeEnabled(false)
                view.showLoader()
            }
        }
    }

    /**
     * indexOfFirst gives -1 when nothing matches, and that value is passed to the view unchanged.
     * Ids are compared through toString, so a null id compares as "null". The class lookup runs
     * only when a subject id is given, and it overrides the subject index. isFirstLoad is cleared
     * in every case.
     */
    fun selectSubjectAndClass(subjectId: String?, classId: String?) {
        if (subjectId.isNotEmptyString()) {
            var selectedPosition = subjects.indexOfFirst { it.subjectId.toString() == subjectId }
            view.showStudentCount(selectedPosition)
            //check if class reference exists or not
            if (classId.isNotEmptyString()) {
                selectedPosition = classrooms.indexOfFirst { it.classId.toString() == classId }
                view.showStudentCount(selectedPosition)
            }
        }

        isFirstLoad = false
    }
}
