/*
 * Wires the chat networking stack into Koin and supplies the helpers that put auth headers on
 * requests. chatApiModule builds a chain of named singletons: logging and auth interceptors feed
 * an OkHttp client, and that client plus a null-keeping Gson feed a Retrofit instance that creates
 * ChatApiService. chatRefreshTokenModule repeats the chain for token refresh, with its own
 * interceptor and an optional base URL parameter. interceptWithAuth and refreshToken both attach
 * headers through addAuthHeaders, which reads the stored TOKEN preference, so refreshToken saves
 * new tokens before rebuilding its request. The failures these helpers handle come back as locally
 * built responses from errorResponse rather than as exceptions.
 */
package com.ixrodor.chatroom.api

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.ChatroomModel
import com.ixrodor.chatroom.feature.chatroom.RefreshTokenPojo
import com.ixrodor.chatroom.utils.PreferenceUtil
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.nepal.R
import com.ixrodor.utils.ApiUtil
import com.ixrodor.utils.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.RxBus
import java.io.IOException
import java.util.concurrent.TimeUnit

val chatApiModule = module {

    // Logs full request and response bodies, but prints the Authorization header's value redacted.
    single(named("ChatHTTPLoginInterceptor")) {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
    }

    single(named("ChatAuthInterceptor")) {
        ChatAuthInterceptor(context = get<Context>())
    }

    // Application interceptors run in the order they are added, so the logger sees each request
    // after the auth interceptor has added its headers.
    single(named("ChatHTTPClient")) {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(get<ChatAuthInterceptor>(named("ChatAuthInterceptor")))
            .addInterceptor(get<HttpLoggingInterceptor>(named("ChatHTTPLoginInterceptor")))
            .build()
    }

    // serializeNulls writes null properties as JSON null instead of dropping them, and the
    // exclusion strategy skips only fields whose names start with the Realm prefix, on
    // serialization alone.
    single(named("ChatGson")) {
        GsonBuilder()
            .serializeNulls()
            .addSerializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    return f.name?.startsWith("io_realm_kotlin_") ?: false // remove realm related fields
                }

                override fun shouldSkipClass(p0: Class<*>?): Boolean {
                    return false
                }

            })
            .create()
    }

    single(named("ChatRetrofit")) {
        Retrofit.Builder()
            .baseUrl("https://service.example/")
            .client(get<OkHttpClient>(named("ChatHTTPClient")))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(named("ChatGson"))))
            .build()
    }

    single(named("ChatApiService")) {
        get<Retrofit>(named("ChatRetrofit"))
            .create(ChatApiService::class.java)
    }


}

/**
 * The plain get calls in this module take no qualifier, so they resolve unqualified
 * HttpLoggingInterceptor and Gson definitions, not the named ones declared in chatApiModule.
 */
val chatRefreshTokenModule = module {

    single(named("ChatRefreshTokenAuthInterceptor")) {
        ChatRefreshTokenAuthInterceptor(get<Context>())
    }

    single(named("ChatRefreshTokenHttpClient")) {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(get<ChatRefreshTokenAuthInterceptor>(named("ChatRefreshTokenAuthInterceptor")))
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }

    single(named("ChatRefreshTokenRetrofit")) {
        // As a single, the URL is fixed by the parameters of the first resolution, and later
        // parameters are ignored; no parameter or "" yields the default host.
        val baseUrl = it.getOrNull<String>().orEmpty().ifEmpty { "https://service.example/" }
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(get<OkHttpClient>(named("ChatRefreshTokenHttpClient")))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }

    single(named("ChatRefreshTokenApiService")) {
        get<Retrofit>(named("ChatRefreshTokenRetrofit")).create(ChatApiService::class.java)
    }


}

/**
 * Copies the incoming request, adds auth and custom headers, and sends it down the chain.
 */
internal fun interceptWithAuth(context: Context, chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()
    addAuthHeaders(context, requestBuilder)
    val authRequest = requestBuilder.build()
    // I/O failures from proceed become a 599 response with their message; any other exception is
    // turned into a synthetic 401 response.
    return try {
        chain.proceed(authRequest)
    } catch (e: IOException) {
        // An IOException with a null or empty message gets the localized token-expired text from
        // errorResponse.
        errorResponse(context, chain, code = 599, message = e.message)
    } catch (e: Exception){
        errorResponse(context, chain, code = 401)
    }
}

