/*
 * Routes callbacks from many unrelated library and app interfaces through one class: each
 * interface method casts the stored target to the type it expects and acts on it, and methods that
 * serve more than one use branch on kind. The caller must pair a target with the kind that matches
 * the callback it registers, because a mismatched pair fails at the cast on the first call. The
 * two constructor values are read-only after construction and are the only state the callbacks
 * share.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inappmessaging.CommonTypesProto
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.google.protobuf.Internal
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.testpaper.TestpaperRootFragment
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.parentDashboard.activity.liveSessions.LiveSessionsFragment
import com.ixrodor.features.platformActivities.PlatformActivitiesFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNullOrEmpty
import reactive.ViewObservable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Predicate
import java.io.File
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects which callback [target] receives.
 */
class CallbackDispatcher(target: Any?, @JvmField val kind: Int) :
    InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener,
    NavigationBarView.OnItemSelectedListener,
    LoginClient.OnCompletedListener, ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Predicate<Any?>, FlowableOnSubscribe<Any?>, ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface, NestedScrollView.OnScrollChangeListener,
    TabLayoutMediator.TabConfigurationStrategy, PopupMenu.OnMenuItemClickListener {

    /**
     * The object every callback casts and acts on. Its required type depends on which interface
     * method is invoked and, for shared methods, on kind. The parameter is nullable, but every
     * method casts it to a non-null type, so a null target fails on first use.
     */
    @JvmField
    val target: Any? = target

    /**
     * Converts microseconds to a sample index by multiplying by sampleRate, dividing by one
     * million, and clamping to 0 through totalSamples - 1. For example, at 44,100 Hz, 2,000,000 us
     * maps to sample 88,200, and any time past the end maps to the last sample.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * metadata.sampleRate / C.MICROS_PER_SECOND, 0L, metadata.totalSamples - 1)
    }

    override fun run(canvas: Canvas) {
        NavigationView.g(target as NavigationView, canvas)
    }

    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        (target as ProgrammaticContextualTriggerFlowableModule).a
    }

    /**
     * Kind 25 forwards every scroll position to the observable. Any other kind treats target as
     * the activities fragment and pages it.
     */
    override fun d(view: NestedScrollView, scrollY: Int) {
        when (kind) {
            25 -> (target as ViewObservable).emit(scrollY)

            else -> {
                val fragment = target as PlatformActivitiesFragment
                // Request the next page once the list is scrolled to the bottom.
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    // Once the last page has been loaded, reaching the bottom does nothing
                    // further, not even changing the footer.
                    if (!fragment.isLastPage) {
                        // The full loader view is shown only while no activities are held yet, so
                        // an existing list is not covered when more pages load.
                        if (isNullOrEmpty(fragment.activities)) {
                            ViewUtil.setVisible(fragment.binding.loaderView, true)
                        }
                        ViewUtil.setVisible(fragment.binding.footerView, false)
                        // The page counter is advanced before the request is built, so the fetch
                        // asks for the page after the one already shown.
                        fragment.page++
                        fragment.startDate = InteractionDateTimeUtil.formatDate(
                            if (fragment.startDateMillis == 0L) {
                                // A start of zero falls back to the end date, and if that is also
                                // zero, to the current time, so startDate is always a formatted
                                // date.
                                if (fragment.endDateMillis == 0L) {
                                    Date(InteractionDateTimeUtil.currentTimeMillis())
                                } else {
                                    Date(fragment.endDateMillis)
                                }
                            } else {
                                Date(fragment.startDateMillis)
                            }
                        )
                        // A zero end leaves endDate null rather than formatting the epoch.
                        fragment.endDate = if (fragment.endDateMillis == 0L) {
                            null
                        } else {
                            InteractionDateTimeUtil.formatDate(Date(fragment.endDateMillis))
                        }
                        // The activity type filter is sent only when its input field has text;
                        // even then the presenter's selection may yield null.
                        val activityType = if (!isNullOrEmpty(fragment.bottomBinding.activityTypeInput.text)) {
                            fragment.presenter.selectedActivityType()?.value
                        } else {
                            null
                        }
                        fragment.presenter.fetchActivities(
                            fragment.userId,
                            fragment.page,
                            fragment.startDate,
                            fragment.endDate,
                            activityType,
                            false
                        )
                        fragment.showLoader(false)
                    }
                } else {
                    // Any position short of the bottom shows the footer again, reversing the hide
                    // done by the paging branch.
                    ViewUtil.setVisible(fragment.binding.footerView, true)
                }
            }
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and hands it to the
     * target view's receive-content pipeline. The result is true only when performReceiveContent
     * returns null, meaning the view consumed all of it.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        var extras = opts
        val flagGrantReadUriPermission: Int = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        // Permission is requested only when the input method sets the read-URI grant flag. If that
        // request throws, the commit is refused with false and nothing reaches the view.
        if (flags and flagGrantReadUriPermission != 0) {
            try {
                inputContentInfo.a.d()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val proxy = inputContentInfo.a.b()
            // A fresh Bundle is made when none was given, and otherwise the caller's Bundle is
            // copied, so the added extra never appears in the opts passed in.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                proxy as Parcelable?
            )
        }
        // Source 2 is ContentInfoCompat's input-method source, so receivers see the content as
        // coming from the keyboard.
        val builder = ContentInfoCompat.Builder(
            ClipData(
                inputContentInfo.a.a(),
                ClipData.Item(inputContentInfo.a.c())
            ), 2
        )
        builder.setLinkUri(inputContentInfo.a.e())
        builder.setExtras(extras)
        return ViewCompat.performReceiveContent(target as View, builder.build()) == null
    }

    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }

    /**
     * Kind 2 delegates to NavigationUI with the given controller and returns its result. Any other
     * kind navigates in the parent dashboard host and reports the item as selected, whether or not
     * navigation succeeded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (kind) {
            2 -> NavigationUI.onNavDestinationSelected(item, target as NavController)

            else -> {
                val activity = target as ParentDashboardActivity
                NavigationUI.onNavDestinationSelected(
                    item,
                    activity.findNavController(R.id.parent_dashboard_nav_host_fragment)
                )
                // After navigating, the back stack is popped down to the destination with the
                // item's id, without removing it, so that destination is left on top.
                activity.findNavController(R.id.parent_dashboard_nav_host_fragment).popBackStack(item.itemId, false)
                true
            }
        }
    }

    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * Wraps the raw bytes as a data Event and sends them through the target transport.
     */
    override fun logEvent(bytes: ByteArray) {
        @Suppress("UNCHECKED_CAST")
        (target as Transport<ByteArray>).send(Event.ofData(bytes))
    }

    /**
     * The tab text is taken from the fragment's tabs list at the same position, so position must
     * be a valid index into that list.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText((target as TestpaperRootFragment).tabs[position])
    }

    /**
     * For a known display, k is set to 1E9 divided by the refresh rate, and l to 80% of k using
     * integer arithmetic. At 60 Hz, k is 16,666,666 and l is 13,333,332. Without a display, both
     * are set to C.TIME_UNSET and a warning is logged.
     */
    override fun onDefaultDisplayChanged(display: Display?) {
        (target as VideoFrameReleaseHelper).let {
            if (display != null) {
                it.k = (1E9 / display.refreshRate).toLong()
                it.l = it.k * 80 / 100
            } else {
                com.google.android.exoplayer2.util.Log.w(
                    "VideoFrameReleaseHelper",
                    "Unable to query display refresh rate"
                )
                it.k = C.TIME_UNSET
                it.l = C.TIME_UNSET
            }
        }
    }

    /**
     * Maps a CANCEL result to RESULT_CANCELED and every other code to RESULT_OK, puts the result
     * into an Intent, then sets it on the host activity and finishes that activity. When the
     * fragment is not added or has no activity, the result is dropped.
     */
    override fun onCompleted(result: LoginClient.Result) {
        val fragment = target as LoginFragment
        fragment.s0 = null
        val resultCode = if (result.code == LoginClient.Result.Code.CANCEL) {
            Activity.RESULT_CANCELED
        } else {
            Activity.RESULT_OK
        }
        val bundle = Bundle()
        bundle.putParcelable("com.facebook.LoginFragment:Result", result)
        val intent = Intent()
        intent.putExtras(bundle)
        val activity: Activity? = fragment.activity
        if (fragment.isAdded && activity != null) {
            activity.setResult(resultCode, intent)
            activity.finish()
        }
    }

    /**
     * Three filters share this method. Kind 18 checks whether a fetched response is still usable,
     * kind 19 whether a campaign is inside its time window, and any other kind whether a campaign
     * is triggered by the event name held in target.
     */
    override fun test(campaign: Any?): Boolean {
        when (kind) {
            18 -> {
                val client = target as CampaignCacheClient
                val fetchEligibleCampaignsResponse = campaign as FetchEligibleCampaignsResponse
                val serverCampaignLimit = fetchEligibleCampaignsResponse.P()
                val now = client.c.a()
                val cacheFile =
                    File(client.b.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
                // A nonzero serverCampaignLimit is the only test: the response passes while the
                // clock reads less than it.
                return if (serverCampaignLimit != 0L) {
                    now < serverCampaignLimit
                } else if (!cacheFile.exists()) {
                    true
                } else {
                    now < cacheFile.lastModified() + TimeUnit.DAYS.toMillis(1)
                }
            }

            19 -> {
                val self = target as InAppMessageStreamManager
                var isWithinCampaignWindow = false
                val content = campaign as CampaignProto.ThickContent
                // When self.k.b is true, every campaign passes without any time check.
                if (self.k.b) {
                    return true
                } else if (content.R()
                        .equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)
                ) {
                    // Both payload kinds use the same window with exclusive bounds, so a campaign
                    // is rejected at exactly its start or end time. Any other payload case leaves
                    // the result false.
                    val startTimeMs = content.U().Q()
                    val endTimeMs = content.U().N()
                    val currentTimeMs = self.d.a()
                    isWithinCampaignWindow = (currentTimeMs > startTimeMs) && (currentTimeMs < endTimeMs)
                } else if (
                    content.R()
                        .equals(CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)
                ) {
                    val startTimeMs = content.P().Q()
                    val endTimeMs = content.P().N()
                    val currentTimeMs = self.d.a()
                    isWithinCampaignWindow = (currentTimeMs > startTimeMs) && (currentTimeMs < endTimeMs)
                }
                return isWithinCampaignWindow
            }

            else -> {
                val eventName = target as String
                val content = campaign as CampaignProto.ThickContent
                // ON_FOREGROUND matches at once when content.Q() is true. Otherwise each
                // triggering condition is compared with the event name in both of its string
                // forms, and the first match returns true.
                if (eventName == "ON_FOREGROUND" && content.Q()) {
                    return true
                }
                @Suppress("UNCHECKED_CAST")
                for (condition in content.T() as Internal.ProtobufList<CommonTypesProto.TriggeringCondition>) {
                    if (condition.O().toString() == eventName || condition.N().O() == eventName) {
                        Logging.a(String.format("The event %s is contained in the list of triggers", eventName))
                        return true
                    }
                }
            }
        }
        // Only the default branch can reach this line, after no trigger matched.
        return false
    }

    /**
     * Kind 16 reports whether the Crashlytics report was enqueued and deletes its file on success;
     * a failed delete is only logged and still yields true. Any other kind releases one count of
     * the target latch and returns null, whatever the task outcome.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            16 -> {
                val logger = Logger.b
                if (task.isSuccessful) {
                    val result = task.result as CrashlyticsReportWithSessionId
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + result.c(), null)
                    val file = result.b()
                    if (file.delete()) {
                        logger.b("Deleted report file: " + file.path, null)
                    } else {
                        logger.e("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    logger.e("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }

            else -> {
                (target as CountDownLatch).countDown()
                null
            }
        }
    }

    /**
     * Runs as a critical section under the synchronization guard, with kind choosing which store
     * or scheduler call is made. Only kinds 5 and 7 return the call's result; the others return
     * null.
     */
    override fun execute(): Any? {
        return when (kind) {
            5 -> (target as EventStore).Y()
            6 -> {
                (target as Uploader).i.a()
                null
            }

            7 -> (target as ClientHealthMetricsStore).c()
            else -> {
                (target as WorkInitializer).let {
                    @Suppress("UNCHECKED_CAST")
                    for (transportContext in it.b.e2() as Iterable<TransportContext>) {
                        it.c.a(transportContext, 1)
                    }
                    null
                }
            }
        }
    }

    /**
     * Runs when the deferred component becomes available. Kind 15 stores it as the Crashlytics
     * native component and logs that, and any other kind assigns it to the analytics connector
     * proxy.
     */
    override fun handle(component: Provider<Any?>) {
        if (kind == 15) {
            val deferredProxy = target as CrashlyticsNativeComponentDeferredProxy
            Logger.b
                .b("Crashlytics native component now available.", null)
            deferredProxy.b.set(
                component.get() as CrashlyticsNativeComponent
            )
        } else {
            (target as ProxyAnalyticsConnector).a = component.get()
        }
    }

    /**
     * Returns false without acting when v is false. Otherwise, from collapsed or expanded it moves
     * to half-expanded when d.b is false, or else to the opposite full state. From any other state
     * it goes to expanded if w is true, and otherwise to collapsed.
     */
    override fun g(view: View): Boolean {
        with(target as BottomSheetDragHandleView) {
            if (!v) {
                return false
            }
            val canHalfExpand = !d.b
            val nextState: Int =
                if (d.b0 == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
                } else if (d.b0 == BottomSheetBehavior.STATE_EXPANDED) {
                    if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    if (w) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                }
            d.f(nextState)
            return true
        }
    }

    /**
     * The clicked title becomes the session type text and is compared with localized labels. The
     * all-sessions label fetches with null; any other title passes whether it equals the online
     * label, so an unknown title passes false. The click is always reported as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        (target as LiveSessionsFragment).apply {
            val selectedMode = item.title.toString()
            binding.sessionTypeText.text = selectedMode
            if (selectedMode == getStringForLocale(Nq(), R.string.allSession, null)) {
                presenter.fetchInClassSessions(null)
            } else {
                presenter.fetchInClassSessions(getStringForLocale(Nq(), R.string.onlineSession, null) == selectedMode)
            }
        }
        return true
    }
}
