/*
 * Drives a filter screen whose three lists depend on each other: level, then subject, then asset.
 * onResume restores the selected ids and loads the levels, either from lists the view hands over
 * or from a model chosen by the view's search query. Each level pick reloads the subjects, and
 * each subject pick reloads the assets. The asset step then pushes all three lists to the view.
 * The three ids are shared state read by every step and by the apply action, and in every list
 * slot 0 means no selection (id 0) while item i sits at slot i + 1.
 */
package com.ixrodor.features.dashboard.subject.helper.filter

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.helper.FilterAssetPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectLevelPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectPojo
import com.ixrodor.features.dashboard.subject.helper.TeacherFilterAssetPojo
import com.ixrodor.features.dashboard.subject.library.LibraryModel
import com.ixrodor.features.dashboard.subject.store.StoreModel
import com.ixrodor.features.teacherDashboard.resources.ResourcesModel
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubjectFilterPresenter(private val view: SubjectFilterContract.View) : SubjectFilterContract.Presenter {

    private val signal = CompositeSignal()
    /**
     * Lists supplied by the view's getInitialSelection; when a list is non-empty it is shown
     * instead of fetching, and for subjects and assets this happens only once per onResume because
     * of the two flags below.
     */
    private var initialLists: Triple<MutableList<FilterSubjectLevelPojo>?,
            MutableList<FilterSubjectPojo>?, MutableList<FilterAssetPojo>?>? = null
    /**
     * Assigned in onResume before it is read; its order is level, subject, asset.
     */
    private lateinit var previousFilterSelectedValues: Triple<String?, String?, String?>
    /**
     * Both flags are set when the initial subject or asset list is used and are reset at the end
     * of onResume.
     */
    private var initialSubjectsShown = false
    private var initialAssetsShown = false
    private val libraryModel = LibraryModel()
    private val resourcesModel = ResourcesModel()
    private val storeModel = StoreModel()
    /**
     * Coroutines run on the Main dispatcher, so the view calls made after each fetch run on the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var levels: MutableList<FilterSubjectLevelPojo>? = ArrayList()
    private var assets: MutableList<FilterAssetPojo>? = ArrayList()
    private var subjects: MutableList<FilterSubjectPojo>? = ArrayList()
    /**
     * A value of 0 means no selection; a null comes from a list item whose id is null.
     */
    private var subjectId: Int? = 0
    private var assetId: Int? = 0
    private var levelId: Int? = 0
    private val isOffline = false

    /**
     * Clearing the search before registering means the view starts empty when the presenter
     * attaches.
     */
    init {
        view.clearSearch()
        view.setPresenter(this)
    }

    private fun handleFilterAssets(position: Int) {
        // Slot 0 of the emitted index maps to assetId 0 and slot n to assets[n - 1]; with assets
        // ids [7, 9], index 2 gives assetId 9.
        view.observeSearchResults(assets?.mapTo(ArrayList()) { it.assetName.orEmpty() })
            .subscribe { index ->
                assetId = if (index == 0) 0 else assets?.get(index - 1)?.assetId
            }
        view.setProgressVisible(false)
        view.showCount(position)
        // populateFilters runs only if none of the three lists is null.
        if (isNotNull(assets) && isNotNull(levels) && isNotNull(subjects)) {
            view.populateFilters(
                assets ?: emptyList(),
                subjects ?: emptyList(),
                levels ?: emptyList()
            )
        }
    }

    private fun handleFilterLevels(position: Int) {
        // When no level is chosen, the current levels are stored through the
        // FilterSubjectLevelPojo query. Capturing them in l first keeps a later reassignment of
        // levels from changing what is stored.
        if (levelId == 0) {
            val l = levels
            scope.launch {
                ChatComponentHelpers.buildQueryByClass(
                    this,
                    FilterSubjectLevelPojo::class.java
                )?.insertAll(l, null, true)
            }
        }
        view.setApplyEnabled(false)
        view.observeFilterItems(levels?.mapTo(ArrayList()) { it.level.orEmpty() })
            .subscribe { index ->
                levelId = if (index == 0) 0 else levels?.get(index - 1)?.levelId
                if (view.isConnected()) {
                    view.setLoading(true)
                    // The first pick reuses the initial subjects and preselects the restored
                    // subjectId. A missing id gives indexOfFirst -1, which becomes slot 0. With
                    // subject ids [4, 5] and subjectId 5, the slot is 2.
                    if (isNotNullOrEmpty(initialLists?.second) && !initialSubjectsShown) {
                        initialSubjectsShown = true
                        subjects = initialLists?.second?.toMutableList()
                        val subjectIndex =
                            ((initialLists?.second?.indexOfFirst { it.subjectId == subjectId }
                                ?: -1) + 1)//find index
                        handleFilterSubjects(subjectIndex)
                    } else {
                        scope.launch {
                            val response =
                                if (view.getSearchQuery() == "Student") {
                                    if (isOffline) {
                                        storeModel.getFilterSubjects("$levelId", "$assetId")
                                    } else {
                                        libraryModel.getFilterSubjects(
                                            "$levelId",
                                            "$assetId"
                                        )
                                    }
                                } else {
                                    resourcesModel.getFilterSubjects("$levelId")
                                }
                            if (response is Result.Success) {
                                // A fresh subject list resets the subject tab to slot 0.
                                subjects = response.data.toMutableList()
                                handleFilterSubjects(0)
                            } else if (response is Result.Error) {
                                view.setLoading(false)
                                view.showError(response.error.message)
                            }
                        }
                    }
                } else {
                    view.setProgressVisible(false)
                    view.onRetry()
                }
            }
        // Receives the level slot computed by the caller.
        view.setMaxSelection(position)
    }

    private fun handleFilterSubjects(position: Int) {
        // Same caching as for levels, using the FilterSubjectPojo query, when no subject is
        // chosen.
        if (subjectId == 0) {
            val s = subjects
            scope.launch {
                ChatComponentHelpers.buildQueryByClass(
                    this,
                    FilterSubjectPojo::class.java
                )?.insertAll(s, null, true)
            }
        }
        view.observeSubjects(subjects?.mapTo(ArrayList()) { it.subjectName.orEmpty() })
            .subscribe { index ->
                subjectId = if (index == 0) 0 else subjects?.get(index - 1)?.subjectId
                if (view.isConnected()) {
                    view.setProgressVisible(true)
                    // The first subject pick reuses the initial assets and preselects the restored
                    // assetId by the same -1 + 1 slot rule.
                    if (isNotNullOrEmpty(initialLists?.third) && !initialAssetsShown) {
                        initialAssetsShown = true
                        assets = initialLists?.third?.toMutableList()
                        val assetIndex =
                            ((initialLists?.third?.indexOfFirst { it.assetId == assetId }
                                ?: -1) + 1)//find index
                        handleFilterAssets(assetIndex)
                    } else {
                        // role is set to "Student" inside the coroutine before the response is
                        // read, and it decides below how the items are parsed.
                        var role = "Teacher"
                        scope.launch {
                            val response =
                                if (view.getSearchQuery() == "Student") {
                                    role = "Student"
                                    libraryModel.getFilterAssets(
                                        "$levelId",
                                        "$subjectId",
                                        isOffline
                                    )
                                } else {
                                    resourcesModel.getFilterAssets("$levelId")
                                }

                            when (response) {
                                is Result.Error -> {
                                    view.setApplyEnabled(false)
                                    view.setProgressVisible(false)
                                    view.setLoading(false)
                                    view.showError(response.error.message)
                                }
                                is Result.Success -> {
                                    // On an empty or null result, assets keeps its earlier
                                    // contents, but handleFilterAssets(0) still runs.
                                    if (isNotNullOrEmpty(response.data)) {
                                        if (role == "Student") {
                                            // Student items are kept as FilterAssetPojo;
                                            // filterIsInstance drops anything else.
                                            assets =
                                                response.data.filterIsInstance<FilterAssetPojo>()
                                                    .toMutableList()
                                        } else {
                                            // Teacher items are converted to FilterAssetPojo(id,
                                            // name) and added to the existing list in place, so
                                            // nothing is added while assets is null.
                                            assets?.clear()
                                            response.data.filterIsInstance<TeacherFilterAssetPojo>()
                                                .toMutableList().map {
                                                    assets?.add(
                                                        FilterAssetPojo(
                                                            it.id,
                                                            it.name
                                                        )
                                                    )
                                                }
                                        }
                                    }
                                    handleFilterAssets(0)
                                }
                            }
                        }
                    }
                } else {
                    view.setApplyEnabled(false)
                    view.setProgressVisible(false)
                    view.onRetry()
                }
            }
        // This runs right after subscribing, before any fetch started by a later subject pick
        // finishes.
        view.setLoading(false)
        view.setSelectedTab(position)
    }

    override fun onResume() {
        view.setApplyEnabled(true)
        // getSelectedFilters is ordered subject, asset, level, unlike the previous values, which
        // are ordered level, subject, asset. For example, ("5", "9", "2") gives levelId 2,
        // subjectId 5 and assetId 9. toInt throws NumberFormatException on non-numeric text.
        val selectedFilters = view.getSelectedFilters()
        initialLists = view.getInitialSelection().first
        previousFilterSelectedValues = view.getInitialSelection().second
        if (isNotNull(selectedFilters.first) && isNotNull(selectedFilters.second) &&
            isNotNull(selectedFilters.third)
        ) {
            levelId = selectedFilters.third?.toInt()
            subjectId = selectedFilters.first?.toInt()
            assetId = selectedFilters.second?.toInt()
        } else {//load previous selections
            if (isNotNullOrEmpty(previousFilterSelectedValues.first) && isNotNullOrEmpty(
                    previousFilterSelectedValues.second
                ) &&
                isNotNullOrEmpty(previousFilterSelectedValues.third)
            ) {
                levelId = previousFilterSelectedValues.first?.toInt()
                subjectId = previousFilterSelectedValues.second?.toInt()
                assetId = previousFilterSelectedValues.third?.toInt()
            }
        }

        if (view.isConnected()) {
            view.setLoading(true)
            // Initial levels skip the fetch, and the restored levelId picks the slot by the same
            // -1 + 1 rule.
            if (isNotNull(initialLists) && isNotNullOrEmpty(initialLists?.first)) {
                levels = initialLists?.first?.toMutableList()
                val levelIndex =
                    ((initialLists?.first?.indexOfFirst { it.levelId == levelId } ?: -1) + 1)//find index
                handleFilterLevels(levelIndex)
            } else {
                scope.launch {
                    val response = if (view.getSearchQuery() == "Student") {
                        // A student fetch passes no level or subject, while a teacher fetch passes
                        // "0".
                        libraryModel.getFilterLevels(null, null, isOffline)
                    } else {
                        resourcesModel.getFilterLevels("0")
                    }
                    if (response is Result.Success) {
                        levels = response.data.toMutableList()
                        handleFilterLevels(0)
                    } else if (response is Result.Error) {
                        // On error, loading is not switched off here.
                        view.showError(response.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }

        // Each key maps to a click stream; a missing key means that action gets no subscription.
        val clickData = view.setClickListeners()
        clickData["back"]?.subscribe {
            view.clearFilters()
        }
        clickData["applyFilter"]?.subscribe {
            // The summary is ordered subject, asset, level as strings, so a null id is sent as
            // "null".
            view.showSummary(Triple("$subjectId", "$assetId", "$levelId"))
        }
        clickData["resetFilter"]?.subscribe {
            // Reset clears every selection to 0 before closing, so the next onResume starts
            // without ids unless the view supplies some.
            subjectId = 0
            assetId = 0
            levelId = 0
            view.close()
        }
        // Resetting here lets the initial subject and asset lists be reused again after the next
        // level and subject picks.
        initialSubjectsShown = false
        initialAssetsShown = false
        view.initialize()
    }

}
