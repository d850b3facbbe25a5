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
        /** The app's regular typeface (Satoshi), as the grade lists call it. */
        fun defaultTypeface(context: Context?): Typeface? = loadSatoshiTypeface(context)

        fun loadSatoshiTypeface(context: Context?): Typeface? {
            return context?.let { ResourcesCompat.getFont(it, R.font.satoshi_regular) }
        }
    }
}
