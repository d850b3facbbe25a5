/*
 * Koin definition for a Retrofit built from the unqualified OkHttpClient and the Koin Gson, with
 * construction handed to createRetrofit.
 */
package com.ixrodor.api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import retrofit2.Retrofit

val RetrofitDefinition: Definition<Retrofit> = { param ->
    val client = get<OkHttpClient>()
    val gson = get<Gson>()
    // A non-empty String parameter overrides the default base URL
    val baseUrlParam = param.values.firstNotNullOfOrNull { value -> value as? String }
    val baseUrl = if (baseUrlParam.isNullOrEmpty()) {
        "https://api.school-portal.example/api/"
    } else {
        // With no String parameter at all, firstNotNullOfOrNull yields null and the default URL
        // applies.
        param.get<String>()
    }
    createRetrofit(client, gson, baseUrl)
}
