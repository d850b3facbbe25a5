package com.ixrodor.api.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import java.lang.reflect.Type

/**
 * A JSON array of strings (the upload limits' allowed file and image types, such as ".pdf") as a
 * RealmList of [RealmString], one string each, and back.
 */
class RealmStringListSerializer : JsonSerializer<RealmList<RealmString>>, JsonDeserializer<RealmList<RealmString>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmList<RealmString> =
        json.asJsonArray.mapTo(realmListOf()) { RealmString().apply { value = it.asString } }

    override fun serialize(src: RealmList<RealmString>?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonArray().apply { src?.forEach { add(it.value) } }
}
