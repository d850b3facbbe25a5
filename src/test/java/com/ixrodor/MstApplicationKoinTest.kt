/*
 * Robolectric creates the manifest's MstApplication before each test, so onCreate has already run
 * when a test body starts. The tests then only read the state it left behind: the first resolves
 * bindings from the global Koin container, by type or by qualifier name. The second checks the
 * notification channels and the token-expiry event that travels over RxBus. Stopping Koin after
 * each test lets the next application start it again.
 */
package com.ixrodor

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.ixrodor.api.ApiService
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.ivy.api.IvyApiService
import okhttp3.OkHttpClient
import android.app.NotificationManager
import android.os.Looper
import com.ixrodor.features.login.LoginActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.RxBus
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * MstApplication.onCreate starts Koin (IvyApplication) and loads the api modules: every service the
 * models inject must resolve.
 */
@RunWith(RobolectricTestRunner::class)
class MstApplicationKoinTest {

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun onCreateResolvesTheApiModules() {
        val app = RuntimeEnvironment.getApplication()
        // If the manifest named another application class, none of the checks below would exercise
        // MstApplication's onCreate.
        assertTrue(app is MstApplication)
        val koin = GlobalContext.get()
        assertNotNull(koin.get<ApiService>())
        // ApiService is bound twice, once without a qualifier and once as "IndependentApiService",
        // and each binding must resolve on its own.
        assertNotNull(koin.get<ApiService>(named("IndependentApiService")))
        assertNotNull(koin.get<Gson>())
        assertNotNull(koin.get<OkHttpClient>(named("IndependentOKHttpClient")))
        assertNotNull(koin.get<Retrofit>(named("IvyRetrofit")))
        assertNotNull(koin.get<IvyApiService>(named("IvyApiService")))
        assertNotNull(koin.get<ChatApiService>(named("ChatApiService")))
        assertNotNull(koin.get<ChatApiService>(named("ChatRefreshTokenApiService")))
        assertNotNull(koin.get<com.ixrodor.api.ApiHelper.Companion>())
    }

    @Test
    fun onCreateMakesTheNotificationChannelsAndHandsTokenExpiryToTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The expected ids come from a string-array resource; containsAll lets the manager hold
        // extra channels as well.
        val ids = app.resources.getStringArray(com.ixrodor.nepal.R.array.mst_notificationChannelIds).toSet()
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        assertTrue(channels.map { it.id }.containsAll(ids))

        // A set-up LoginActivity is on screen when the event is published. Idling the main looper
        // then runs the work queued on it, the toast included, before the check.
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        RxBus.publish(null, "TOKEN_EXPIRE")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast(app.getString(com.ixrodor.nepal.R.string.token_expired)))
    }
}
