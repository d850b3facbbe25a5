/*
 * Streams a RealmStringArray to and from a JSON array of strings using Gson's reader and writer.
 * JSON null maps to a null result when reading, and a null value is written as JSON null.
 */
package com.ixrodor.api.serializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class RealmStringArraySerializer : TypeAdapter<RealmStringArray>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): RealmStringArray? {
        // A null token is consumed here and returned as null, since beginArray would otherwise
        // throw on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val strings = RealmStringArray()
        // Every string element is consumed between beginArray and endArray.
        reader.beginArray()
        while (reader.hasNext()) {
            // nextString also accepts number tokens and returns their text, so [1, "a"] reads as
            // "1" and "a". A boolean element throws.
            strings.add(reader.nextString())
        }
        reader.endArray()
        return strings
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: RealmStringArray?) {
        // A null array is always written as JSON null, even when nulls are not serialized
        if (value == null) {
            // With serializeNulls off, nullValue inside an object would drop the field name as
            // well. The flag is switched on only for this one write and then restored, so the rest
            // of the output keeps the writer's setting.
            if (!out.serializeNulls) {
                out.serializeNulls = true
                out.nullValue()
                out.serializeNulls = false
            } else {
                out.nullValue()
            }
            return
        }
        out.beginArray()
        // Each entry of value.strings is written as one JSON string, in iteration order.
        for (string in value.strings) {
            out.value(string)
        }
        out.endArray()
    }
}
