/*
 * Maps an assignment's folder name to a Triple of localized label, border colour and background
 * colour, each resolved through the given Context. getStatusStyle picks the case and hands PENDING
 * and MISSED to getPendingStyle and getMissedStyle, so each of those triples is built in one
 * place.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

/**
 * Shared utility for Assignment status styling (Text String, Border Color, Background Color).
 */
class AssignmentStatusUtil {
    companion object {
        
        /**
         * Gets status style based on folder name and due status.
         */
        fun getStatusStyle(context: Context, folderName: String?, isPastDue: Boolean): Triple<String, Int, Int> {
            // Matching is exact and case-sensitive, and a null folderName falls to the else
            // branch.
            return when (folderName) {
                "SUBMITTED", "GRADED" -> {
                    // SUBMITTED and GRADED share this one green triple.
                    Triple(
                        getStringForLocale(context, R.string.sSubmitted),
                        resolveColor(context, R.color.greenBorder),
                        resolveColor(context, R.color.greenLight)
                    )
                }
                "PENDING" -> {
                    getPendingStyle(context)
                }
                "MISSED" -> {
                    getMissedStyle(context)
                }
                else -> if (isPastDue) getPendingStyle(context) else getMissedStyle(context)
            }
        }

        /**
         * Gets style for MISSED status.
         */
        fun getMissedStyle(context: Context): Triple<String, Int, Int> {
            // Same slot order as every triple here: text first, then red border, then the danger
            // colour as background.
            return Triple(
                getStringForLocale(context, R.string.sMissed),
                resolveColor(context, R.color.redBorder),
                resolveColor(context, R.color.danger)
            )
        }

        /**
         * Gets style for PENDING status.
         */
        fun getPendingStyle(context: Context): Triple<String, Int, Int> {
            // The third slot, the background, is filled from the orange text colour resource.
            return Triple(
                getStringForLocale(context, R.string.sPending),
                resolveColor(context, R.color.orangeBorder),
                resolveColor(context, R.color.orangeText)
            )
        }
    }
}
