package com.ixrodor.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.ixrodor.utils.extensions.resolveColor

class ResourceUtil {

    companion object {

        /**
         * This method fetches the color from the context passed.
         */
        fun getColor(context: Context?, color: Int): Int {
            // context must not be null, because a null one throws.
            return context!!.resolveColor(color)
        }

        /**
         * This method fetches the drawable from the context passed.
         * For E.g. getDrawable(context, R.drawable.icon) will result in drawable.
         */
        fun getDrawable(context: Context?, drawable: Int): Drawable? {
            // Returns null instead of loading when isContextAvailable is false.
            return if (context.isContextAvailable()) {
                AppCompatResources.getDrawable(context!!, drawable)
            } else {
                null
            }
        }
    }
}
