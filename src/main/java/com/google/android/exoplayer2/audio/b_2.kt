/*
 * Executes one of twenty-six small deferred tasks packed into a single Runnable. The integer a
 * picks the task, and b and c carry the two untyped values it captured. run switches on a, casts b
 * and c to the types that task expects and performs it at once, so whoever creates it must pair
 * each selector with values of matching types. The tasks forward decoder, size and error events to
 * playback listeners, release an audio track, swap the surface of a spherical video view, run a
 * runnable under a temporary thread name, show error dialogs and toasts, navigate between screens
 * with argument bundles, emit strings on signals and update a PDF viewer. The only state shared
 * across instances is the pending-release count and executor held by DefaultAudioSink, guarded by
 * its lock.
 */
package com.google.android.exoplayer2.audio

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Bundle
import android.view.Surface
import android.webkit.WebResourceRequest

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.firestore.core.ActivityScope
import com.melderel.utils.`ViewUtil$Companion$setSearchListener$1`
import com.ixrodor.MstApplication
import com.ixrodor.api.ApiHelper
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton
import com.ixrodor.components.ivyMathJax.`IvyMathJaxButton$callback$1`
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
import com.ixrodor.features.dashboard.more.addTutorCredit.AddTutorCreditFragment
import com.ixrodor.features.dashboard.more.downloads.ivyDownloads.IvyDownloadsFragment
import com.ixrodor.features.dashboard.more.testpaper.viewTestpaper.ViewTestpaperFragment
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.BuyPackageFragment
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail.StudentDiagnosticReportDetailFragment
import com.ixrodor.ivy.IvyPlayerActivity
import com.ixrodor.nepal.R
import com.ixrodor.services.IvyMathJaxWorker
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.rajat.pdfviewer.PdfViewerActivity

import observable.ViewObservable

