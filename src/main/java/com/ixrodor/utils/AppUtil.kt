package com.ixrodor.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * Common app utils. These functions are used to perform certain common functions while using them
 * within the activity.
 *
 */

class AppUtil {
    companion object {
        /**
         * Check if the device has dark theme
         *
         * @param activity Context of the current screen
         * @return Boolean, true if dark theme is enabled in the device
         */
        fun isDarkTheme(activity: Context?): Boolean {
            // A null context, or a night mode that is neither YES nor NO, counts as not dark.
            return when (
                activity?.resources?.configuration?.uiMode?.and(
                    Configuration.UI_MODE_NIGHT_MASK
                )
            ) {
                Configuration.UI_MODE_NIGHT_NO -> false // Night mode is not active
                Configuration.UI_MODE_NIGHT_YES -> true // Night mode is active
                else -> false
            }
        }

        /**
         * Open file using matching app from the user
         *
         * @param activity Context of the current screen
         * @param filePath File path
         */
        fun openFile(activity: Context?, filePath: String) {
            if (!isNotNull(activity)) return

            var errorText = "Unable to open this file"
            try {
                // The chooser makes the user pick an app every time instead of using a saved
                // default.
                val intent = Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(filePath)
                    ), "Choose your app"
                )
                ContextCompat.startActivity(
                    activity!!,
                    intent,
                    null
                )
                // On success this returns early so the error toast is skipped.
                return
            } catch (e: ActivityNotFoundException) {
                // Thrown when no installed app handles this URI. Any other exception keeps the
                // generic message.
                errorText = "This phone does not have apps to open this file"
            } catch (e: Exception) {
            }
            Toast.makeText(
                activity,
                errorText,
                Toast.LENGTH_LONG
            ).show()
        }

    }
}
