/*
 * Builds the Koin module for HTTP access, plus the helpers its interceptor uses. A request goes
 * through interceptRequest, which adds headers with addHeaders and proceeds. On a 401 outside the
 * auth screens it blocks on refreshToken, which refreshes through LoginModel, stores the tokens
 * with saveLoginTokens and then updateAccessTokenExpiry, and retries once with the new bearer
 * token. A 410 posts showAppUpdateDialog to the main thread. Failures come back as built responses
 * from apiError or a 599 response rather than as exceptions. Token and expiry values are shared
 * through PreferenceUtil keys such as TOKEN and REFRESH_TOKEN.
 */
package com.ixrodor.api

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.ixrodor.MstApplication
import com.ixrodor.chatroom.utils.isNotNull as isNotNullChat
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.ivy.utils.isNotNull as isNotNullIvy
import com.ixrodor.nepal.R
import com.ixrodor.utils.ApiUtil
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.MstActivityUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.logError
import com.ixrodor.utils.logInfo
import com.ixrodor.utils.signal.Signal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

val apiModule = module {
    // Gson of both Retrofit instances, and the independent client that the token refresh uses
    single(definition = GsonDefinition)
    single(definition = IndependentAuthInterceptorDefinition)
    // The named qualifiers keep these definitions apart from the unnamed OkHttpClient, Retrofit
    // and ApiService singles below, so a plain get<OkHttpClient>() resolves to the client built in
    // this module.
    single(named("IndependentOKHttpClient"), definition = IndependentOkHttpClientDefinition)
    single(named("IndependentRetrofit"), definition = IndependentRetrofitDefinition)
    single(named("IndependentApiService"), definition = ApiServiceDefinition)
    // Console Logger
    single {
        HttpLoggingInterceptor().apply {
            // With level NONE the interceptor stays in the chain but logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    //auth interceptor
    single {
        AuthInterceptor(
            context = get(),
        )
    }

    // Provide OkHttpClient
    single {
        val loggingInterceptor = get<HttpLoggingInterceptor>()
        val authInterceptor = get<AuthInterceptor>()
        // Interceptors run in the order they are added, so the auth interceptor is outermost and
        // the logging interceptor sees the request after the auth step.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }
    // Provide Retrofit; a String parameter overrides the base url
    single { param ->
        val client = get<OkHttpClient>()
        val gson = get<Gson>()
        // A Koin single is created once and cached, so only the parameters passed on the first
        // resolution choose the base URL; later parameters are ignored.
        val baseUrlParam = param.values.firstNotNullOfOrNull { it as? String }
        val url =
            if (baseUrlParam.isNullOrEmpty()) "https://api.school-app.example/api/" else param.get<String>()
        createRetrofit(
            client = client,
            gson = gson,
            baseUrl = url
        )
    }
    single { param ->
        // Parameters for the Retrofit definition may be passed on
        val retrofitParams = param.values.firstNotNullOfOrNull { it as? ParametersDefinition }
        // When no ParametersDefinition is passed, retrofitParams is null and the Retrofit single
        // resolves with the default base URL.
        val retrofit: Retrofit = get(parameters = retrofitParams)
        retrofit.create(ApiService::class.java)
    }
}

fun apiError(
    context: Context,
    chain: Interceptor.Chain,
    code: Int,
    message: String?
): Response {

    // A null or empty message falls back to the localized token_expired text, so the built
    // response always carries a status message.
    val safeMessage = if (message.isNullOrEmpty()) {
        context.getStringForLocale(R.string.token_expired)
    } else message
    // The response is built without calling the network; callers get a normal Response with the
    // given code and a fixed body, not an exception.
    return Response.Builder()
        .request(chain.request())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message(safeMessage)
        .body("There was an error processing your request. Please try again later.".toResponseBody(null))
        .build()
}

fun interceptRequest(
    context: Context,
    chain: RealInterceptorChain,
): Response {
    val originalRequest = chain.request()
    //Add Headers
    val requestBuilder = originalRequest.newBuilder()
    // Headers are added to a copy of the request; the caught-exception path below still reports
    // originalRequest.
    addHeaders(context, requestBuilder)
    val request = requestBuilder.build()

    try {
        val originalResponse = chain.proceed(request)
        logInfo(MstApplication.currentActivityName, "Current Activity")

        val responseCode = originalResponse.code
        // Only a 401 received outside the auth activities starts a refresh, so a failed login is
        // returned as is.
        if (responseCode == 401 && MstActivityUtil.isNotAuthActivity()) {
            // The 401 response is closed before the retry so its body and connection are released.
            originalResponse.close()
            // BLOCKING: wait for refresh to finish
            return runBlocking {
                // runBlocking holds the OkHttp worker thread until the refresh and retry finish; a
                // null result falls back to a 401 from apiError.
                refreshToken(context, chain)
            } ?: apiError(context, chain, 401, null)
        }
        // A 410 still returns the original response; the update dialog is only posted to the main
        // looper because it touches views.
        if (responseCode == 410) {
            Handler(Looper.getMainLooper()).post(Runnable {
                showAppUpdateDialog()
            })
        }

        return originalResponse

    } catch (e: Exception) {
        e.logError("Exception")
        logInfo(request.url.toString(), "AuthInterceptor")
        Timber.tag("AuthInterceptor").e("${e.message} :: ${request.url} ")
        // Any exception from proceed or from the refresh ends here; messages containing "cancel"
        // (ignoring case) skip the toast, so cancelled calls stay silent.
        if (!e.message.toString().contains("cancel", ignoreCase = true)) {
            Handler(Looper.getMainLooper()).post(Runnable {
                Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show()
            })
        }
        // Code 599 marks a local failure so callers get a response instead of an exception.
        return Response.Builder()
            .request(originalRequest)
            .protocol(Protocol.HTTP_1_1)
            .code(599)
            .message("There was an error processing your request. Please try again later.")
            .body("There was an error processing your request. Please try again later.".toResponseBody(null))
            .build()
    }
}

suspend fun refreshToken(
    context: Context,
    chain: Interceptor.Chain
): Response? {

    // Both stored tokens are read before the refresh call, and the refresh is sent with them.
    val token = PreferenceUtil.getString(context, "TOKEN")
    val refreshToken = PreferenceUtil.getString(context, "REFRESH_TOKEN")
    val authViewModel: LoginModel = LoginModel()
    val result = authViewModel.getNewRefreshToken(token, refreshToken)
    if (result is Result.Success) {
        val newToken = result.data
        // All three values must be non-null before anything is stored; otherwise control falls
        // through to the 401 at the end.
        if (newToken.isNotNull() && newToken.accessToken.isNotNull() && newToken.refreshToken.isNotNull()) {
            // Store the new tokens on the main thread
            withContext(Dispatchers.Main) {
                // saveLoginTokens must run first, because updateAccessTokenExpiry reads the
                // ACCESS_TOKEN_EXPIRY value it writes.
                saveLoginTokens(context, newToken)
                updateAccessTokenExpiry(context)
            }

            // RETRY ORIGINAL REQUEST
            var retriedResponse: Response? = null
            withContext(Dispatchers.IO) {
                // This reads the TOKEN value saved just above, so the retry uses the refreshed
                // access token.
                val newAccessToken = PreferenceUtil.getString(context, "TOKEN")
                // addHeaders puts the headers back, including an Authorization header.
                // Removing it first keeps the retry to a single Bearer header.
                val newRequestBuilder = chain.request().newBuilder()
                addHeaders(context, newRequestBuilder)
                val newRequest = newRequestBuilder
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer $newAccessToken")
                    .build()
                // The retry proceeds on the same chain, so its response goes back to
                // interceptRequest without another 401 check.
                retriedResponse = chain.proceed(newRequest)
            }
            return retriedResponse
        }
    } else if (result is Result.Error) {
        val activity = MstApplication.currentActivity
        if (activity != null && !activity.isFinishing)
            activity.showMessageOnUiThread(
                activity.getStringForLocale(
                    R.string.token_expired
                )
            )

        // The error's own code and message are passed on; apiError replaces an empty message with
        // the token_expired text.
        return apiError(context, chain, result.error.code, result.error.message)
    }

    // This point is reached when the refresh succeeded with a missing token field, or when the
    // result is neither Success nor Error.
    val activity = MstApplication.currentActivity
    if (activity != null && !activity.isFinishing)
        activity.showMessageOnUiThread(
            activity.getStringForLocale(
                R.string.token_expired
            )
        )

    return apiError(context, chain, 401, null)
}

fun addHeaders(context: Context, b: Request.Builder) {
    val currentLanguage = context.getCurrentLanguage()
    val updatedLanguage = if (currentLanguage == "id") "id" else currentLanguage
    val token = PreferenceUtil.getString(context, "TOKEN")
    // Authorization is only added when a token is stored, so requests made before login carry no
    // bearer header.
    if (token.isNotEmpty())
        b.addHeader("Authorization", "Bearer $token")
    var deviceToken = PreferenceUtil.getString(context, "DEVICE_TOKEN")
    // A device token equal to the localized placeholder for missing Play Services is sent as an
    // empty string.
    if (deviceToken == context.getStringForLocale(R.string.tokenForPlayServiceNotAvailable))
        deviceToken = ""
    ApiUtil.buildHeaders(
        deviceToken,
        "2.13.00",
        "217",
        DeviceUtil.getAndroidId(MstApplication.lastActivityContext),
        updatedLanguage
    ).forEach { (k, v) -> b.addHeader(k, v) }
    // x-deviceToken is added after the ApiUtil headers, using the value that may have been cleared
    // above.
    b.addHeader("x-deviceToken", deviceToken)
    b.addHeader("x-deviceType", "ANDROID")
}

/**
 * Each field is written to its own preference key; the access token lifetime is kept separately so
 * updateAccessTokenExpiry can turn it into a date.
 */
fun saveLoginTokens(context: Context, result: LoginPojo) {
    PreferenceUtil.putString(context, "REFRESH_TOKEN", result.refreshToken)
    PreferenceUtil.putString(context, "CHAT_REFRESH_TOKEN", result.chatRefreshToken)
    PreferenceUtil.putString(
        context,
        "REFRESH_TOKEN_EXPIRY_DATE",
        result.refreshTokenExpiration
    )
    PreferenceUtil.putString(context, "TOKEN", result.accessToken)
    PreferenceUtil.getPreferences(context).edit()
        .putLong("ACCESS_TOKEN_EXPIRY", result.expireInSeconds ?: 0L).apply()
}

fun updateAccessTokenExpiry(context: Context) {
    val prefToken = PreferenceUtil.getLong(context, "ACCESS_TOKEN_EXPIRY")
    val dtFormat = "yyyy-MM-dd'T'HH:mm:ss:SSS"
    // If the UTC timestamp is missing or does not parse, date is null and the Calendar keeps its
    // own current time.
    val date = InteractionDateTimeUtil.parseDateOrNull(
        InteractionDateTimeUtil.getUtcTimestamp() ?: "", dtFormat
    )
    val seconds = prefToken.toInt()
    val cal = Calendar.getInstance().apply {
        if (date.isNotNullChat()) time = date!!
        // For example, a parsed time of 10:00:00:000 with 3600 stored seconds gives 11:00:00:000
        // in the same format.
        add(Calendar.SECOND, seconds)
    }
    val sdf = SimpleDateFormat(
        dtFormat, Locale.getDefault()
    )
    val tokenExpiry = try {
        sdf.format(cal.time)
    } catch (e: Exception) {
        // A formatting failure is logged and stored as an empty expiry string.
        e.message.toString().logError("addSecondsToDate")
        ""
    }
    PreferenceUtil.putString(context, "ACCESS_TOKEN_EXPIRY_DATE", tokenExpiry)
}

fun AppCompatActivity.showMessageOnUiThread(msg: String) {
    // runOnUiThread lets background callers such as refreshToken show a toast.
    this.runOnUiThread(Runnable {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    })
}

fun createRetrofit(
    client: OkHttpClient,
    gson: Gson,
    baseUrl: String
): Retrofit {

    // baseUrl must be a valid URL accepted by Retrofit's builder, or build fails.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

fun showAppUpdateDialog() {
    // The dialog needs a live activity; with none, or one that is finishing or destroyed, nothing
    // is shown.
    val activity = MstApplication.currentActivity ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    // Open dialogs are dismissed first, so the update prompt is the one kept in
    // UserInterfaceUtil.alertDialog.
    UserInterfaceUtil.dismissAllDialogs()
    val signal = if (activity.isNotNullIvy()) {
        Signal<Boolean>().apply {
            UserInterfaceUtil.alertDialog =
                Dialog(activity, R.style.MaterialAlertDialog_rounded).apply {
                    requestWindowFeature(
                        Window.FEATURE_NO_TITLE
                    )
                }
            UserInterfaceUtil.alertDialog!!.setContentView(R.layout.dialog_app_update)
            if (UserInterfaceUtil.alertDialog!!.window.isNotNullIvy()) {
                UserInterfaceUtil.alertDialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            UserInterfaceUtil.alertDialog!!.setCanceledOnTouchOutside(true)
            UserInterfaceUtil.alertDialog!!.setCancelable(true)
            // show() is called before the views are looked up.
            UserInterfaceUtil.alertDialog!!.show()
            val tvTitle =
                UserInterfaceUtil.alertDialog!!.findViewById(R.id.tvTitle) as AppCompatTextView
            val tvDesc =
                UserInterfaceUtil.alertDialog!!.findViewById(R.id.tvBody) as AppCompatTextView
            val btnPositive =
                UserInterfaceUtil.alertDialog!!.findViewById(R.id.btnPositive) as MaterialButton
            val btnNegative =
                UserInterfaceUtil.alertDialog!!.findViewById(R.id.btnNegative) as MaterialButton
            btnPositive.text = activity.getStringForLocale(R.string.updateNow)
            btnNegative.text = activity.getStringForLocale(R.string.notNow)
            tvTitle.text = activity.getStringForLocale(R.string.updateAppTitle)
            tvDesc.text = activity.getStringForLocale(R.string.updateAppContent)
            btnPositive.visibility = View.VISIBLE
            btnNegative.visibility = View.VISIBLE
            // Each button emits its choice on the signal; the slot added below reacts to it.
            btnPositive.setOnClickListener { emit(true) }
            btnNegative.setOnClickListener { emit(false) }
        }
    } else null
    signal?.addSlot { update ->
        if (update == true) {
            // Only a true emission opens the app's store page, found from the activity's package
            // name; false just leaves the dialog to its own handling.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
        }
    }
}
