/*
 * Reads device identity values from the secure settings and build info, and judges whether the
 * device is rooted. The root check runs RootBeer checks, the build tags, a shell probe for su, and
 * more RootBeer checks in turn, and it returns true at the first positive group.
 */
package com.ixrodor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.scottyab.rootbeer.RootBeer
import java.io.BufferedReader
import java.io.InputStreamReader

object DeviceUtil {
    fun getAndroidId(context: Context?): String =
        if (context.isEmpty()) "" else Settings.Secure.getString(
            context?.contentResolver,
            Settings.Secure.ANDROID_ID,
        )

    /** The id the TV pairing sends for this device: the Android id ("" without a context). */
    fun getDeviceId(context: Context?): String? = getAndroidId(context)

    @SuppressLint("HardwareIds")
    fun getDeviceName(context: Context?): String =
        try {
            // Only an exception from reading the bluetooth_name setting falls back to Build.MODEL,
            // and only an exception from that gives "unknown".
            Settings.Secure.getString(context?.contentResolver, "bluetooth_name")
        } catch (e: Exception) {
            try {
                Build.MODEL
            } catch (e: Exception) {
                "unknown"
            }
        }

    fun isRooted(context: Context?): Boolean {
        val rootBeer = RootBeer(context)
        // A hit from any of these four RootBeer checks ends the method before the shell process is
        // started.
        if (rootBeer.detectRootManagementApps() || rootBeer.detectPotentiallyDangerousApps() || rootBeer.checkForBinary("su") || rootBeer.checkForDangerousProps()) return true

        val hasTestKeys = Build.TAGS?.contains("test-keys") == true
        if (hasTestKeys) return true

        var process: Process? = null
        val hasSuFile = try {
            // Any line printed by "which su" counts as a found su binary, and any failure to start
            // or read the process counts as not found.
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val suFile = BufferedReader(InputStreamReader(process.inputStream))
            suFile.readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            // The child process is destroyed in finally, whether or not reading succeeded.
            process?.destroy()
        }
        return hasSuFile || rootBeer.checkForRWPaths() || rootBeer.checkForBinary("magisk")
    }
}
