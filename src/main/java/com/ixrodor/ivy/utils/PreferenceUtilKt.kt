/*
 * Converts a String-to-String HashMap to and from JSON with Gson.
 */
package com.ixrodor.ivy.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun HashMap<String, String>.toJsonString(): String = Gson().toJson(this)
/**
 * The TypeToken keeps the generic key and value types, so Gson builds a HashMap<String, String>.
 */
fun String.toHashMap(): HashMap<String, String> =
    Gson().fromJson(this, object : TypeToken<HashMap<String, String>>() {}.type)
