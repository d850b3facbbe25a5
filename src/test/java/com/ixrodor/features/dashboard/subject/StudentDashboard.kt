package com.ixrodor.features.dashboard.subject

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.security.Provider
import java.security.Security

/**
 * The student dashboard as MainActivity opens it for a stored token and role Student. Robolectric
 * has no "AndroidKeyStore": an in-memory key store stands in under that name (the dashboard only
 * asks it whether the ebook key exists). The device is online over Wi-Fi
 * and has an Android id, as a device has.
 */
object StudentDashboard {
    fun start(): Pair<DashboardActivity, NavController> {
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                init { put("KeyStore.AndroidKeyStore", "sun.security.provider.JavaKeyStore\$JKS") }
            })
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        PreferenceUtil.getPreferences(RuntimeEnvironment.getApplication()).edit().clear()
            .putString("TOKEN", "token").putString("CHAT_REFRESH_TOKEN", "refresh")
            .putString("ROLE", "Student").putLong("APP_LAST_VERSION_CODE", 217L).commit()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment
        return activity to host.navController
    }

    /** Idles the main looper until [done] or about 5 s. */
    fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
