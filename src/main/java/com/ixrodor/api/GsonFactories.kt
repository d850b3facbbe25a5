package com.ixrodor.api

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.api.serializers.RealmStringArraySerializer

/**
 * Leniency and the exclusion of the fields Realm adds to its model classes, as the ivy and chat
 * Gson definitions do.
 */
fun GsonBuilder.setGsonFactories(): GsonBuilder = apply {
    setLenient()
    setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            return f.name?.startsWith("io_realm_kotlin_") ?: false
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    })
}

/**
 * Adapters for the string holders that are not RealmLists.
 */
fun GsonBuilder.registerConverterAdapters(): GsonBuilder = apply {
    registerTypeAdapter(RealmStringArray::class.java, RealmStringArraySerializer())
}
