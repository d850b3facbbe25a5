/*
 * Drives the downloads screen. On resume it wires the view's back and filter click signals into a
 * composite signal and loads the stored level and subject filters from the database. It also
 * subscribes to the shared offline signal, which recomputes the item count and storage text. Each
 * offline emission counts saved, in-progress and failed video downloads plus ebooks, then asks the
 * view for the ebook size inside a main-dispatcher coroutine tied to the presenter's job.
 * onDestroy cancels that job, disposes the click signals and disconnects the offline signal.
 */
package com.ixrodor.features.dashboard.more.downloads

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectLevelPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectPojo
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.signal.Signal
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.utils.getDownloadedEbookDetails
import com.ixrodor.utils.isCustomBuild
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.pow

class DownloadsPresenter(private val view: DownloadsContract.View) : DownloadsContract.Presenter {

    private val compositeSignal = CompositeSignal()
    /**
     * Replaced on every loadDownloadedVideos call, after the previous one is disconnected.
     */
    private var offlineSignal = Signal<Long>()
    /**
     * Parent of every coroutine launched from the offline listener, so one cancel stops them all.
     */
    private val job = Job()

    private val model = DownloadsModel()

    /** To load the stored filters **/

    private var subjectLevelFilters = listOf<FilterSubjectLevelPojo>()
    private var subjectFilters = listOf<FilterSubjectPojo>()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        // Registering signals
        with(view.getClickData()) {
            // Back button
            this["back"]?.let {
                it.addListener {
                    view.clearSelection()
                }
                compositeSignal.add(it)
            }
            // Opening filter dialog
            this["filter"]?.let {
                it.addListener {
                    // Passes the current filters as level and subject-name lists; each value the
                    // returned signal emits is shown as a message, forwarded to the delete signal,
                    // and followed by the progress indicator.
                    view.observeDownloads(
                        subjectLevelFilters.map { it.level },
                        subjectFilters.map { it.subjectName }
                    )?.addListener {
                        view.showMessage(message = it.toString())
                        view.getDeleteSignal().emit(it)
                        view.showProgress()
                    }
                }
                compositeSignal.add(it)
            }
        }
        loadDownloadedVideos()

        // Loading stored filters
        if (subjectLevelFilters.isEmpty())
            // Read only while empty, so later resumes keep the filters already in memory; a null
            // query or result becomes an empty list.
            subjectLevelFilters =
                (DatabaseHelper.getQuery(FilterSubjectLevelPojo::class)?.findAll() as List<FilterSubjectLevelPojo>?).orEmpty()
        if (subjectFilters.isEmpty())
            subjectFilters =
                (DatabaseHelper.getQuery(FilterSubjectPojo::class)?.findAll() as List<FilterSubjectPojo>?).orEmpty()

        // Build specific view setup
        view.setViewPagerAdapter(isCustomBuild())
        if (isCustomBuild()) {
            view.refresh()
        }
    }

    override fun loadDownloadedVideos() {
        view.isSelectionMode().let {
            if (it)
                view.showEmptyView()
        }
        this.offlineSignal.connected = false
        // The old offlineSignal may be this same shared object, disconnected just above, so it is
        // swapped for a fresh one before the listener is added.
        if (!OfflineUtil.signal.connected) {
            OfflineUtil.signal = Signal()
        }
        this.offlineSignal = OfflineUtil.signal
        this.offlineSignal.addListener { availableSize ->
            val downloadCount = IvyDownloadUtil.getSavedDownloads().size +
                    IvyDownloadUtil.getCurrentDownloadIds().size +
                    IvyDownloadUtil.getFailedDownloadIds().size
            val ebookCount = getDownloadedEbookDetails().size
            // Counts one extra item only while no video download is listed
            val allowSingleTap = if (view.hasStoragePermission() && downloadCount == 0) 1 else 0
            CoroutineScope(Dispatchers.Main + job).launch {
                view.getEbookSize { usedSize ->
                    val totalStorage = "%.2f".format(
                        (10.0.pow(-9)) * 1 * (usedSize + availableSize)
                    )
                    // Bytes are scaled by 10^-9 to GB with two decimals, for example 1,500,000,000
                    // used plus 2,000,000,000 available gives "3.50 GB"; totals that round to
                    // "0.00" are shown as "0 B".
                    view.setDownloadCount(
                        downloadCount + ebookCount + allowSingleTap,
                        if (totalStorage == "0.00") "0 B" else "$totalStorage GB"
                    )
                }
            }
        }
        // Hidden right after the listener is registered, without waiting for the first count.
        view.hideProgress()
    }

    override fun onDestroy() {
        job.cancel()
        compositeSignal.dispose()
        offlineSignal.connected = false
    }

}
