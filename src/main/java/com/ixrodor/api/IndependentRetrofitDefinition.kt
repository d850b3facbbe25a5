/*
 * Koin definition for a Retrofit that uses the OkHttpClient qualified as IndependentOKHttpClient
 * and the Koin Gson, with a base URL that a parameter may override.
 */
package com.ixrodor.api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val IndependentRetrofitDefinition: Definition<Retrofit> = {
    val client = get<OkHttpClient>(named("IndependentOKHttpClient"))
    val gson = get<Gson>()
    // A non-empty String parameter overrides the default base URL
    val baseUrlParam = it.values.firstNotNullOfOrNull { value -> value as? String }
    val baseUrl = if (baseUrlParam.isNullOrEmpty()) {
        "https://api.school-portal.example/api/"
    } else {
        // Reached only when a non-empty String parameter exists; for example, parameters (42, "")
        // give the default URL, because the first String found is empty.
        it.get<String>()
    }
    Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
}
