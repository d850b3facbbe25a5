/*
 * Gives Compose code the screen size in dp and turns percentages of it into Dp values, reading
 * LocalConfiguration so callers recompose on configuration changes; separately decides from
 * display metrics and screen layout whether the device is a phone.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

class CurrentScreenSize {
    companion object {
        @Composable
        fun getScreenSize(): ScreenSize {
            val configuration = LocalConfiguration.current
            return ScreenSize(
                configuration.screenWidthDp.toFloat(),
                configuration.screenHeightDp.toFloat()
            )
        }

        @Composable
        fun percentOfHeight(percent: Float): Dp {
            // Example: percent 25 on a 640 dp tall screen gives 160.dp; width works alike.
            return (percent / 100 * getScreenSize().height).dp
        }

        @Composable
        fun percentOfWidth(percent: Float): Dp {
            return (percent / 100 * getScreenSize().width).dp
        }

        /*
          checks the device is a mobile device or not
      */
        fun isPhoneDevice(context: Context): Boolean {
            try{
                val metrics = context.resources.displayMetrics
                // Diagonal inches from pixels over dpi: 1920/480 = 4 and 1080/480 = 2.25 give
                // about 4.59, under 7, so the layout check decides.
                val x = metrics.heightPixels / metrics.ydpi
                val y = metrics.widthPixels / metrics.xdpi
                val screenInches = sqrt((x * x + y * y).toDouble())
                if (screenInches >= 7.0) {
                    return false
                }
            } catch (ignored: Exception) {
            }
            try {
                // Masked size below 3 (small or normal) means phone; large or xlarge gives false,
                // and an exception gives true.
                return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK < 3
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }
    }
}
