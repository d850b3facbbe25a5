/*
 * Presenter for a store screen that shows three collections (packages, e-books and subject
 * packages) and lets the user narrow them by one subject, asset or level filter. loadAll either
 * reuses lists the view already holds or fetches them from StoreModel in coroutines on the main
 * dispatcher, and each result goes through its show method. Three loading flags are shared by
 * these paths, and buildFilterMap only fills filterMap once all three are clear. onResume wires
 * the view's click and reset signals and starts the first load; onDestroy cancels the scope and
 * clears the collected signals.
 */
package com.ixrodor.features.dashboard.subject.store

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.helper.filter.FilterType
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.isEmptyList
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StorePresenter(val view: StoreContract.View) : StoreContract.Presenter {

    /**
     * At most one of these three filters is non-null after a filter pick, because the pick
     * callback clears all three before setting one.
     */
    var subjectFilter: String? = null
    var assetFilter: String? = null
    var levelFilter: String? = null

    /**
     * Each flag is set by loadAll and cleared when its load finishes or fails; buildFilterMap and
     * checkEmptyState act only when all three are false.
     */
    private var packagesLoading: Boolean = false
    private var subjectPackagesLoading: Boolean = false
    private var ebooksLoading: Boolean = false

    private val model = StoreModel()
    /**
     * Holds the signals returned by the view so onDestroy can clear them.
     */
    private val signals: CompositeSignal = CompositeSignal()
    /**
     * Bound to the main dispatcher, so results update the view directly; onDestroy cancels its
     * job.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private var subjectPackages: List<SubjectPackagePojo> = listOf()
    private var ebooks: List<EBookPojo> = listOf()
    private var packages: List<PackagePojo> = listOf()
    /**
     * Keys are "Subjects", "Assets" and "Levels", the same strings the filter callback matches.
     * The map is filled only while empty, so later reloads leave its values unchanged.
     */
    private val filterMap = HashMap<String, List<Pair<String, String?>>>()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        // The current filter is passed as a FilterType to value pair, checked in the order
        // subject, asset, level, or null when none is set.
        view.getClickData()["filter"]?.observe {
            view.showFilters(
                filterMap,
                when {
                    subjectFilter.isNotNullOrEmpty() -> FilterType.Subjects to subjectFilter.toString()
                    assetFilter.isNotNullOrEmpty() -> FilterType.Assets to assetFilter.toString()
                    levelFilter.isNotNullOrEmpty() -> FilterType.Levels to levelFilter.toString()
                    else -> null
                }
            ) {
                // Only one filter is active at a time
                assetFilter = null
                levelFilter = null
                subjectFilter = null
                // it.first must be one of the filterMap keys; any other string leaves all three
                // filters null.
                when (it.first) {
                    "Subjects" -> subjectFilter = it.second
                    "Assets" -> assetFilter = it.second
                    "Levels" -> levelFilter = it.second
                }
                // The Triple order is asset, subject, level, matching loadAll's parameter order.
                view.showSortOptions(Triple(assetFilter, subjectFilter, levelFilter))
                view.setFilterVisible(true)
                view.setSwipeEnabled(true)
                view.setShimmerVisible(true)
                view.setProgressVisible(true)
                // load is true, so the lists cached in the view are ignored and all sources are
                // fetched again with the new filter.
                loadAll(assetFilter, subjectFilter, levelFilter, true)
                view.clearFilters()
            }
        }
        // A true emission resets every filter and forces a full reload; false is ignored.
        view.getSignal().observe {
            if (it) {
                assetFilter = null
                levelFilter = null
                subjectFilter = null
                view.showSortOptions(Triple(assetFilter, subjectFilter, levelFilter))
                loadAll(assetFilter, subjectFilter, levelFilter, true)
            }
        }
        // The first load has no filters and does not force, so any lists the view already holds
        // are reused.
        loadAll(null, null, null, false)
        // Checks the view's cached lists, not the fetched ones, so an empty cache hides progress
        // and shows the empty state straight away.
        if (view.getSubjects().isEmptyList() || view.getSelectedFilters().isEmptyList()) {
            view.setProgressVisible(false)
            view.showEmptyState()
        }
    }

    private fun showSubjectPackages() {
        // The flag is cleared before buildFilterMap so this load counts as finished.
        subjectPackagesLoading = false
        buildFilterMap()
        view.setEmptyVisible(false)
        if (subjectPackages.isEmpty()) {
            // Swiping is enabled only while there are no subject packages.
            view.setSwipeEnabled(true)
            checkEmptyState()
        } else {
            view.setSwipeEnabled(false)
        }
        // An emission from the returned signal shows an error.
        val signal = view.observeItems(subjectPackages)
        signal.observe {
            view.showError()
        }
        signals.add(signal)
    }

    private fun showPackages() {
        packagesLoading = false
        buildFilterMap()
        view.setEmptyVisible(false)
        if (packages.isEmpty()) {
            // The filter control is shown only while the package list is empty.
            view.setFilterVisible(true)
            checkEmptyState()
        } else {
            view.setFilterVisible(false)
        }
        val signal = view.observeFilters(packages)
        signal.observe {
            // The emitted item is cast to PackagePojo before it is opened.
            view.showPackage(it as PackagePojo)
        }
        signals.add(signal)
    }

    private fun showEbooks() {
        ebooksLoading = false
        buildFilterMap()
        view.setEmptyVisible(false)
        if (ebooks.isEmpty()) {
            view.setShimmerVisible(true)
            checkEmptyState()
        } else {
            // The second callback shows a no-data view on Indonesia builds and an error elsewhere.
            view.showFilterOptions(ebooks, {
                view.openEBook(it)
            }, {
                if (isIndonesiaBuild()) view.showNoData()
                else view.showError()
            })
            view.setShimmerVisible(false)
        }
    }

    // Reuses the data already held by the view unless a reload is forced
    private fun loadAll(asset: String?, subject: String?, level: String?, load: Boolean) {
        packagesLoading = true
        ebooksLoading = true
        subjectPackagesLoading = true
        when {
            // Cached packages are used only when present and no reload is forced; otherwise a
            // fetch needs a connection.
            view.getSelectedFilters().isNotEmpty() && !load -> {
                packages = view.getSelectedFilters()
                showPackages()
            }
            view.isConnected() -> scope.launch {
                when (val result = model.getPackages(asset, subject, level)) {
                    is Result.Success -> {
                        packages = result.data
                        showPackages()
                    }
                    is Result.Error -> {
                        // On error the flag is still cleared and buildFilterMap called, so the
                        // other loads can still complete the filter map.
                        packagesLoading = false
                        buildFilterMap()
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
            else -> view.onRetry()
        }
        when {
            view.getSubjects().isNotEmpty() && !load -> {
                ebooks = view.getSubjects()
                showEbooks()
            }
            view.isConnected() -> scope.launch {
                when (val result = model.getEbooks(asset, subject, level)) {
                    is Result.Success -> {
                        // A null item list becomes empty, which sends showEbooks down its empty
                        // branch.
                        ebooks = result.data.items.orEmpty()
                        showEbooks()
                    }
                    is Result.Error -> {
                        ebooksLoading = false
                        buildFilterMap()
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
            else -> view.onRetry()
        }
        // On Nepal builds no subject packages are loaded and the current list is shown as is.
        if (!isNepalBuild()) {
            when {
                // The cached list is assigned without a return, so control falls through to
                // showSubjectPackages at the end.
                view.getFilters().isNotEmpty() && !load -> subjectPackages = view.getFilters()
                view.isConnected() -> {
                    scope.launch {
                        when (val result = model.getSubjectPackages(asset, subject, level)) {
                            is Result.Success -> {
                                subjectPackages = result.data
                                showSubjectPackages()
                            }
                            is Result.Error -> {
                                subjectPackagesLoading = false
                                buildFilterMap()
                                view.showErrorDialog(result.error.message)
                            }
                        }
                    }
                    // Returns so showSubjectPackages is not called before the fetch finishes; the
                    // coroutine calls it itself on success.
                    return
                }
                else -> {
                    view.onRetry()
                    return
                }
            }
        }
        showSubjectPackages()
    }

    // Runs once every load has finished; collects the distinct filter values of all items
    private fun buildFilterMap() {
        // Only the load that finishes last gets past this check. For example, if e-books and
        // subject packages are done but packages still load, nothing runs until showPackages
        // clears its flag.
        if (!ebooksLoading && !packagesLoading && !subjectPackagesLoading) {
            view.refresh()
            view.showEmptyState()
            view.setProgressVisible(false)
            if (filterMap.isEmpty()) {
                filterMap["Subjects"] = arrayListOf()
                filterMap["Assets"] = arrayListOf()
                filterMap["Levels"] = arrayListOf()

                for (ebook in ebooks) {
                    // The cast lets addFilterValues add pairs into the lists created just above.
                    LibraryHelper.addFilterValues(
                        filterMap as HashMap<String, MutableList<Pair<String, String>>>, ebook.studentSubject?.subjectId,
                        ebook.studentSubject?.subjectName,
                        ebook.assetType?.assetId,
                        ebook.assetType?.assetName,
                        ebook.level?.levelId,
                        ebook.level?.level
                    )
                }
                for (packagePojo in subjectPackages) {
                    LibraryHelper.addFilterValues(
                        filterMap as HashMap<String, MutableList<Pair<String, String>>>, packagePojo.studentSubject?.subjectId,
                        packagePojo.studentSubject?.subjectName,
                        packagePojo.assetType?.assetId,
                        packagePojo.assetType?.assetName,
                        packagePojo.level?.levelId,
                        packagePojo.level?.level
                    )
                }
                for (packageItem in packages) {
                    if (packageItem.studentSubjectsPackage.isNotEmptyList()) {
                        // Only the first entry of studentSubjectsPackage supplies filter values
                        // for a package.
                        val item = packageItem.studentSubjectsPackage!![0]!!
                        LibraryHelper.addFilterValues(
                            filterMap as HashMap<String, MutableList<Pair<String, String>>>, item.subjectId,
                            item.subjectName,
                            item.assetType?.assetId,
                            item.assetType?.assetName,
                            item.level?.levelId,
                            item.level?.level
                        )
                    }
                }

                // Duplicates are dropped by display name, keeping the first pair; two subjects
                // both named "Math" with different ids leave only the first one.
                filterMap["Subjects"] = filterMap["Subjects"].orEmpty().distinctBy { it.second }
                filterMap["Assets"] = filterMap["Assets"].orEmpty().distinctBy { it.second }
                filterMap["Levels"] = filterMap["Levels"].orEmpty().distinctBy { it.second }
            }
        }
    }

    private fun checkEmptyState() {
        // Acts only when all three lists are empty and no load is still running.
        if (subjectPackages.isEmpty() && ebooks.isEmpty() && packages.isEmpty() && !ebooksLoading && !packagesLoading && !subjectPackagesLoading) {
            // With any filter set, an empty result shows the empty view; with no filter, the
            // refresh indicator is shown instead.
            if (!(assetFilter.isNullOrEmpty() && levelFilter.isNullOrEmpty() && subjectFilter.isNullOrEmpty())) {
                view.setEmptyVisible(true)
            } else {
                view.setRefreshing(true)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops any fetch still running, so its result never reaches the
        // view.
        scope.cancel()
        signals.clear()
    }
}
