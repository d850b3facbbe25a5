/*
 * Converts between Gson JSON arrays and Realm lists. Each element is handed to Gson's context as
 * the element class supplied at construction. Reading tolerates failure by logging the error and
 * returning what was read so far.
 */
package com.ixrodor.api.serializers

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

/**
 * The element class is kept as a constructor argument because Gson needs a concrete Class for each
 * element, and the generic type T is not available at runtime.
 */
@Keep
class RealmListSerializer<T : RealmObject?>(private val clazz: Class<T>) :
    JsonSerializer<RealmList<T>>, JsonDeserializer<RealmList<T>> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): RealmList<T> {
        val list = realmListOf<T>()
        // If json is not an array, or an element fails to deserialize, the exception is logged and
        // the remaining elements are skipped. For example, [a, b, bad, c] yields a list holding
        // only a and b.
        try {
            json.asJsonArray.forEach {
                list.add(context.deserialize(it, clazz))
            }
        } catch (e: Exception) {
            Log.e("RealmListSerializer :: deserialize ", e.message.toString())
        }
        return list
    }

    override fun serialize(
        src: RealmList<T>?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement {
        val jsonArray = JsonArray()
        src?.forEach {
            // A null context writes JsonNull for every element, so the array length still equals
            // the list size. A null src gives an empty array.
            jsonArray.add(context?.serialize(it) ?: JsonNull.INSTANCE)
        }
        return jsonArray
    }
}
