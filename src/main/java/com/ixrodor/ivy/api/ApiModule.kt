/*
 * Koin wiring for the HTTP stack: a logging interceptor and an exception interceptor feed an
 * OkHttpClient, which Retrofit uses with the custom Gson to build IvyApiService. Every binding is
 * a named single, so each get() must pass exactly the same qualifier string.
 */
package com.ixrodor.ivy.api

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.helper.TimeLine
import io.realm.kotlin.types.RealmList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val apiModule = module {
  single<HttpLoggingInterceptor>(named("IvyHTTPLoginInterceptor")) {
    HttpLoggingInterceptor().apply {
      // At level NONE the interceptor stays in the chain but logs no requests or bodies.
      level = HttpLoggingInterceptor.Level.NONE
    }
  }

  single<OkHttpClient>(named("IvyHTTPClient")) {
    OkHttpClient.Builder().apply {
      connectTimeout(30, TimeUnit.SECONDS)
      readTimeout(30, TimeUnit.SECONDS)
      // Application interceptors run in the order added, so this one sees each call before the
      // logging interceptor.
      addInterceptor(HttpExceptionInterceptor())
      addInterceptor(get<HttpLoggingInterceptor>(named("IvyHTTPLoginInterceptor")))
    }.build()
  }

  single<Gson>(named("IvyGson")) {
    provideIvyGson()
  }

  single<Retrofit>(named("IvyRetrofit")) {
    // Retrofit rejects a base URL that does not end in a slash, and relative endpoint paths
    // resolve under v1/.
    Retrofit.Builder().baseUrl("https://api-ivy.example/api/v1/").client(
      get(named("IvyHTTPClient"))
    ).addConverterFactory(GsonConverterFactory.create(get(named("IvyGson")))).build()
  }

  //Api
  single<IvyApiService>(named("IvyApiService")) {
    get<Retrofit>(named("IvyRetrofit")).create(IvyApiService::class.java)
  }
}

fun provideIvyGson(): Gson =
  GsonBuilder().apply {
    // Lenient mode lets Gson accept malformed JSON such as unquoted names instead of throwing.
    setLenient()
    // Skip the fields Realm adds to its generated model classes
    setExclusionStrategies(object : ExclusionStrategy {
      override fun shouldSkipField(f: FieldAttributes): Boolean {
        // A null name counts as not skipped.
        return f.name?.startsWith("io_realm_kotlin_") ?: false
      }

      override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
      }
    })
    // Gson picks adapters by the exact parameterized type, so each RealmList element type needs
    // its own registration.
    registerTypeAdapter(object : TypeToken<RealmList<TimeLine>>() {}.type, RealmListSerializer(TimeLine::class.java))
    registerTypeAdapter(object : TypeToken<RealmList<Annotation>>() {}.type, RealmListSerializer(Annotation::class.java))
    registerTypeAdapter(object : TypeToken<RealmList<Item>>() {}.type, RealmListSerializer(Item::class.java))
    registerTypeAdapter(object : TypeToken<RealmList<Option>>() {}.type, RealmListSerializer(Option::class.java))
    // String lists get a separate serializer, since strings are not Realm model classes.
    registerTypeAdapter(object : TypeToken<RealmList<String>>() {}.type, RealmStringArraySerializer())
  }.create()
