/*
 * Caches the default SharedPreferences in a shared companion field and wraps string put, get and
 * remove around it. Once the cache is filled, later calls reuse it even when given a null context.
 * Writes use apply, so they update memory at once and reach disk in the background.
 */
package com.ixrodor.chatroom.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixrodor.mstcompose.utils.isNotNull

class PreferenceUtil {

    companion object {
        var preferences: SharedPreferences? = null
        fun getPreferences(context: Context?): SharedPreferences? {
            // The cache is filled only while it is null and a context is given. A null context
            // before the first fill returns null, and the helpers then do nothing.
            if (preferences?.equals(null) ?: true && context.isNotNull()) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context!!)
            }

            return preferences
        }

        fun putString(context: Context, key: String, value: String) = getPreferences(context)?.edit()?.putString(key, value)?.apply()

        fun getString(context: Context?, key: String): String {
            val preferences = getPreferences(context)
            val exists = preferences?.contains(key) ?: false
            // A missing key, or no preferences at all, reads as an empty string rather than null.
            return if (exists) preferences?.getString(key, "") ?: "" else ""
        }

        fun remove(context: Context, key: String) = getPreferences(context)?.edit()?.remove(key)?.apply()
    }


}
