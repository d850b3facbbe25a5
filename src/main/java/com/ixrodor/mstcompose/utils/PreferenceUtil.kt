/*
 * Caches the app's default SharedPreferences in a companion field, created once from the first
 * non-null context and reused afterwards.
 */
package com.ixrodor.mstcompose.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PreferenceUtil {
    companion object {
        private var sharedPreferences: SharedPreferences? = null

        fun getPreferences(context: Context?): SharedPreferences? {
            // With nothing cached and a null context, null is returned.
            if (isNotNull(sharedPreferences).not() && isNotNull(context)) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
            }
            return sharedPreferences
        }
    }
}
