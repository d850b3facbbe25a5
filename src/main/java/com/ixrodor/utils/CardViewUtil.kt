/*
 * Gives a MaterialCardView one of two looks: a primary-coloured outline with an optional shadow,
 * or a plain whiteAlt outline with no elevation.
 */
package com.ixrodor.utils

import android.os.Build
import com.google.android.material.card.MaterialCardView
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

class CardViewUtil {
    companion object {
        fun applyPrimaryStyle(card: MaterialCardView, addElevation: Boolean) {
            card.strokeColor = resolveColor(card.context, R.color.primary)
            // Stroke widths here are raw pixels, not dp.
            card.strokeWidth = 3
            if (addElevation) {
                card.apply {
                    // The check is strictly above P, so API 28 itself takes the else path with
                    // elevation 10 and no tinted shadow.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        outlineAmbientShadowColor = resolveColor(context, R.color.primary)
                        outlineSpotShadowColor = resolveColor(context, R.color.primary)
                        elevation = 30F
                    } else {
                        elevation = 10F
                    }
                }
            }
        }

        fun applyPlainStyle(view: MaterialCardView) {
            view.apply {
                strokeColor = resolveColor(context, R.color.whiteAlt)
                strokeWidth = 2
                // Resets any elevation set earlier by applyPrimaryStyle, so the same card can be
                // switched between the two looks.
                elevation = 0F
            }
        }
    }
}
