/*
 * Reads a JSON array of primitive values into a Realm list of their text. It works only when the
 * decoder is a JSON decoder. Decoding failures are logged and the elements read so far are
 * returned, and writing produces no output.
 */
package com.ixrodor.api.serializers

import android.util.Log
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class RealmListStringSerializerX : KSerializer<RealmList<String>> {
    /**
     * The getter builds a new class-kind descriptor with no elements on every access.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("RealmList<String>")

    override fun deserialize(decoder: Decoder): RealmList<String> {
        val realmList = realmListOf<String>()
        try {
            // With a non-JSON decoder this cast throws ClassCastException, which is caught below
            // and yields an empty list.
            decoder as JsonDecoder
            val jsonArray = decoder.decodeJsonElement().jsonArray
            for (i in 0 until jsonArray.size) {
                // content gives the unquoted text of any primitive, so ["a", 1, true, null]
                // becomes "a", "1", "true" and "null". A nested object or array throws, which
                // keeps the earlier items and drops the rest.
                val elementString = jsonArray[i].jsonPrimitive.content
                realmList.add(elementString)
            }
        } catch (e: Exception) {
            // This is logged at debug level only, and the caller receives the partial list as if
            // decoding had succeeded.
            Log.d("RealmListStringSerializerX", e.message.toString())
        }
        return realmList
    }

    override fun serialize(encoder: Encoder, value: RealmList<String>) {
        // Nothing is written; this serializer only reads.
    }
}
