package com.ixrodor.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.ixrodor.nepal.R

class TypefaceUtil {
    companion object {
        /**
         * Returns null for a null context.
         */
        fun loadSatoshiTypeface(context: Context?): Typeface? {
            return context?.let { ResourcesCompat.getFont(it, R.font.satoshi_regular) }
        }
    }
}
