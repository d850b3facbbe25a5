package com.ixrodor

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixrodor.api.ApiService
import com.ixrodor.chatroom.api.ChatApiService
import com.ixrodor.ivy.api.IvyApiService
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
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

    @Test
    fun onCreateResolvesTheApiModules() {
        val app = ApplicationProvider.getApplicationContext<MstApplication>()
        assertTrue(app is MstApplication)
        val koin = GlobalContext.get()
        assertNotNull(koin.get<ApiService>())
        assertNotNull(koin.get<ApiService>(named("IndependentApiService")))
        assertNotNull(koin.get<Gson>())
        assertNotNull(koin.get<OkHttpClient>(named("IndependentOKHttpClient")))
        assertNotNull(koin.get<Retrofit>(named("IvyRetrofit")))
        assertNotNull(koin.get<IvyApiService>(named("IvyApiService")))
        assertNotNull(koin.get<ChatApiService>(named("ChatApiService")))
        assertNotNull(koin.get<ChatApiService>(named("ChatRefreshTokenApiService")))
        assertNotNull(koin.get<com.ixrodor.api.ApiHelper.Companion>())
    }
}
