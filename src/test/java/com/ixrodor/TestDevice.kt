package com.ixrodor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import java.security.Provider
import java.security.Security
import kotlin.coroutines.ContinuationInterceptor

/** What the tests of the app's screens share: the device as a phone has it, a stored sign-in, the looper, dialogs. */
object TestDevice {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A phone: it has an Android id (every request's headers carry it; Robolectric's settings have none), it is
     * online over Wi-Fi (the app's NetworkUtil counts Wi-Fi, cellular and Ethernet), and it has an
     * "AndroidKeyStore" (Robolectric has none; an empty in-memory key store stands in, as on a fresh install).
     * The app keeps its last dialog in a static field: one left from an earlier test is dismissed. Android starts
     * the manifest's content providers with the app, Robolectric only when one is first asked for: the startup
     * provider (WorkManager's initializer) is asked for.
     */
    fun prepare() {
        UserInterfaceUtil.dismissAllDialogs()
        // Process-wide, as in a freshly started app: a test of another role may have set them (the teacher's timetable
        // took the student's host when an earlier test had loaded a student profile).
        UserUtil.isStudentProfileReady = false; UserUtil.isTeacherProfileReady = false; UserUtil.isParentProfileReady = false
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
        rescheduleCompose()
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                init { put("KeyStore.AndroidKeyStore", "sun.security.provider.JavaKeyStore\$JKS") }
            })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main) lasts as long as the JVM, the looper's messages and the
     * choreographer's callbacks only as long as a test: a dispatch still pending when a test ended left it marked as
     * scheduled with nothing left to run it, and no later screen loaded or recomposed. Its queues are scheduled anew.
     */
    private fun rescheduleCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = ReflectionHelpers.getField<Any>(dispatcher, "dispatchCallback")
        synchronized(ReflectionHelpers.getField<Any>(dispatcher, "lock")) {
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", true)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", true)
            ReflectionHelpers.getField<Handler>(dispatcher, "handler").post(callback as Runnable)
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }

    /** The system announces the default network to the callbacks that the app registered. */
    fun announceNetwork() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        .networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

    /** The device goes offline: no active network, and the callbacks that the app registered hear it lost. */
    fun loseNetwork() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).run {
        setActiveNetworkInfo(null)
        networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
    }

    /**
     * A signed-in [role] as MainActivity finds one after login (token, its expiry, chat token, role), past the
     * first launch. Without the expiry the app's AuthInterceptor may count the token as expired and send nothing.
     */
    fun signIn(role: String, vararg more: Pair<String, String>) {
        val editor = PreferenceUtil.getPreferences(app).edit().clear()
            .putString("TOKEN", "token").putString("CHAT_REFRESH_TOKEN", "refresh")
            .putString("ACCESS_TOKEN_EXPIRY_DATE", "2099-01-01T00:00:00:000")
            .putString("ROLE", role).putLong("APP_LAST_VERSION_CODE", 217L)
        more.forEach { (key, value) -> editor.putString(key, value) }
        editor.commit()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger on the row [position] of the drop-down list now showing (a spinner's or a field's), once the row is in it. */
    fun touchListRow(position: Int) {
        fun list() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView as? android.widget.ListView
        idleUntil { (list()?.childCount ?: 0) > position }
        touch(list()!!.getChildAt(position))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))  // a list takes a tap once its pressed state has shown
    }

    /**
     * Types [date] (MM/dd/yyyy) in an open date [picker]'s own date box (its header toggles to typing) and confirms it;
     * for a range picker, [date] and [endDate] in its start and end boxes.
     */
    fun pickDate(picker: DialogFragment, date: String, endDate: String? = null) = picker.requireDialog().run {
        findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick(); idle()
        if (endDate == null) findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!.setText(date)
        else {
            findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start).editText!!.setText(date)
            findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end).editText!!.setText(endDate)
        }
        findViewById<View>(com.google.android.material.R.id.confirm_button).performClick(); idle()
    }

    /**
     * Waits as a user does before a second tap: the app's tap filter (DebouncedClickListener) drops a tap within 300 ms
     * of the last, by the wall clock (the app's own classes are not instrumented, so the looper's clock is not theirs).
     */
    fun pastTapFilter() = Thread.sleep(310)

    /** Waits, as a user does, until the dashboard's short snackbar ("eBook synced.") over the screen's foot has gone. */
    fun pastSnackbar() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

    /** The student dashboard's e-book sync ends, at a moment of its own, with "eBook synced.": waits, as a user does, until it has come and gone. */
    fun pastSyncSnackbar(activity: android.app.Activity) {
        idleUntil(5) { com.ixrodor.features.dashboard.more.tv.TvScreens.showsView(activity.window.decorView, activity.getString(com.ixrodor.nepal.R.string.syncingEBookComplete)) }
        pastSnackbar()
    }

    /**
     * A finger on [part] of a [row] (an included row laid out a phone's width): the touch goes down through the
     * row's views to the one that takes clicks under that point, as on a screen (performClick skips that routing).
     * A part that does not lie on the row is missed by the finger that touches the row.
     */
    fun tap(row: View, part: View) {
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, 1080, row.measuredHeight)
        val at = IntArray(2).also { part.getLocationInWindow(it) }.zip(IntArray(2).also { row.getLocationInWindow(it) }) { p, r -> p - r }
        val (x, y) = at[0] + part.width / 2f to at[1] + part.height / 2f
        if (x >= 0 && y >= 0 && x < row.width && y < row.height) for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            row.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        idle()
    }

    /**
     * A finger on [view] where its screen shows it (an activity's, a dialog's or a sheet's window), the screen
     * scrolled to it first as a user scrolls: the touch goes down at the view's centre through the screen's views
     * to the one that takes clicks there, a frame after the screen last changed. A view that lies off the screen, or
     * under another that takes the touch, is missed, as a finger misses it. [along] puts the finger that far along the view (its centre if null).
     */
    fun touch(view: View, along: Float? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17)) // a frame: a view just shown is laid out
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + (along ?: view.width / 2f) to at[1] + view.height / 2f
        if (view.isShown && x >= 0 && y >= 0 && x < root.width && y < root.height)
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                root.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        idle()
    }

    /** A finger on [chip]'s remove icon, the chip drawn for a frame first (a chip places its icon when it is drawn). */
    fun touchCloseIcon(chip: com.google.android.material.chip.Chip) {
        chip.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chip.width, chip.height, android.graphics.Bitmap.Config.ARGB_8888)))
        touch(chip, chip.width - chip.chipEndPadding - chip.closeIconEndPadding - chip.closeIconSize / 2)
    }

    /**
     * The window that [screen] belongs to drawn for a frame, as far as Compose needs it: Compose lays its nodes out
     * (and composes the rows of its lazy lists) when the window is drawn, which Robolectric's frames do not do (the
     * window has no surface to draw on).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun drawFrame(screen: View) {
        fun layOut(v: View) {
            if (v is androidx.compose.ui.platform.ViewRootForTest) v.measureAndLayoutForTest()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
        }
        layOut(screen.rootView)
    }

    /**
     * A finger on a Compose [node] where the window whose views [screen] belongs to shows it: the touch goes down at
     * the node's centre through the window's views to what takes it there, a frame (drawFrame) after the screen last
     * changed. A node of no size, or off the window, is missed, as a finger misses it.
     */
    fun touch(screen: View, node: androidx.compose.ui.semantics.SemanticsNode) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17))
        val root = screen.rootView
        drawFrame(root)
        val bounds = node.boundsInWindow
        val (x, y) = bounds.center.x to bounds.center.y
        if (bounds.width > 0 && bounds.height > 0 && x >= 0 && y >= 0 && x < root.width && y < root.height)
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                root.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        idle()
    }

    /** The exceptions left uncaught on any thread while [block] runs (on a phone each stops the app); [block] may read them. */
    fun uncaughtErrors(block: (List<Throwable>) -> Unit): List<Throwable> {
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try { block(errors) } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
        return errors
    }

    /**
     * Runs [block] with the process's exit refused, until the app asks for one (a logout's restartApp ends the
     * process, which here would end the test run) or [seconds] pass; returns whether it asked.
     */
    @Suppress("DEPRECATION")
    fun refusingExit(seconds: Int = 30, block: () -> Unit): Boolean {
        var asked = false
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { asked = true; throw SecurityException("exit($status) refused in a test") }
        })
        try { block(); idleUntil(seconds) { asked } } finally { System.setSecurityManager(null) }
        return asked
    }

    /** Runs the main looper until [done] holds (the app's calls answer on other threads), for up to [seconds]. */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    /** The message of the error dialog on screen (UserInterfaceUtil.showErrorDialog), if one is shown. */
    fun errorDialogText(): String? = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null }
        ?.findViewById<TextView>(R.id.tvBody)?.text?.toString()

    /** The bodies of the app's dialogs (UserInterfaceUtil's info and error dialogs) now showing. */
    fun dialogsShown(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(R.id.tvBody)?.text?.toString() }

    /** The error that the TextInputLayout holding [field] shows for it (null with none, or with no layout around the field). */
    fun fieldError(field: View): String? = generateSequence(field.parent) { it.parent }
        .filterIsInstance<TextInputLayout>().firstOrNull()?.error?.toString()

    /**
     * A finger on [chip] of a quiz's question list in [screen]: it alone of [chips] is checked; the questions that the
     * [list] then shows.
     */
    fun questionsListedBy(screen: android.app.Activity, chip: Int, chips: List<Int>, list: Int): List<String> {
        touch(screen.findViewById(chip))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17))
        org.junit.Assert.assertEquals(listOf(chip), chips.filter { screen.findViewById<com.google.android.material.chip.Chip>(it).isChecked })
        val rows = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(list)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.btnQuestion).text.toString() }
    }
}
