package com.ixrodor.features.dashboard.more

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Provider
import java.security.Security

/**
 * A signed-in user's dashboard on its More tab, as MainActivity opens it (token and role stored
 * as at login) and the bottom bar's More item navigates (destination R.id.moreFragment).
 */
class MoreTab(role: String = "Student") {
    val dashboard: DashboardActivity

    init {
        // Robolectric has no Android keystore; DashboardActivity looks its ebook key up there. A
        // keystore that holds no keys stands in (an empty keystore, as on a fresh install).
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "empty keystore") {
                init { put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore") }
            })
        // A device has an Android id (the app sends it with every request); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication()).edit().clear()
            .putString("TOKEN", "token").putString("CHAT_REFRESH_TOKEN", "refresh")
            .putString("ROLE", role).putLong("APP_LAST_VERSION_CODE", 217L).commit()
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idle()
        dashboard.navController.navigate(R.id.moreFragment)
        idle()
    }

    val destination get() = dashboard.navController.currentDestination?.id

    val screen: View
        get() = (dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Taps a row (an included item layout) on the shown screen: its tappable part [part]. */
    fun tap(row: Int, part: Int) {
        screen.findViewById<View>(row).findViewById<View>(part).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] (the app's calls run on other threads), up to 30 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    /** The bodies of the app's dialogs (UserInterfaceUtil's info/error dialogs) now showing. */
    fun dialogsShown(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(R.id.tvBody)?.text?.toString() }
}
