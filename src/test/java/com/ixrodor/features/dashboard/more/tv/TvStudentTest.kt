package com.ixrodor.features.dashboard.more.tv

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Teach on TV from the student's dashboard. The TV socket connects only once the student's role is
 * loaded from the stored (Realm) profile (UserUtil.isLoggedIn); with no Realm (Linux on Arm) no
 * profile callback runs for a student, so the screen waits on its spinner. Joining by code is the
 * same login screen and model as the teacher's (TvTeacherTest).
 */
@RunWith(RobolectricTestRunner::class)
class TvStudentTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        TestDevice.signIn("Student", "WSS_TOKEN" to "wss-2")
    }

    @After
    fun stopApp() { TvSocketManager.disconnect(); backend.close(); stopKoin() }

    @Test
    fun tvGraphOpensOnItsConnectingScreen() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment
        TvScreens.open(host.navController)
        assertEquals(R.id.connectToTvDestination, host.navController.currentDestination?.id)
        val tv = host.childFragmentManager.fragments.last() as MstTvFragment
        assertEquals(View.VISIBLE, tv.requireView().findViewById<View>(R.id.progressBar).visibility)
    }
}
