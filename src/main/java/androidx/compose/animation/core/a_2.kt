/*
 * Implements many unrelated library callbacks in one class, a_2. An integer mode, fixed at
 * construction, selects which branch of h, d, b, e and invoke runs. Those branches cover colour
 * transfer curves, a bounce easing curve, factories for Firebase registrars, and start-up steps
 * for Facebook SDK features. The other overrides ignore mode and each does one fixed job, such as
 * rebuilding AudioAttributes from a Bundle or mapping a list of work records. In e, mode 10
 * creates instances with modes 23, 24 and 25 and passes them to feature checks; those modes select
 * this method's crash, error-report and ANR branches. The object holds no state beyond mode, and e
 * writes only to static fields of the SDK classes.
 */
package androidx.compose.animation.core

import android.os.Bundle
import android.util.Log

import androidx.arch.core.util.Function
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.work.impl.model.WorkSpec

import coil.EventListener

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.`FeatureManager$checkFeature$1`
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.platforminfo.DefaultUserAgentPublisher

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.math.pow
import kotlin.math.withSign

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import reporting.ReportCallback
import reporting.ReportFileFilter

/**
 * One object serves whichever interface a caller needs. Only h, d, b, e and invoke read mode, so
 * the same mode number means different things in each of them.
 */
class a_2 : Easing,
    SnapPositionInLayout,
    DoubleFunction,
    TextInclusionStrategy,
    Function<List<WorkSpec.WorkInfoPojo>?, List<Any?>?>,
    EventListener.Factory,
    FeatureManager.Callback,
    FacebookSdk.GraphRequestCreator,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    Bundleable.Creator<Bundleable>,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    ListenerSet.Event<AnalyticsListener>,
    ComponentFactory<Any?>
{
    /**
     * Read-only after construction; each mode-dependent method compares it against its own set of
     * literals and falls through to an else branch for any other value.
     */
    val mode: Int

    constructor(mode: Int){
        this.mode = mode
    }

    /**
     * Takes an event time and metadata but discards both; only mode is stored.
     */
    constructor(time: AnalyticsListener.EventTime, metadata: MediaMetadata,mode: Int) : this(mode)

    override fun h(x: Double) : Double
    {
        // Modes 2 and 3 apply opposite piecewise curves; any other mode returns x unchanged, so
        // h(0.7) with mode 0 is 0.7.
        when (mode) {
            2 -> {
                // sRGB encoding of a linear value, mirrored for negative input
                val d = ColorSpaces.a
                val abs = if (x < 0.0) -x else x
                // The curve uses the absolute value and then restores the sign, so h(-x) equals
                // -h(x). Example: x = 0.001 is below the threshold and takes the linear branch,
                // giving 0.001 / 0.0773993808 ≈ 0.01292.
                return (if (abs >= 0.0031308049535603718)
                    (abs.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                else
                    abs / 0.07739938080495357).withSign(x)
            }
            3 -> {
                // sRGB decoding to a linear value, mirrored for negative input
                val d = ColorSpaces.a
                val dd = 0.04045
                val abs = if (x < 0.0) -x else x
                // Example: x = -0.5 has abs 0.5 at or above 0.04045, so base = 0.9478673 × 0.5 +
                // 0.0521327 ≈ 0.5260664; raised to 2.4 this is ≈ 0.2141, and withSign returns ≈
                // -0.2141.
                return if (abs >= dd){
                  val exponent = 2.4
                  val base = 0.9478672985781991 * abs + 0.05213270142180095
                  base.pow(exponent).withSign(x)

            }
                else{
                    // Below the threshold the linear branch multiplies by 0.0773993808, the same
                    // constant that mode 2 divides by, so the two linear pieces undo each other.
                    val factor = 0.07739938080495357
                    val base = abs
                    (factor*base).withSign(x)
                }
            }
            else -> {
                return x
            }

        }
    }


    /**
     * Mode 3 maps the fraction through four parabolic arcs; every other mode returns the fraction
     * unchanged.
     */
    override fun d(fraction: Float): Float {
        when (mode) {
            3 -> {
                // Bounce easing
                var float : Float
                val easingFunctions = EasingFunctionsKt.a
                val floatValue = 1.0f / 2.75f;
                // The boundaries are 1/2.75 ≈ 0.3636, twice that ≈ 0.7273, and 2.5 times that ≈
                // 0.9091. The first arc starts at 0, so fraction 0 gives 0.
                if (fraction < floatValue){
                     float = 7.5625f * fraction * fraction;
                }
                else if (fraction < 2 * floatValue) {
                    // Example: fraction 0.5 falls in the second arc, so 7.5625 × (0.5 − 0.54545)²
                    // + 0.75 = 0.015625 + 0.75 = 0.765625.
                    float = 7.5625f * (fraction - 1.5f / 2.75f) * (fraction - 1.5f / 2.75f) + .75f;
                }
                else if (fraction < 2.5 * floatValue) {
                    float = 7.5625f * (fraction - 2.25f / 2.75f) * (fraction - 2.25f / 2.75f) + .9375f;
                }
                else {
                    // At fraction 1.0 the last arc gives 7.5625 × (1 − 0.954545)² + 0.984375 =
                    // 0.015625 + 0.984375 = 1.0, so the curve ends exactly at 1.
                    float = 7.5625f * (fraction - 2.625f / 2.75f) * (fraction - 2.625f / 2.75f) + .984375f;
                }
                return float
            }
            else -> {
                val cubicBezierEasing = EasingKt.a
                return fraction
            }
        }

    }



    /**
     * Ignores mode and always returns the same shared EventListener.a object.
     */
    override fun a() : EventListener {
       return EventListener.a;
    }

    /**
     * Forwards to the dispatcher's b() with no arguments and ignores mode.
     */
    override fun accept(dispatcher: DrmSessionEventListener.EventDispatcher) {
        dispatcher.b()
    }

    /**
     * A null input list gives a null result rather than an empty list.
     */
    override fun apply(input: List<WorkSpec.WorkInfoPojo>?): List<Any?>? {
        val list = input
        var arrayList: ArrayList<Any?>? = null
        var tag = WorkSpec.u
        if(list != null) {
            // The list is created with the input's size, and the loop keeps input order, so the
            // output has one entry per record at the same index.
            arrayList = ArrayList<Any?>(list.size)
            for(workInfo in list) {
                arrayList.add(workInfo.a())
            }
        }
        return arrayList
    }

    /**
     * Each mode picks one factory. Modes 1 to 4 ignore the container, and every other mode passes
     * it to a registrar. Any mode above 8 reaches DefaultUserAgentPublisher.b.
     */
    override fun b(container: ComponentContainer): Any? {
        return when (mode){
            0-> {return AbtRegistrar.a(container)}
            1-> {
                // Modes 1, 2 and 3 call get() on the ExecutorsRegistrar fields a, c and b
                // respectively and return the result.
                val executor = ExecutorsRegistrar.a
                return executor.get()
            }
            2-> {val executor = ExecutorsRegistrar.c
                return executor.get()
            }
            3-> {val executor = ExecutorsRegistrar.b
                return executor.get()
            }
            // Mode 4 reads ExecutorsRegistrar.a but returns the UiExecutor singleton, not that
            // field's value.
            4->{val executor = ExecutorsRegistrar.a
                return UiExecutor.INSTANCE}
            5->{return TransportRegistrar.a(container)}
            6->{return FirestoreRegistrar.a(container)}
            7->{ return FirebaseInstallationsRegistrar.a(container)}
            8->{ return FirebaseMessagingRegistrar.a(container)}
            else->{return DefaultUserAgentPublisher.b(container)}
        }

    }
    /**
     * Always returns 0, whatever the sizes and padding passed in.
     */
    override fun c(size: Int, itemSize: Int, paddingBefore: Int, paddingAfter: Int): Int {
        val pagerState = PagerStateKt.a
        return 0

    }

    // Feature callback: the mode selects which SDK component is started once the feature check completes.
    override fun e(enabled : Boolean) {
        when (mode){
            // Mode 10 needs both the enabled flag and UserSettingsManager.b() to be true before it
            // registers anything.
            10 ->{
                val facebookSdk = FacebookSdk.a
                 if (enabled && UserSettingsManager.b()) {
            val featureManager = FeatureManager.a
            // Each check receives a new a_2 whose mode (23, 24 or 25) routes it to the matching
            // branch below; mode 25 has no case of its own and reaches the else branch.
            FetchedAppGateKeepersManager.c(`FeatureManager$checkFeature$1`(a_2(23) ,FeatureManager.Feature.CrashReport ))
            FetchedAppGateKeepersManager.c(`FeatureManager$checkFeature$1`(a_2(24) ,FeatureManager.Feature.ErrorReport))
            FetchedAppGateKeepersManager.c(`FeatureManager$checkFeature$1`(a_2(25) ,FeatureManager.Feature.AnrReport))
                 }
            }
            11 ->{
                val facebookSdk = FacebookSdk.a
                if (enabled) {
            // This guard pattern repeats in later branches: the work runs only when
            // CrashShieldHandler.b returns false for the class, and any Throwable is passed to
            // CrashShieldHandler.a with that same class instead of propagating.
            if (!CrashShieldHandler.b(AppEventsManager::class.java)) {
              try {
                val callback = `AppEventsManager$start$1`()
                 // The callback is added to FetchedAppSettingsManager.e before c() is called, so
                 // it is already in that collection when c() runs.
                 com.facebook.internal.FetchedAppSettingsManager.e.add(callback)
               com.facebook.internal.FetchedAppSettingsManager.c()

              } catch (throwable: Throwable) {
                CrashShieldHandler.a(AppEventsManager::class.java, throwable)
              }
            }
          }
            }
            // Modes 12, 13 and 14 each set one FacebookSdk flag (n, o or p) to true when enabled;
            // a false value leaves the flag as it was.
            12 -> {
                if(enabled) {
                    FacebookSdk.n = true
                    return
                }
                else {
                    val facebookSdk = FacebookSdk.a
                    return
                }
            }
            13 -> {
                if(enabled) {
                    FacebookSdk.o = true
                    return
                }
                else {
                    val facebookSdk = FacebookSdk.a
                    return
                }
            }
            14 -> {
                if(enabled) {
                    FacebookSdk.p = true
                    return
                }
                else {
                    val facebookSdk = FacebookSdk.a
                    return
                }
            }
            // Mode 16 submits a new appevents a_2 runnable with mode 4 to the executor from
            // FacebookSdk.e(); an Exception thrown by that submission is swallowed.
            16 -> {
                if (enabled) {
                    if (!CrashShieldHandler.b(MetadataIndexer::class.java)) {
                      try {
                        try {
                          FacebookSdk.e().execute(com.facebook.appevents.a_2(4))
                        } catch (exception: java.lang.Exception) {
                          val facebookSdk = FacebookSdk.a
                        }
                      } catch (throwable: Throwable) {
                        CrashShieldHandler.a(MetadataIndexer::class.java, throwable)
                      }
                    }
                  }
            }
            17 -> {
                if (enabled) {
                    val restrictiveDataManager =  RestrictiveDataManager.a
                    if (!CrashShieldHandler.b(RestrictiveDataManager::class.java)) {
                      try {
                        // The flag is set to true before a.b() is called, so it is already true
                        // while that call runs. Mode 19 follows the same order.
                        RestrictiveDataManager.b = true
                        RestrictiveDataManager.a.b()
                      } catch (throwable: Throwable) {
                        CrashShieldHandler.a(
                          RestrictiveDataManager::class.java,
                          throwable)
                      }
                    }
                }
                return
            }
            18 -> {
                if (enabled) {
                    val modelManager =  ModelManager.a
                    if (!CrashShieldHandler.b(ModelManager::class.java)) {
                      try {
                        // Mode 18 submits an appevents a_2 with mode 10 to the same executor; an
                        // Exception thrown by execute is swallowed without logging.
                        val runnable = com.facebook.appevents.a_2(10)
                        try {
                          FacebookSdk.e().execute(runnable)
                        } catch (exception: java.lang.Exception) {
                        }
                      }  catch (throwable: Throwable) {
                        CrashShieldHandler.a(ModelManager::class.java, throwable)
                      }
                    }
                }
                return
            }
            19 -> {
                if (enabled) {
                    val eventDeactivationManager =  EventDeactivationManager.a
                    if (!CrashShieldHandler.b(
                        EventDeactivationManager::class.java)
                    ) {
                      try {
                        EventDeactivationManager.b = true
                          EventDeactivationManager.a.a()
                      } catch (throwable: Throwable) {
                        CrashShieldHandler.a(
                          EventDeactivationManager::class.java,
                          throwable)
                      }
                    }
                }
                return
            }
            20 -> {
                if (enabled) {
                    val inAppPurchaseManager =  InAppPurchaseManager.a
                    if (!CrashShieldHandler.b(InAppPurchaseManager::class.java)) {
                      try {
                        val atomicBoolean = InAppPurchaseManager.b
                        // The atomic flag is set to true before InAppPurchaseManager.a() runs.
                        atomicBoolean.set(true)
                        InAppPurchaseManager.a()
                      } catch (throwable: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseManager::class.java, throwable)
                      }
                    }
                }
                return
            }
            21-> {
                if (enabled) {
                    val logger2 = LoggingBehavior.APP_EVENTS
                    try {
                        val callback = com.facebook.appevents.cloudbridge.a_2(0)
                        val str =
                            "/cloudbridge_settings"
                        val str1 = FacebookSdk.b()
                        // The path is the literal "/cloudbridge_settings" followed by
                        // FacebookSdk.b(). The GET request has no access token and no parameters,
                        // and its result goes to the cloudbridge a_2 callback with mode 0.
                        val request = GraphRequest(null, str + str1, null, HttpMethod.GET, callback)
                        val logger = Logger.d
                        FacebookSdk.k(logger2)
                        request.d()
                    } catch (exception: JSONException) {
                        val logger = Logger.d
                        exception.stackTraceToString()
                        FacebookSdk.k(logger2)
                    }
                }
                return
            }
            22 -> {
                val trackerTag = ActivityLifecycleTracker.a
                if (enabled) {
                    val codelessManager1 =  CodelessManager.a
                    if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                      try {
                         // Mode 22 writes the enabled value into CodelessManager.f, so unlike the
                         // other modes a false value actively clears the flag.
                         CodelessManager.f.set(true)
                      } catch (throwable: Throwable) {
                        CrashShieldHandler.a(CodelessManager::class.java, throwable)
                      }
                    }
                    return
                } else {
                    val codelessManager2 =  CodelessManager.a
                    if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                      try {
                        CodelessManager.f.set(false)
                      } catch (throwable: Throwable) {
                        CrashShieldHandler.a(CodelessManager::class.java, throwable)
                      }
                    }
                    return
                }
            }
            23 -> {
                if (enabled) {
                    // The check and the install happen under one lock, so two callers cannot both
                    // see CrashHandler.c as null and install two handlers.
                    synchronized(CrashHandler.b) {
                        val facebookSdk = FacebookSdk.a
                        if (UserSettingsManager.b()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.c != null) {
                            Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!")
                        } else {
                            // The new handler is built around the handler that was the default
                            // until now, and is then made the process-wide default.
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val crashHandler = CrashHandler(defaultHandler)
                            CrashHandler.c = crashHandler
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                        }
                    }
                    val featureManager =  FeatureManager.a
                    // All crash-shield work, including setting CrashShieldHandler.b, happens only
                    // when the CrashShield feature check passes.
                    if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.a = true
                        if (UserSettingsManager.b() && !Utility.y()) {
                            val file = InstrumentUtility.b()
                            var tempArrayFile: Array<File> = emptyArray()
                           // When InstrumentUtility.b() returns null, an empty array is used and
                           // no requests are built.
                           val arrayFile =    if(file != null){
                               file.listFiles(ReportFileFilter(1))
                            }
                             else{tempArrayFile}
                            // listFiles may return null; the safe call then skips the whole
                            // upload.
                            arrayFile?.let {
                              val arrayList: ArrayList<GraphRequest> = ArrayList()
                              for (file1 in it) {
                                val instrumentData = InstrumentData(file1)
                                // Only files whose InstrumentData.b() is true become requests; a
                                // JSONException while building one skips that file and moves on.
                                if (instrumentData.b()) {
                                    val obj = JSONObject()
                                    try {
                                        obj.put("crash_shield", instrumentData.toString())
                                        val graphRequestTag = GraphRequest.j
                                        // String.format inserts FacebookSdk.b() before
                                        // "/instruments" to form the request path.
                                        val transformedValues: Array<Any?> = arrayOf<Any?>(FacebookSdk.b())
                                        val callback = ReportCallback(instrumentData, 0)
                                        arrayList.add(
                                            GraphRequest.Companion.h(
                                                null,
                                                String.format("%s/instruments", *transformedValues),
                                                obj,
                                                callback
                                            )
                                        )
                                    } catch (unused: JSONException) {}
                                }
                              }
                              // With no qualifying files, no batch is created and nothing is sent.
                              if (!arrayList.isEmpty()) {
                                val batch = GraphRequestBatch(arrayList)
                                val graphRequestTag = GraphRequest.j
                                Validate.e(batch)
                                GraphRequestAsyncTask(batch)
                                  .executeOnExecutor(
                                    FacebookSdk.e(), *arrayOfNulls<Void>(0))
                              }
                            }
                        }
                        // Set even when the user setting or the Utility.y() check prevented the
                        // upload above.
                        CrashShieldHandler.b = true
                    }
                    val featureManager2 =  FeatureManager.a
                    val threadCheckEnabled = FeatureManager.c(FeatureManager.Feature.ThreadCheck)
                }
                return
            }
            24 -> {
                if (enabled) {
                    val facebookSdk = FacebookSdk.a
                    // Error reports are collected only when UserSettingsManager.b() is true and
                    // Utility.y() is false.
                    if (UserSettingsManager.b() && !Utility.y()) {
                        val file2 = InstrumentUtility.b()
                        var tempArrayFile: Array<File> = emptyArray()
                        val files: Array<File> = if (file2 == null) tempArrayFile else file2.listFiles(ReportFileFilter(3))
                        val arrayList = ArrayList<ErrorReportData>()
                        for (file in files) {
                          val reportData = ErrorReportData(file)
                          // Records missing either b or c are dropped before sorting.
                          if (reportData.b != null && reportData.c != null) {
                            arrayList.add(reportData)
                          }
                        }
                        // The list is sorted with a comparator from the compose node package's a_2
                        // with mode 4 before it is trimmed.
                        arrayList.sortWith(androidx.compose.ui.node.a_2(4))
                        val jsonArray = JSONArray()
                        var i = 0
                        // At most the first 1000 sorted records go into the array; for example,
                        // 1500 valid files give 1000 entries.
                        while (i < arrayList.size && i < 1000) {
                          jsonArray.put(arrayList[i])
                          i += 1
                        }
                        // The callback receives the whole filtered list, including any records
                        // beyond the first 1000 that were sent.
                        InstrumentUtility.f("error_reports", jsonArray, ReportCallback(arrayList, 1))
                    }
                }
                return
            }
            else -> {
                // Reached by mode 25 and by any other mode not listed above. The whole start-up
                // runs while holding the ANRHandler class monitor.
                if (enabled) {
                    val handlerEnabled = ANRHandler.a
                    synchronized(ANRHandler::class.java) {
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                          try {
                            // getAndSet returns the previous value, so once the flag is true every
                            // later call returns here and the detector is scheduled no more than
                            // once.
                            if ( ANRHandler.a.getAndSet(true)) {
                              return
                            }
                            val facebookSdk = FacebookSdk.a
                            if (UserSettingsManager.b()) {
                              ANRHandler.a()
                            }
                            val detectorValue = ANRDetector.a
                            // When CrashShieldHandler.b is true for ANRDetector, the method
                            // returns without scheduling, although the ANRHandler flag has already
                            // been set.
                            if (CrashShieldHandler.b(ANRDetector::class.java)) {
                               return
                            }
                          }
                          catch (throwable1: Throwable){
                              CrashShieldHandler.a(ANRHandler::class.java, throwable1)
                              return
                          }
                          try {
                            // Runs ANRDetector.d with no initial delay and then every 500 ms on
                            // the ANRDetector.b scheduler.
                            ANRDetector.b.scheduleAtFixedRate(ANRDetector.d, 0L, 500, TimeUnit.MILLISECONDS)
                            return
                          } catch (throwable: Throwable) {
                            // A failure while scheduling is reported against ANRDetector; if that
                            // report itself throws, the Throwable is reported against ANRHandler
                            // instead.
                            try {
                                CrashShieldHandler.a(ANRDetector::class.java, throwable)
                                return
                            } catch (throwable1: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, throwable1)
                            }
                          }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Intentionally a no-op; the listener and flags are ignored.
     */
    override fun f(listener: AnalyticsListener, flags: FlagSet) {
    }

    /**
     * Starts from a fresh builder and overwrites only the fields whose keys are present, so a
     * missing key keeps the builder's existing value.
     */
    override fun g(bundle: Bundle): Bundleable {
        val builder = AudioAttributes.Builder()
        var key = AudioAttributes.x
        // Keys are checked with containsKey first, so an absent key is skipped rather than read
        // through getInt.
        if (bundle.containsKey(key)) {
            builder.a = bundle.getInt(key)
        }
        key = AudioAttributes.y
        if (bundle.containsKey(key)) {
            builder.b = bundle.getInt(key)
        }
        key = AudioAttributes.z
        if (bundle.containsKey(key)) {
            builder.c = bundle.getInt(key)
        }
        key = AudioAttributes.A
        if (bundle.containsKey(key)) {
            builder.d = bundle.getInt(key)
        }
        key = AudioAttributes.B
        if (bundle.containsKey(key)) {
            builder.e = bundle.getInt(key)
        }
        // The attributes are built from the five builder fields a to e, in that order.
        return AudioAttributes(builder.a, builder.b, builder.c, builder.d, builder.e)
    }

    /**
     * Both branches only read the listener's class; nothing is returned or changed for either
     * mode.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (mode) {
            0 -> {
                listener.javaClass
            }
            else -> {
                listener.javaClass
            }
        }
    }




}
