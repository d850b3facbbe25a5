/*
 * Stores and reads values in the app's default SharedPreferences file. Maps are saved as JSON
 * strings through toJsonString and read back through toHashMap. getPreferences opens the file on
 * the first call that supplies a context and caches it in a companion field that every other
 * method reads through. Until a context has been given, reads return empty values and writes are
 * dropped.
 */
package com.ixrodor.ivy.utils

import android.content.Context
import android.content.SharedPreferences

import android.preference.PreferenceManager

class PreferenceUtil {
    companion object {
        /**
         * Shared by every method. Once set, it is reused no matter which context later calls pass.
         */
        private var preferences: SharedPreferences? = null

        /**
         * apply writes asynchronously. With no context and no cached preferences, the save
         * silently does nothing.
         */
        fun saveDownloadedList(context: Context?, downloadedList: HashMap<String, String>) {
            getPreferences(context)?.edit()?.putString(
                "DOWNLOADED_LIST",
                downloadedList.toJsonString()
            )
                ?.apply()
        }

        fun getDownloadedList(context: Context?): HashMap<String, String> {
            getPreferences(context)?.let {
                // The default is an empty map serialized as "{}", which parses back to an empty
                // map when the key is absent.
                return it.getString(
                    "DOWNLOADED_LIST",
                    HashMap<String, String>().toJsonString()
                )?.toHashMap() ?: HashMap()
            }
            return HashMap()
        }

        fun getVideoToken(context: Context?): HashMap<String, String> {
            getPreferences(context)?.let {
                // Read the same way as DOWNLOADED_LIST. Nothing in this class writes VIDEO_TOKEN.
                return it.getString("VIDEO_TOKEN", HashMap<String, String>().toJsonString())?.toHashMap() ?: HashMap()
            }
            return HashMap()
        }

        fun getStringValue(context: Context?, key: String): String {
            getPreferences(context)?.let {
                // Returns "" for a missing key, for a stored null and when no preferences are
                // available.
                return if(it.contains(key))
                    it.getString(key, "") ?: ""
                else
                    ""
            }
            return ""
        }

        fun getPreferences(context: Context?): SharedPreferences? {
            // Opens the default shared preferences name in MODE_PRIVATE, only while the cache is
            // still empty.
            if (preferences.isNull() && context.isNotNull()) {
                preferences = context!!.getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(context),
                    Context.MODE_PRIVATE
                )
            }
            return preferences
        }
    }
}
