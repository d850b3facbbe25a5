package com.ixrodor.utils

import android.content.Context

/** Stores a string preference; the callers' form of [PreferenceUtil.Companion.putString]. */
fun PreferenceUtil.Companion.putString(context: Context?, key: String, value: String?) {
    getPreferences(context).edit().putString(key, value).apply()
}
