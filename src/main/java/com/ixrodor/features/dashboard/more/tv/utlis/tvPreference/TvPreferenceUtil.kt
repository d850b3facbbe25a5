/*
 * Records and clears a TV connection in preferences through PreferenceUtil, storing a room id, an
 * alternate device id and an alternate device name beside an IS_CONNECTED flag. Saving sets the
 * flag to true, and resetting sets it to false and removes the three string keys.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvPreference

import android.content.Context
import com.ixrodor.utils.PreferenceUtil

class TvPreferenceUtil {
    companion object {

        fun saveTvConnection(context: Context?, roomId: String?, alternateDeviceId: String?, alternateDeviceName: String?) {
            PreferenceUtil.saveString(context, "TV_ROOM_ID", roomId)
            PreferenceUtil.saveString(context, "TV_ALTERNATIVE_DEVICE_ID", alternateDeviceId)
            PreferenceUtil.saveString(context, "TV_ALTERNATIVE_DEVICE_NAME", alternateDeviceName)
            PreferenceUtil.saveBoolean(context, "IS_CONNECTED", true)
        }

        /**
         * The key strings must match those in saveTvConnection exactly, or stale values stay
         * stored after a reset.
         */
        fun resetTvConnection(context: Context?) {
            PreferenceUtil.saveBoolean(context, "IS_CONNECTED", false)
            PreferenceUtil.remove(context, "TV_ROOM_ID")
            PreferenceUtil.remove(context, "TV_ALTERNATIVE_DEVICE_ID")
            PreferenceUtil.remove(context, "TV_ALTERNATIVE_DEVICE_NAME")
        }
    }
}
