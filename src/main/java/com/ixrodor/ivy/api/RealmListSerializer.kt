/*
 * Converts between Gson JSON arrays and Realm lists holding one RealmObject type. That type is
 * passed in as clazz because generic type parameters are erased at runtime. Deserializing builds
 * the list element by element, and serializing writes one JSON array entry per list element.
 */
package com.ixrodor.ivy.api

import android.util.Log
import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.lang.reflect.Type

@Keep
class RealmListSerializer<T : RealmObject>(
    private val clazz: Class<T>
) : JsonSerializer<RealmList<T>>,
    JsonDeserializer<RealmList<T>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RealmList<T> {
        val list = realmListOf<T>()

        try {
            // If json is not an array or an element fails, the error is logged and the list built
            // so far is returned, so an input of [a, bad, c] yields just [a].
            json.asJsonArray.forEach {
                list.add(context.deserialize(it, clazz))
            }
        } catch (e: Exception) {
            Log.e("RealmListSerializer :: deserialize ", e.message.toString())
        }
        return list
    }

    override fun serialize(
        src: RealmList<T>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonArray().let {
            if (src != null) {
                for (value in src) {
                    // With no context, each element is written as JSON null instead of failing.
                    it.add(context?.serialize(value) ?: JsonNull.INSTANCE)
                }
            } else {
                // A null source iterates a fresh empty list, so it serializes to [].
                for (value in realmListOf<T>()) {
                    it.add(context?.serialize(value) ?: JsonNull.INSTANCE)
                }
            }
            it
        }
    }
}