/**
 * Suspending refresh: sends the stored access and refresh tokens to ChatroomModel, then either
 * saves the new pair and replays the request, or returns a synthetic error response.
 */
internal suspend fun refreshToken(context: Context, chain: Interceptor.Chain): Response {

    val tokenMap = HashMap<String, String>()
    tokenMap["accessToken"] = PreferenceUtil.getString(context, "TOKEN")
    tokenMap["refreshToken"] = PreferenceUtil.getString(context, "CHAT_REFRESH_TOKEN")

    return when (val apiResponse = ChatroomModel().refreshToken(tokenMap)) {
        is Result.Success -> {
            with(apiResponse.data as RefreshTokenPojo) {
                // All three must be non-null before anything is stored; otherwise the result is a
                // 401 with nothing saved.
                if (isNotNull(this) && isNotNull(this.accessToken) && isNotNull(this.refreshToken)) {
                    withContext(Dispatchers.Main) {
                        // chatRefreshToken is preferred unless it is empty; for example,
                        // chatRefreshToken "" and refreshToken "r1" stores "r1", and both null
                        // stores "".
                        PreferenceUtil.putString( context = context,
                            key = "CHAT_REFRESH_TOKEN", value = this@with.chatRefreshToken?.ifEmpty { null } ?: this@with.refreshToken ?: ""
                        )
                        PreferenceUtil.putString( context = context,
                            key = "TOKEN", value = this@with.accessToken
                        )
                    }

                    // This runs after the preferences are written, so addAuthHeaders reads the new
                    // TOKEN and the replayed request carries it.
                    return withContext(Dispatchers.IO) {
                        with(chain) {
                            val authRequest = request().newBuilder()
                            addAuthHeaders(context, authRequest)
                            proceed(authRequest.build())
                        }
                    }
                } else {
                    errorResponse(context, chain, code = 401)
                }
            }
        }
        else -> {
            // Only Error and AuthError broadcast TOKEN_EXPIRE and pass through their own code and
            // message; a negative code such as -1 still becomes 401 in errorResponse.
            if (apiResponse is Result.Error || apiResponse is Result.AuthError) {
                RxBus.post(true, "TOKEN_EXPIRE")
                errorResponse(
                    context = context,
                    chain = chain,
                    code = if (apiResponse is Result.Error) apiResponse.error.code else (apiResponse as Result.AuthError).error.code,
                    message = if (apiResponse is Result.Error) apiResponse.error.error.toString() else (apiResponse as Result.AuthError).error.error.toString()
                )
            } else {
                // Any other result type gives a plain 401 without the TOKEN_EXPIRE broadcast.
                errorResponse(context, chain, code = 401)
            }
        }
    }
}

private fun addAuthHeaders(context: Context, authRequest: Request.Builder) {
    // add authorization header
    val authToken = PreferenceUtil.getString(context, "TOKEN")
    // The stored token is sent as the raw header value, with no scheme prefix added.
    if (authToken.isPresent()) authRequest.addHeader("Authorization", authToken)
    val headers = ApiUtil.buildHeaders(
        deviceToken = PreferenceUtil.getString(context, "CHAT_DEVICE_TOKEN"),
        channelId = ChatHelper.getCurrentChannelId(),
        userName = ChatHelper.getCurrentUserName()
    )
    // add custom headers
    for(header in headers) {
        // addHeader appends rather than replaces, so a builder that already has one of these names
        // ends up with both values.
        authRequest.addHeader(header.key, header.value)
    }
}

/**
 * Builds a response locally from the chain's current request without any network call.
 */
private fun errorResponse(context: Context, chain: Interceptor.Chain, code: Int, message: String? = null): Response {
    return Response.Builder().request(chain.request())
        .protocol(Protocol.HTTP_1_1)
        .code(if(code < 0) { 401 } else { code })
        .message(if(message.isNullOrEmpty()) { context.getStringX(R.string.token_expired) } else { message })
        .body("An error occurred, please try again later".toResponseBody(null))
        .build()
}