// Runs one of several posted tasks; [a] selects the task, [b] and [c] are its captured values.
class b_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        // Each branch casts b and c without checking, so a selector paired with values of other
        // types fails with a ClassCastException when run, and any selector outside 0 to 24 takes
        // the last branch.
        when (a) {
            0 -> {
                // Selectors 0, 3, 4 and 5 only forward the captured value to the dispatcher's
                // listener, which this code takes to be set.
                val eventDispatcher = b as AudioRendererEventListener.EventDispatcher
                val name = c as String
                Util.castNonNull(eventDispatcher.listener).onAudioDecoderReleased(name)
            }
            1 -> {
                val audioTrack = b as AudioTrack
                val conditionVariable = c as ConditionVariable
                // Flush and release sit inside try, so the finally block still opens the condition
                // variable and lowers the count when either call throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Opening the condition variable first lets any thread blocked on it continue
                    // whether or not the release succeeded.
                    conditionVariable.open()
                    // The pending count and the executor field are shared by all sinks, so both
                    // are read and changed only under this lock.
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        // Only the task that brings the count to zero shuts the executor down and
                        // clears the field; with two releases pending, the first leaves 1 and the
                        // second reaches 0.
                        if (--DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            2 -> {
                val observer = b as NetworkTypeObserver
                val listener = c as NetworkTypeObserver.Listener
                // The type is read under the observer's lock, but the listener is called after the
                // lock is released, so listener code never runs while holding it.
                val networkType = synchronized(observer.networkTypeLock) {
                    observer.networkType
                }
                listener.onNetworkTypeChanged(networkType)
            }
            3 -> {
                val eventDispatcher = b as VideoRendererEventListener.EventDispatcher
                val name = c as String
                Util.castNonNull(eventDispatcher.listener).onVideoDecoderReleased(name)
            }
            4 -> {
                val eventDispatcher = b as VideoRendererEventListener.EventDispatcher
                val videoSize = c as VideoSize
                Util.castNonNull(eventDispatcher.listener).onVideoSizeChanged(videoSize)
            }
            5 -> {
                val eventDispatcher = b as VideoRendererEventListener.EventDispatcher
                val ex = c as Exception
                Util.castNonNull(eventDispatcher.listener).onVideoCodecError(ex)
            }
            6 -> {
                val sphericalGLSurfaceView = b as SphericalGLSurfaceView
                val surfaceTexture = c as SurfaceTexture
                // The old texture and surface are kept aside so they are released only after the
                // new surface is stored and every listener has been given it.
                val oldSurfaceTexture = sphericalGLSurfaceView.surfaceTexture
                val oldSurface = sphericalGLSurfaceView.surface
                val surface = Surface(surfaceTexture)
                sphericalGLSurfaceView.surfaceTexture = surfaceTexture
                sphericalGLSurfaceView.surface = surface
                for (listener in sphericalGLSurfaceView.videoSurfaceListeners) {
                    listener.onVideoSurfaceCreated(surface)
                }
                // Either may be null on the first swap, when nothing was stored yet, hence the
                // safe calls.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            7 -> {
                val supplier = b as Supplier<*>
                val runnable = c as Runnable
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                // trySetName reports whether the rename worked; the value from the supplier is
                // cast to String and used as the temporary name.
                val restoreName = Callables.trySetName(supplier.get() as String, currentThread)
                // The finally block puts the previous name back even if the runnable throws, but
                // only when the rename had succeeded.
                try {
                    runnable.run()
                } finally {
                    if (restoreName) {
                        Callables.trySetName(oldName, currentThread)
                    }
                }
            }
            8 -> ActivityScope.a(b as Activity, c as Runnable)
            9 -> ActivityScope.b(b as FragmentActivity, c as Runnable)
            10 -> `ViewUtil$Companion$setSearchListener$1`.onSearchTextChanged(b as ViewObservable, c as String)
            11 -> {
                val context = b as Context
                val ex = c as Exception
                val currentActivity = MstApplication.currentActivity
                // The dialog is shown only on a current activity that is neither finishing nor
                // destroyed; otherwise the error is dropped with nothing shown.
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    val title = context.getStringForLocale(R.string.error, null)
                    // The exception message goes through buildErrorPojo with a fixed code, and the
                    // fixed fallback text below is used when the resulting message is null.
                    val message = ApiHelper.buildErrorPojo(700, ex.message).message
                    UserInterfaceUtil.showErrorDialog(
                        currentActivity,
                        message ?: "There was an error processing your request. Please try again later.",
                        title
                    )
                }
            }
            12 -> {
                val signal = b as Signal
                val s = c as String
                signal.emit(s)
            }
            13 -> {
                val ivyMathJaxButton = b as IvyMathJaxButton
                var s = c as String?
                val context = ivyMathJaxButton.context
                // A null message is replaced by a default that includes the button's video title.
                if (s == null) {
                    s = "Could Not Start Download of " + ivyMathJaxButton.videoTitle
                }
                UserInterfaceUtil.showToast(context, s, false)
            }
            14 -> `IvyMathJaxButton$callback$1`.startDownload(b as IvyMathJaxButton, c as Pair<*, *>)
            15 -> {
                // Selectors 15, 17 and 20 navigate from the captured fragment to a fixed
                // destination, passing the captured bundle as arguments and no options or extras.
                val assignmentsFragment = b as AssignmentsFragment
                val bundle = c as Bundle
                assignmentsFragment.findNavController()
                    .navigate(R.id.action_classroomFragment_to_ivyPlayer, bundle, null, null)
            }
            16 -> {
                val subjectPackageSubscription = b as SubjectPackageSubscription
                val addTutorCreditFragment = c as AddTutorCreditFragment
                // The subscription, name and email go under fixed keys; name and email are read
                // from mProfile when the task runs, not when it was posted.
                val bundle = Bundle()
                bundle.putSerializable("SUBJECT_PACKAGE_SUBSCRIPTION", subjectPackageSubscription)
                bundle.putSerializable("USERNAME", addTutorCreditFragment.mProfile.fullName)
                bundle.putSerializable("USER_EMAIL", addTutorCreditFragment.mProfile.emailAddress)
                addTutorCreditFragment.findNavController()
                    .navigate(R.id.action_addTutorCreditFragment_to_addTutorCreditSuccessFragment, bundle, null, null)
            }
            17 -> {
                val ivyDownloadsFragment = b as IvyDownloadsFragment
                val bundle = c as Bundle
                ivyDownloadsFragment.findNavController()
                    .navigate(R.id.action_downloads_to_ivy_player, bundle, null, null)
            }
            18 -> {
                val viewTestpaperFragment = b as ViewTestpaperFragment
                val webResourceRequest = c as WebResourceRequest
                val activity = viewTestpaperFragment.Lq()
                // url and fileUrl hold the same string; the file name is the text after the last
                // slash, or the whole string if there is none, so a/b/paper.pdf is saved as
                // paper.pdf.
                val url = webResourceRequest.url.toString()
                val fileUrl = webResourceRequest.url.toString()
                DownloadUtil.downloadFile(activity, url, fileUrl.substringAfterLast("/", fileUrl))
            }
            19 -> {
                val subjectPackageSubscription = b as SubjectPackageSubscription
                val buyPackageFragment = c as BuyPackageFragment
                val bundle = Bundle()
                // Unlike selector 16, only the subscription is passed to the success screen.
                bundle.putSerializable("SUBJECT_PACKAGE_SUBSCRIPTION", subjectPackageSubscription)
                buyPackageFragment.findNavController()
                    .navigate(R.id.action_packageBuyFragment_to_buyPackageSuccessFragment, bundle, null, null)
            }
            20 -> {
                val studentDiagnosticReportDetailFragment = b as StudentDiagnosticReportDetailFragment
                val bundle = c as Bundle
                studentDiagnosticReportDetailFragment.findNavController()
                    .navigate(R.id.action_teacher_diagnostic_report_to_eBookViewer, bundle, null, null)
            }
            21 -> IvyPlayerActivity.showErrorDialog(b as IvyPlayerActivity, c as String)
            22 -> {
                val ivyMathJaxWorker = b as IvyMathJaxWorker
                val s = c as String
                UserInterfaceUtil.showToast(ivyMathJaxWorker.applicationContext, s, false)
            }
            23 -> {
                // Selectors 12 and 23 perform the same emit, but on two different Signal types.
                val signal = b as com.ixrodor.utils.signal.Signal
                val s = c as String
                signal.emit(s)
            }
            24 -> {
                val pdfViewerActivity = b as PdfViewerActivity
                val absolutePath = c as String
                // Both PDF branches call D9 with false first; this one then stores the captured
                // absolute path in f0.
                PdfViewerActivity.D9(pdfViewerActivity, false)
                pdfViewerActivity.f0 = absolutePath
            }
            else -> {
                // Every selector other than 0 to 24 lands here, treating c as a Throwable and
                // passing its string form to Pa after the same D9 call.
                val pdfViewerActivity = b as PdfViewerActivity
                val error = c as Throwable
                PdfViewerActivity.D9(pdfViewerActivity, false)
                pdfViewerActivity.Pa(error.toString())
            }
        }
    }
}
