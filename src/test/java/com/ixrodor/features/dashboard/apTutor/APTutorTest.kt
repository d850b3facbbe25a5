/*
 * Builds the tutor activity straight from an explicit intent, lets the main looper run, and checks
 * its container: the web view's last loaded address, and whether the page or the no-internet view
 * shows. The network is up, absent from the start, or dropped after loading. Every test calls
 * TestDevice.prepare before open, and stopKoin after each test stops the global Koin context so
 * the next launch starts without one.
 */
package com.ixrodor.features.dashboard.apTutor

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AP tutor chat as the login screen's help link opens it (APTutorActivity, before any sign-in). */
@RunWith(RobolectricTestRunner::class)
class APTutorTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * setup() takes the activity through create, start, resume and visible; idle then runs the
     * work those steps posted, and the root container is returned so lookups stay inside this
     * screen.
     */
    private fun open(): View {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(APTutorActivity::class.java, Intent(app, APTutorActivity::class.java)).setup().get()
        TestDevice.idle()
        return activity.findViewById(R.id.container)
    }

    @Test
    fun opensTheTutorChatWithoutUserDetails() {
        TestDevice.prepare()
        val screen = open()
        val url = shadowOf(screen.findViewById<WebView>(R.id.wvApTutor)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://chat.tutor.example/?tawkToHash="))
        // No user is signed in, so the address must carry no e-mail parameter.
        assertTrue(url, "email=" !in url)
        assertTrue(screen.findViewById<View>(R.id.wvApTutor).isShown)
        assertFalse(screen.findViewById<View>(R.id.componentNoInternet).isShown)
        assertReadingOrder(screen, R.id.mstToolbar, R.id.ivOpenInBrowser)  // under the toolbar with the page, not over it at the top left
    }

    @Test
    fun offlineShowsNoInternet() {
        TestDevice.prepare()
        // The active network is removed before open, so the activity finds none when it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java))
            .setActiveNetworkInfo(null)
        val screen = open()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rlNoInternet).visibility)
        // A null last address means loadUrl was never called on the web view.
        assertEquals(null, shadowOf(screen.findViewById<WebView>(R.id.wvApTutor)).lastLoadedUrl)
    }

    /** The connection drops while the tutor page is open: the page gives way to the no-internet view. */
    @Test
    fun aLostConnectionShowsNoInternet() {
        TestDevice.prepare()
        val screen = open()
        // The network drops only after open has idled, so the page loaded first; the second idle
        // lets the change reach the screen.
        TestDevice.loseNetwork()
        TestDevice.idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rlNoInternet).visibility)
        assertFalse(screen.findViewById<View>(R.id.wvApTutor).isShown)
    }
}
