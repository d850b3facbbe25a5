/*
 * Wraps a single SharedPreferences file behind static helpers that write, read and remove strings,
 * booleans and longs. The instance is cached in the companion by the first call that has a
 * context, and every later call reuses it whatever context it passes. String and long readers
 * return "" or 0 when the context is null or the key is absent. The put helpers and getBoolean
 * need a non-null context until the cache is filled. The alias methods forward to these same
 * helpers.
 */
package com.ixrodor.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

public class PreferenceUtil {
    public companion object {
        /**
         * Set once by getPreferences and never reset in this class, so it lives as long as the
         * process.
         */
        private var preferences: SharedPreferences? = null

        public fun putString(context: Context?, key: String, value: String?) {
            getPreferences(context).edit().putString(key, value).apply()
        }

        public fun getString(context: Context?, key: String): String {
            var value = ""
            if (isNotNull(context)) {
                val sharedPreferences = getPreferences(context!!)
                if (sharedPreferences.contains(key)) {
                    value = sharedPreferences.getString(key, "") ?: ""
                }
            }
            return value;
        }

        public fun putBoolean(context: Context?, key: String, value: Boolean) {
            getPreferences(context).edit().putBoolean(key, value).apply()
        }

        public fun getBoolean(context: Context?, key: String): Boolean {
            // A missing key reads as false.
            return getPreferences(context).getBoolean(key, false)
        }

        public fun getLong(context: Context?, key: String): Long {
            var value = 0L
            if (isNotNull(context)) {
                val sharedPreferences = getPreferences(context!!)
                if (sharedPreferences.contains(key)) {
                    // Swallows the ClassCastException that getLong throws when the key holds
                    // another type, which leaves the result at 0.
                    try {
                        value = sharedPreferences.getLong(key, 0)
                    } catch (_: Exception) {

                    }
                }
            }
            return value;
        }

        /** getString and getPreferences under the names some screens call them by. */
        public fun getFromPreference(context: Context?, key: String): String = getString(context, key)

        public fun getValue(context: Context?, key: String): String = getString(context, key)

        public fun getSharedPreferences(context: Context?): SharedPreferences = getPreferences(context)

        public fun getPreferences(context: Context?): SharedPreferences {
            if (isNull(preferences)) {
                // The packageName + "_preferences" file name matches the one PreferenceManager
                // uses for default preferences, so these values are shared with androidx
                // preference screens.
                preferences = context!!.getSharedPreferences(
                    context.packageName + "_preferences", // PreferenceManager.getDefaultSharedPreferencesName is private
                    Context.MODE_PRIVATE
                )
            }
            return preferences!!
        }

        public fun remove(context: Context?, key: String) {
            if (isNotNull(context)) {
                getPreferences(context!!).edit().remove(key).apply()
            } else {
                // With a null context the key is only logged and nothing is removed.
                logError("$key : context null")
            }
        }

        // Other names callers use for the forms above.
        public fun saveString(context: Context?, key: String, value: String?) = putString(context, key, value)

        public fun saveBoolean(context: Context?, key: String, value: Boolean) = putBoolean(context, key, value)
    }
}
