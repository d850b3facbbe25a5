/*
 * Gson adapter that reads a JSON array of strings into a RealmStringArray. The resulting
 * joinedStrings holds the items that pass isNotNullOrEmpty, joined by ",,,,". A JSON null reads as
 * null. On a read error, the adapter logs the error, skips the rest of the value and returns the
 * object built so far. Writing emits null for a null value and an empty array otherwise.
 */
package com.ixrodor.ivy.api

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.ixrodor.ivy.utils.isNotNullOrEmpty

class RealmStringArraySerializer : TypeAdapter<RealmStringArray>() {
    override fun read(reader: JsonReader): RealmStringArray? {
        val text = RealmStringArray()
        var list = mutableListOf<String>()
        var inArray = false
        try {
            // Any token other than NULL is treated as the start of an array, so a bare string or
            // object makes beginArray throw, and the catch skips that value.
            when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    return null
                }
                else -> {
                    reader.beginArray()
                    inArray = true
                    while (reader.hasNext()) {
                        // A nested array, object or boolean element makes nextString throw, which
                        // jumps to the catch with inArray still true.
                        list.add(reader.nextString())
                    }
                }
            }

            val refinedList = mutableListOf<String?>()
            for (item in list) {
                if (item.isNotNullOrEmpty()) {
                    refinedList.add(item)
                }
            }
            // For example, ["a", "b"] becomes "a,,,,b", and an empty array becomes an empty
            // string.
            text.joinedStrings = refinedList.joinToString(",,,,")
            reader.endArray()
            // Clearing the flag here keeps a later failure from trying to close an array that is
            // already closed.
            inArray = false
        } catch (e: Exception) {
            Log.d("RealmStringArraySerializer :: exception", e.message.toString())
            // The rest of this value is skipped so the enclosing JSON stays in step.
            if (inArray) {
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endArray()
            } else {
                reader.skipValue()
            }
        }
        // After an error, joinedStrings keeps its initial empty string unless joining had already
        // finished.
        return text
    }

    override fun write(out: JsonWriter, value: RealmStringArray?) {
        if (value == null) {
            // The null is written even when the writer is set to skip nulls
            val serializeNulls = out.serializeNulls
            out.serializeNulls = true
            out.nullValue()
            out.serializeNulls = serializeNulls
            return
        }
        // A non-null value is written as an empty array, and its joinedStrings is not included.
        out.beginArray()
        out.endArray()
    }

}
