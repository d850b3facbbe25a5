package com.ixrodor.api

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.utils.PreferenceUtil
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Stores the tokens of a login response and the access token's expiry date.
 */
fun saveLoginData(context: Context, result: LoginPojo) {
    saveLoginTokens(context, result)
    updateAccessTokenExpiry(context)
}

fun saveLoginDetails(context: Context, result: LoginPojo) = saveLoginData(context, result)

/**
 * Reloads [apiModule] so that its singletons (interceptor, client, Retrofit, ApiService) are built
 * again after a login.
 */
fun refreshApiClient(context: Context) {
    unloadKoinModules(apiModule)
    loadKoinModules(apiModule)
}

fun initializeApiModule(context: Context) = refreshApiClient(context)

/**
 * Stores the access and refresh tokens handed over by another component (the ebook viewer).
 */
fun Module.updateTokens(context: Context, accessToken: String?, refreshToken: String?) {
    PreferenceUtil.putString(context, "TOKEN", accessToken.orEmpty())
    PreferenceUtil.putString(context, "REFRESH_TOKEN", refreshToken.orEmpty())
}

fun showMessageOnUiThread(activity: Activity, msg: String) {
    activity.runOnUiThread(Runnable {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    })
}

/**
 * The synthetic response an interceptor answers with when it does not send the request (both
 * tokens expired): the code with the localized token_expired message.
 */
fun buildErrorResponse(context: Context, chain: Interceptor.Chain, code: Int): Response =
    apiError(context, chain, code, null)
