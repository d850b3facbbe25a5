/*
 * Drives the teacher resources screen. It wires the view's click signals and loads three
 * collections: subjects through LibraryHelper.getResources, e-books through
 * LibraryHelper.getEbooks, and general subjects through ResourcesModel or the view's cached
 * levels. Each loader clears its own pending flag and posts toggleViews to mainScope. toggleViews
 * renders only after all three flags are false, builds the filter options once, and sets which
 * sections are visible. At most one of the three filter fields is set at a time, and the chosen
 * one is fed back into loadResources.
 */
package com.ixrodor.features.teacherDashboard.resources

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.subject.helper.filter.FilterType
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.GeneralSubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ResourcesPresenter(view: ResourcesContract.View) : ResourcesContract.Presenter {
    /**
     * Holds the subscription handles returned by observe so that onPause can dispose of them
     * together.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * UI work launches here; the scope is built with job, and onPause cancels both the scope and
     * the job.
     */
    private val mainScope = ChatComponentHelpers.createMainScope(
        Dispatchers.Main,
        mainDispatcher = Dispatchers.Main,
        job
    )
    /**
     * Loader work starts on this IO scope, and results are moved to mainScope before they update
     * the view or call toggleViews.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val view: ResourcesContract.View = view
    private val resourcesModel: ResourcesModel = ResourcesModel()
    private val homeModel: HomeModel = HomeModel()
    private val teacherHomeModel: TeacherHomeModel = TeacherHomeModel()
    /**
     * openFilter clears all three filters before it sets one, so at most one is non-null
     * afterwards; a load with isRefresh clears all three.
     */
    private var subjectFilter: String? = null
    private var assetFilter: String? = null
    private var levelFilter: String? = null
    private var subjects = listOf<SubjectPojo>()
    private var generalSubjects: MutableList<GeneralSubjectPojo> = mutableListOf()
    private var ebooks: MutableList<EBookPojo> = mutableListOf()
    /**
     * These three flags act as a join. loadResources sets them all to true, each loader clears its
     * own, and toggleViews does nothing until all three are false.
     */
    private var subjectsPending = true
    private var generalSubjectsPending = true
    private var ebooksPending = true
    /**
     * Chooses between the empty view and the loading view when all three lists come back empty.
     * Each loader writes it, so the last writer wins.
     */
    private var isDefaultView = true
    /**
     * Filter options are keyed "Subjects", "Assets" and "Levels". They are filled only while the
     * map is empty, and each list is then deduplicated by the pair's second value.
     */
    private val filters: HashMap<String, MutableList<Pair<String, String>>> = hashMapOf()

    init {
        view.setPresenter(this)
    }

    /**
     * Each call initializes the view, subscribes to its click signals, starts an unfiltered
     * refreshing load and fetches the teacher profile.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        view.initialize()
        val signalMap = view.setClickListeners()
        signalMap["filter"]?.observe {
            openFilter()
        }?.let {
            signals.add(it)
        }
        signalMap["changeFilter"]?.observe {
            openFilter()
        }?.let {
            signals.add(it)
        }
        signalMap["viewDownloads"]?.observe {
            view.hideKeyboard()
        }?.let {
            signals.add(it)
        }
        signalMap["navigateToMyTeachingResources"]?.observe {
            view.setTabPosition(0)

        }?.let {
            signals.add(it)
        }
        signalMap["navigateToSchoolTeachingResources"]?.observe {
            view.setTabPosition(1)
        }?.let {
            signals.add(it)
        }
        signalMap["navigateToGlobalTeachingResources"]?.observe {
            // The global tab index depends on the lite flag: 1 when UserUtil.isLite is true,
            // otherwise 2.
            view.setTabPosition(if (UserUtil.isLite == true) 1 else 2)
        }?.let {
            signals.add(it)
        }
        // isRefresh = true clears any previous filter before the three loaders start.
        loadResources(isRefresh = true)
        if (!view.hasSelection()) {
            view.getFragmentArguments()?.let {
                // The argument is set back to false, so this branch runs only the first time the
                // same arguments bundle is seen.
                if (it.getBoolean("TEACHERSRESOURCES")) {
                    view.getFragmentArguments()?.putBoolean("TEACHERSRESOURCES", false)
                    view.getRefreshSignal()?.observe {
                        val subjectMap = view.getSubjectMap()
                        subjectMap?.get("close")?.observe {
                            view.clearFilters()
                        }?.let {
                            signals.add(it)
                        }
                        subjectMap?.get("openFullScreen")?.observe {
                            view.showFullScreenImage(
                                nepalAssetPathUrl("mobile/pop-videos/Teachers/Review%20Learning%20Resources.mp4")
                            )
                        }?.let {
                            signals.add(it)
                        }
                    }
                }
            }
        }
        mainScope.launch {
            val res = teacherHomeModel.getTeacherProfile()
            // If the profile is null, null.toString() passes the text "null" to showMessage.
            view.showMessage(res?.schoolPhotoUrl.toString())
        }
    }

    override fun loadFilters() {
        mainScope.launch {
            // The count of unseen notifications is computed inside the main-scope coroutine and
            // handed to setSelectedTab.
            view.setSelectedTab(HomeModel.countUnseenNotifications())
        }
    }

    override fun refresh() {
        // The menu is set up from the current connection state and then updated on every change;
        // regaining a connection also turns the refresh indicator on.
        handleMenu(view.isConnected())
        view.subscribeToNetworkChange { isConnected ->
            handleMenu(isConnected)
            if (isConnected)
                view.setRefreshing(true)
        }
    }

    override fun onPause() {
        // After this, launches on mainScope no longer run, so loader callbacks that arrive later
        // cannot reach toggleViews.
        signals.dispose()
        mainScope.cancel()
        job.cancel()
    }

    private fun openFilter() {
        // The preselected filter follows a fixed priority: subject, then asset, then level.
        // Because isNullOrEmpty treats "" as unset, subjectFilter "" with assetFilter "5" gives
        // Assets to "5".
        val selectedPair = when {
            !subjectFilter.isNullOrEmpty() -> FilterType.Subjects to subjectFilter.toString()
            !assetFilter.isNullOrEmpty() -> FilterType.Assets to assetFilter.toString()
            !levelFilter.isNullOrEmpty() -> FilterType.Levels to levelFilter.toString()
            else -> null
        }
        // The callback clears all three filters and sets only the one named by selection.first. An
        // unrecognized key leaves all three null, which gives an unfiltered load.
        view.showFilterDialog(filters, selectedPair) { selection ->
            assetFilter = null
            levelFilter = null
            subjectFilter = null
            when (selection.first) {
                "Subjects" -> subjectFilter = selection.second
                "Assets" -> assetFilter = selection.second
                "Levels" -> levelFilter = selection.second
            }
            // The view is reset before reloading: the list is cleared, the sections are emptied
            // and the refresh indicator starts. toggleViews restores visibility once all loaders
            // report.
            view.resetList()
            view.setFilterEnabled(false)
            view.setSwipeEnabled(true)
            view.setBookListVisible(false)
            view.setErrorVisible(true)
            view.setEmptyVisible(false)
            view.showLevels(emptyList())
            view.showFilterOptions(emptyList())
            view.setRefreshing(true)
            // Arguments are positional, so the asset filter arrives as message, the subject filter
            // as isUserInput and the level filter as eventMessage.
            loadResources(assetFilter, subjectFilter, levelFilter)
        }
    }

    /**
     * When offline, no loader starts; the refresh indicator stops and the filter view is shown
     * instead.
     */
    override fun loadResources(message: String?, isUserInput: String?, eventMessage: String?, isRefresh: Boolean) {
        if (view.isConnected()) {
            view.getDataSignal().observe {
                // A true data signal enables the cache, reloads everything unfiltered with
                // isRefresh, and resets the view's filter to three nulls.
                if (it as Boolean) {
                    LibraryHelper.isCacheEnabled = true
                    loadResources(null, null, null, true)
                    view.applyFilter(Triple<String?, String?, String?>(null, null, null))
                }
            }
            // The flags are reset before any loader starts, so toggleViews cannot render from an
            // earlier load's completed state.
            subjectsPending = true
            generalSubjectsPending = true
            ebooksPending = true
            if (isRefresh) {
                assetFilter = null
                levelFilter = null
                subjectFilter = null
            }
            // This is true only when no filter is given, so isDefaultView becomes false. With no
            // filter and all lists empty, the loading view shows; with subject filter "3" and all
            // lists empty, the empty view shows.
            val isUpdating = areFiltersEmpty(message, isUserInput, eventMessage)

            // saveToDatabase reads isCacheEnabled when the call is made. onSuccess then sets it to
            // false, so later loads stop saving until the data signal turns it on again.
            LibraryHelper.getResources(
                scope = ioScope,
                view.isEmptyState() == false,
                filter = Triple(message, isUserInput, eventMessage),
                saveToDatabase = LibraryHelper.isCacheEnabled,
                canLoadResources = { view.isConnected() },
                onSuccess = {
                    LibraryHelper.isCacheEnabled = false

                    subjectsPending = false
                    isDefaultView = !isUpdating
                    subjects = it.second as List<SubjectPojo>
                    if (view.getGeneralSubjects().isEmpty()) {
                        // Assets are pushed straight to the view only while the view holds no
                        // general subjects.
                        view.showAssets(subjects.toMutableList())
                    }
                    mainScope.launch {
                        toggleViews(this@ResourcesPresenter)
                    }
                },
                onError = { message ->
                    mainScope.launch {
                        view.showError(message)
                    }
                },
                ifLoadingDashboard = {
                    view.onRetry()
                }
            )
            // The arguments are in a different order, but areFiltersEmpty treats its three inputs
            // the same way, so the result equals isUpdating.
            val hasFilters = areFiltersEmpty(eventMessage, isUserInput, message)

            LibraryHelper.getEbooks(
                ioScope,
                object : LibraryHelper.Companion.EbookListener {
                    override fun isActive(): Boolean {
                        return view.isConnected()
                    }

                    // Every element is cast to EBookPojo; an element of any other type throws
                    // ClassCastException.
                    override fun onEbooksReceived(ebooks: List<Any>) {
                        isDefaultView = !hasFilters
                        this@ResourcesPresenter.ebooks = ebooks.map { it as EBookPojo }.toMutableList()
                        if (view.getSelectedItems().isEmpty()) {
                            // The e-book list is shown directly only while the view has no
                            // selected items.
                            view.showAllEBooks(ebooks.toMutableList())
                        }
                        ebooksPending = false
                        mainScope.launch {
                            toggleViews(this@ResourcesPresenter)
                        }
                    }

                    override fun onSkipped() {
                        view.onRetry()
                    }

                    override fun onError(message: String?) {
                        // The flag is cleared without calling toggleViews, so rendering waits for
                        // another loader's completion.
                        ebooksPending = false
                        mainScope.launch { view.showError(message) }
                    }


                },
                false, Triple(message, isUserInput, eventMessage),
                LibraryHelper.isCacheEnabled, false
            )
            val isUpdatingSub = areFiltersEmpty(message, isUserInput, eventMessage)
            // Cached general subjects are reused unless this is a refresh
            if (view.getLevels().isNullOrEmpty() || isRefresh) {
                // The fetch runs on ioScope, and both outcomes are handed to mainScope before they
                // touch the view or shared state.
                ioScope.launch {
                    val res = resourcesModel.getTeacherGeneralSubjects(
                        message,
                        isUserInput,
                        eventMessage
                    )
                    if (res is Result.Success<*>) {
                        mainScope.launch {
                            setGeneralSubjects(res.data as List<GeneralSubjectPojo>, isUpdatingSub.not())
                        }
                    } else if (res is Result.Error) {
                        mainScope.launch {
                            // On error the flag is cleared and the message shown, but toggleViews
                            // is not called from this path.
                            generalSubjectsPending = false
                            view.showError(res.error.message)
                        }
                    }
                }
            } else {
                mainScope.launch {
                    // Reuses the levels the view already holds, cast as general subjects, instead
                    // of fetching them again.
                    setGeneralSubjects(view.getLevels() as List<GeneralSubjectPojo>, isUpdatingSub.not())
                }

            }

            if (!isRefresh)
                // Only a filtered or non-refresh load turns the error view on while it waits.
                view.setErrorVisible(true)
            view.setFilterVisible(false)

        } else {
            view.setRefreshing(false)
            view.setFilterVisible(true)
        }

    }

    /**
     * Records the general subjects and clears their pending flag. The list goes to the view only
     * while the view has no subjects, then toggleViews is posted.
     */
    private fun setGeneralSubjects(list: List<GeneralSubjectPojo>, isDefault: Boolean) {
        generalSubjectsPending = false
        generalSubjects = list.toMutableList()
        isDefaultView = isDefault
        if (view.getSubjects().isEmpty()) {
            view.showGeneralSubjects(list.toMutableList())
        }
        mainScope.launch {
            toggleViews(this@ResourcesPresenter)
        }
    }

    /**
     * Called with the connection state. When connected, menu signals are wired; when offline, the
     * menu is cleared. The filter view's visibility is always the inverse of the argument.
     */
    fun handleMenu(isFiltered: Boolean) {
        if (isFiltered) {
            val filterMap = view.setupMenu()
            filterMap["notification"]?.observe {
                view.showFilters()
            }?.let {
                signals.add(it)
            }
            filterMap["search"]?.observe {
                view.hideProgress()
            }?.let {
                signals.add(it)
            }
        } else {
            view.clearMenu()
        }
        view.setFilterVisible(isFiltered.not())
    }

    /**
     * True only when all three are null or empty; for example ("", null, "") gives true and (null,
     * "2", null) gives false.
     */
    fun areFiltersEmpty(first: String?, second: String?, third: String?): Boolean {
        return first.isNullOrEmpty() && second.isNullOrEmpty() && third.isNullOrEmpty()
    }

    /**
     * Takes no action until all three loaders have cleared their flags.
     */
    private fun toggleViews(presenter: ResourcesPresenter) {
        if (!presenter.subjectsPending && !presenter.generalSubjectsPending && !presenter.ebooksPending) {
            presenter.view.setRefreshing(false)
            presenter.view.showProgress()
            // Filters are built only while the map is empty, so later loads with different data
            // keep the first options.
            if (presenter.filters.isEmpty()) {
                presenter.filters["Subjects"] = arrayListOf()
                presenter.filters["Assets"] = arrayListOf()
                presenter.filters["Levels"] = arrayListOf()
                // E-book subject ids arrive as strings and are converted with toIntOrNull: "12"
                // becomes 12 and "abc" becomes null.
                presenter.ebooks.map {
                    LibraryHelper.addFilterValues(
                        presenter.filters,
                        it.teacherSubDto?.subjectId?.toIntOrNull(),
                        it.teacherSubDto?.subjectName,
                        it.assetType?.assetId,
                        it.assetType?.assetName,
                        it.level?.levelId,
                        it.level?.level
                    )
                }
                presenter.subjects.map {
                    LibraryHelper.addFilterValues(
                        presenter.filters,
                        it.teacherSubDto?.subjectId,
                        it.teacherSubDto?.subjectName,
                        it.assetType?.assetId,
                        it.assetType?.assetName,
                        it.level?.levelId,
                        it.level?.level
                    )
                }
                presenter.generalSubjects.map {
                    LibraryHelper.addFilterValues(
                        presenter.filters,
                        it.teacherStudentSubject?.subjectId,
                        it.teacherStudentSubject?.subjectName,
                        it.assetType?.assetId,
                        it.assetType?.assetName,
                        it.level?.levelId,
                        it.level?.level
                    )
                }
                // distinctBy keeps the first pair for each distinct second value; for example
                // ("1","Math") and ("2","Math") reduce to ("1","Math").
                presenter.filters["Subjects"] =
                    presenter.filters["Subjects"]?.distinctBy { it.second }?.toMutableList()
                        ?: mutableListOf()
                presenter.filters["Assets"] =
                    presenter.filters["Assets"]?.distinctBy { it.second }?.toMutableList()
                        ?: mutableListOf()
                presenter.filters["Levels"] =
                    presenter.filters["Levels"]?.distinctBy { it.second }?.toMutableList()
                        ?: mutableListOf()
            }
            // When all three lists are empty, isDefaultView decides whether the empty view or the
            // loading view is shown.
            if (presenter.generalSubjects.isEmpty() && presenter.subjects.isEmpty() && presenter.ebooks.isEmpty()) {
                presenter.view.setErrorVisible(true)
                if (presenter.isDefaultView)
                    presenter.view.setEmptyVisible(true)
                else
                    presenter.view.setLoadingVisible(true)
            }
            if (!presenter.subjects.isNullOrEmpty()) {
                presenter.view.setErrorVisible(false)
                presenter.view.setSwipeEnabled(false)
                presenter.view.setLoadingVisible(false)
                presenter.view.setEmptyVisible(false)
                presenter.view.getSubjectSignal(presenter.subjects)
                    ?.observe {
                        // The view's filter is reset to three nulls before the chosen subject
                        // opens.
                        presenter.view.applyFilter(Triple<String?, String?, String?>(null, null, null))
                        it?.let { subject ->
                            presenter.view.openSubject(subject as SubjectPojo)
                        }
                    }
                presenter.view.showLevels(presenter.subjects)
            } else {
                presenter.view.setSwipeEnabled(true)
                presenter.view.showLevels(listOf())
            }
            if (!presenter.generalSubjects.isNullOrEmpty()) {
                presenter.view.setErrorVisible(false)
                presenter.view.setBookListVisible(true)
                presenter.view.setLoadingVisible(false)
                presenter.view.setEmptyVisible(false)
                presenter.view.getAssetSignal(presenter.generalSubjects)
                    ?.observe {
                        // The chosen general subject's subjectId and classId are passed to the
                        // view as strings.
                        presenter.view.setFilterLabels(
                            (it as GeneralSubjectPojo).subjectId.toString(),
                            it.classId.toString()
                        )
                    }
                presenter.view.showFilterOptions(presenter.generalSubjects)
            } else {
                presenter.view.setBookListVisible(false)
                presenter.view.showFilterOptions(listOf())
            }
            if (!presenter.ebooks.isNullOrEmpty()) {
                presenter.view.setErrorVisible(false)
                // The filter control is enabled only when at least one e-book was loaded.
                presenter.view.setFilterEnabled(true)
                presenter.view.setLoadingVisible(false)
                presenter.view.setEmptyVisible(false)
                presenter.view.bindFilterSignal(presenter.ebooks)
                    .observe {
                        presenter.view.openEBook(it as EBookPojo)
                    }
                presenter.view.showEBooks(presenter.ebooks)
            } else {
                presenter.view.setFilterEnabled(false)
                presenter.view.showEBooks(listOf())
            }
        }

    }

}
