/*
 * Presenter for an ebook screen. It reads either assignment data or a parcelled EbookDetailPojo
 * from the view's bundle and shows it. For a regular book it then fetches download details and
 * syncs offline history, handing results back through runnables posted with a delay on the main
 * looper. Coroutine work runs in a scope built from `job`. onDestroy releases the Rx disposables,
 * the job and the collected signals. onResume reruns onCreate.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.os.Handler
import android.os.Looper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineSyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookActualHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.ivy.utils.getSerializableCompat
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.fetchEbookDownloadDetails
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.setDownloadEbookId
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EBookPresenter(val view: EBookContract.View) : EBookContract.Presenter {

    /**
     * Set only by the non-assignment branch of getEbookDetail. loadEbookOfflineData reads it, so
     * before that branch runs it passes an empty book id and the text "null" as subject id.
     */
    var ebookDetail : EbookDetailPojo? = null

    private val model = EbookModel()

    /**
     * Holds the close and openFullScreen signals subscribed in showEbookReader so onDestroy can
     * clear them.
     */
    private val signal = CompositeSignal()

    val disposables = CompositeDisposable()

    private val job = Job()

    /**
     * Both dispatchers are Main, so launched blocks, including the model calls below, start on the
     * main thread. The job passed here is cancelled in onDestroy.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    init {
        view.setPresenter(this)
    }

    fun getEbookDetail() {
        // The assignment branch shows only the serialized EbookAssignmentPojo. It leaves
        // ebookDetail unchanged, fetches no download details and never calls showLoading.
        if (view.getBundleArgs()?.getBoolean("ASSIGNMENT") == true){
            view.showBookDetails(null,
                view.getBundleArgs()?.let {
                    getSerializableCompat(
                        it, "EBOOK_ASSIGNMENT_DATA", EbookAssignmentPojo::class.java
                    )
                }
            )
        }else {
            ebookDetail = view.getBundleArgs()?.getParcelableCompat("EBOOK",
                EbookDetailPojo::class.java
            )
            setDownloadEbookId(ebookDetail?.bookId)
            view.showBookDetails(ebookDetail)
            if(ebookDetail.isNotEmpty()){
                // Runs only for a non-empty detail. The success callback gets a pair: first is the
                // history list for loadEbookOfflineData, second is a flag that picks the path
                // below.
                fetchEbookDownloadDetails(ebookDetail?.bookId, ebookDetail?.aPolloSubjectId.toString(), view.getBookTitle(), scope, view.isConnected(),{
                        if(it.second){
                            if(!view.isConnected()){
                                // With the flag set while offline, handling waits 500 ms and goes
                                // to EbookListUpdateRunnable with this presenter and the pair.
                                // Every other success case syncs at once.
                                Handler(Looper.getMainLooper()).postDelayed(EbookListUpdateRunnable(this, it), 500)
                            }else{
                                loadEbookOfflineData(it.first)
                            }
                        }else{
                            loadEbookOfflineData(it.first)
                        }
                },{
                    // On failure, an online view still syncs with no list. Offline, the message is
                    // shown from a coroutine on the main scope.
                    if(view.isConnected()){
                        loadEbookOfflineData(null)
                    }else{
                        scope.launch { view.showError(it) }
                    }

                },{
                    view.onRetry()
                    view.hideLoading()
                })

            }
            // Runs right after the fetch starts, even for an empty detail, so only the retry
            // callback shown here hides loading again.
            view.showLoading()

        }
    }

    fun loadEbookOfflineData(ebookBookEntities: List<EbookHistoryPojo>?) {
        // The connectivity lambda lets the sync util query the view each time it needs to. The
        // outcome is routed by the "SUCCESS", "NETWORK_ERROR" and "ERROR" keys.
        EbookOfflineSyncUtil.getAndSaveEbookSyncData(ebookDetail?.bookId.orEmpty(), ebookDetail?.aPolloSubjectId.toString(), {
            view.isConnected()
        }, mapOf(
            "SUCCESS" to {
                // After 2000 ms, the caller's list and the sync result go together to
                // EbookSyncDataRunnable.
                Handler(Looper.getMainLooper()).postDelayed(
                    EbookSyncDataRunnable(
                        this,
                        ebookBookEntities,
                        it
                    ), 2000
                )
            },
            "NETWORK_ERROR" to {
                // Only queries connectivity; the result is discarded.
                view.isConnected()
            },
            "ERROR" to {
                view.showError(it.toString())
            }
        ))
    }


    override fun onDestroy() {
        disposables.dispose()
        job.cancel()
        signal.clear()
    }

    override fun onCreate() {
        // When online, nothing loads here. Content loads through loadContent once an item is
        // clicked.
        if (!view.isConnected()){
            getEbookDetail()
            showEbookReader()
        }
        view.setOnItemClick {
            loadContent()
        }
    }

    /** EBookFragment starts the presenter from onCreateView through onResume. */
    override fun onResume() = onCreate()

    override fun loadContent() {
        // Clears the shown details before reloading them.
        view.showBookDetails(null)
        getEbookDetail()
        showEbookReader()

    }

    fun showEbookReader() {
        if (!view.isEbookGuideHidden()){
            // Hooks are wired only when the guide is visible, the view is online, the ebook id is
            // "Student" and the screen is not an assignment.
            if (view.isConnected() && view.getEbookId() == "Student") {
                if(view.getBundleArgs()?.getBoolean("ASSIGNMENT") == true) return

                // Each refresh emission subscribes anew and adds another entry to signal.
                view.getRefreshSignal()?.subscribe {
                    val bookMarks = view.getBookmarksMap()
                    bookMarks?.let {
                        // A missing key casts to null and is skipped.
                        val closeSignal = it["close"] as Signal<Any>?
                        if (closeSignal != null) {
                            closeSignal.subscribe { _ ->
                                view.launchViewer()
                            }
                            signal.signals.add(closeSignal)
                        }
                    }
                    bookMarks?.let {
                        val openFullScreenSignal = it["openFullScreen"] as Signal<Any>?
                        if (openFullScreenSignal != null) {
                            openFullScreenSignal.subscribe { _ ->
                                view.showMessage(nepalAssetPathUrl("mobile/pop-videos/Students/eTextbook%20reader.mp4"))
                            }
                            signal.signals.add(openFullScreenSignal)
                        }
                    }
                }
            }
        }
    }

    fun saveEbookHistory(
        ebookHistory: EbookHistoryPojo,
        ebookActualHistory: EbookActualHistoryPojo
    ) {
        // Both saves run in one coroutine in sequence, so actual history is saved only after
        // ebookHistory's save returns.
        scope.launch {
            model.saveEbookHistory(ebookHistory)
            model.saveEbookActualHistory(ebookActualHistory)
        }
    }

    fun loadEbookRotation(
        textbookId: String,
        cPolloFileId: String,
        signal: Signal<Any>
    ) {
        scope.launch {
            // On success the signal emits data paired with null, on error null paired with the
            // message; any other Result emits nothing.
            when (val result = model.getEbookRotation(textbookId, cPolloFileId)) {
                is Result.Success -> signal.emit(result.data to null)
                is Result.Error -> signal.emit(null to result.error.message)
                else -> Unit
            }
        }
    }

}
