package com.ixrodor.features.dashboard

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.home.HomeFragment
import com.ixrodor.features.dashboard.home.socialise.SocialiseFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Provider
import java.security.Security

/**
 * The student dashboard as MainActivity opens it for a stored student token (role Student): the
 * home destination of R.navigation.nav_graph with the bottom bar, the home cards, a card's sheet
 * leading on to the classroom, and the home's error path against the back-end stand-in. Robolectric
 * has no "AndroidKeyStore": an in-memory key store stands in under that name.
 */
@RunWith(RobolectricTestRunner::class)
class StudentDashboardTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        // Robolectric has no "AndroidKeyStore": an in-memory key store stands in (the dashboard only asks it for the ebook key).
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                init { put("KeyStore.AndroidKeyStore", "sun.security.provider.JavaKeyStore\$JKS") }
            })
        // Every device has an Android id (sent in the request headers); Robolectric's has none.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PreferenceUtil.getPreferences(context).edit().clear().putString("TOKEN", "token")
            .putString("CHAT_REFRESH_TOKEN", "refresh").putString("ROLE", "Student")
            .putString("ACCESS_TOKEN_EXPIRY_DATE", "2099-01-01T00:00:00:000") // as a login stores it
            .putLong("APP_LAST_VERSION_CODE", 217L).commit()
    }

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() {
        stopKoin()
        backend.close()
    }

    /** Idles the main looper until [done] or about 10 s. */
    private fun idle(done: () -> Boolean = { false }) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (i >= 10 && done()) return
            Thread.sleep(100)
        }
    }

    private fun start(): DashboardActivity {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup().get()
        idle { (activity.shown()?.view?.findViewById<RecyclerView>(R.id.courseRecycler)?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun DashboardActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun cards(home: Fragment): List<View> {
        val list = home.requireView().findViewById<RecyclerView>(R.id.courseRecycler)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvHomeCardTitle).text.toString()

    @Test
    fun opensOnHomeWithItsCardsAndBottomBar() {
        val activity = start()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        val home = activity.shown()
        assertTrue(home is HomeFragment)
        val titles = cards(home!!).map { it.title() }
        assertTrue(titles.toString(), context.getString(R.string.editProfile) in titles)
        assertTrue(titles.toString(), context.getString(R.string.socialise) in titles)
        val menu = activity.binding!!.bottomNavBar.menu
        assertTrue(menu.findItem(R.id.homeFragment).isVisible)
        assertFalse(menu.findItem(R.id.classroomFragment).isVisible)
        // The home asked the server for the root user.
        idle { backend.rest.requestsTo("POST", "/api/rootUser").isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("POST", "/api/rootUser").size)
    }

    @Test
    fun socialiseCardOpensItsSheetAndTheClassroom() {
        val activity = start()
        val home = activity.shown()!!
        cards(home).first { it.title() == context.getString(R.string.socialise) }.findViewById<View>(R.id.cvHomeCard).performClick()
        idle { home.childFragmentManager.findFragmentByTag("SOCIALISE")?.view != null }
        val sheet = home.childFragmentManager.findFragmentByTag("SOCIALISE") as SocialiseFragment
        sheet.requireView().findViewById<View>(R.id.cvSocialiseFirst).performClick()
        idle { activity.navController.currentDestination?.id == R.id.classroomFragment }
        assertEquals(R.id.classroomFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun rootUserServerErrorShowsTheErrorDialog() {
        backend.on("GET", "/api/user-lounge-detail", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        backend.on("POST", "/api/rootUser", 500, Backend.abpError(500, "Server is down"))
        start()
        idle { backend.rest.requestsTo("POST", "/api/rootUser").isNotEmpty() && ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Server is down", dialog.findViewById<TextView>(R.id.tvBody).text.toString())
    }
}
