package com.ixrodor.chatroom.feature.chatroom.createChannel

import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.ixrodor.nepal.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlin.math.roundToInt

/**
 * Applies fixed styling to a Balloon.Builder. Sizes are given in dp and converted with the system
 * display metrics, so they follow the device density rather than any app-level override.
 */
internal object BalloonBuilderConfig : (Balloon.Builder) -> Unit {
    override fun invoke(balloon: Balloon.Builder) {
        // Example: 10 dp at density 2.0 is 20 px after rounding.
        balloon.k =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.m = ArrowPositionRules.ALIGN_ANCHOR
        balloon.l = 0.5f
        balloon.b =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Int.MIN_VALUE.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.d =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Int.MIN_VALUE.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        // Each of the four 12 dp values comes out as 36 px at density 3.0.
        balloon.e =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.f =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.g =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.h =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        // This value stays a float. For example, 8 dp at density 2.5 is 20.0 px.
        balloon.r =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics
            )
        // balloon.a must be a Context here, because ContextCompat.getColor takes one.
        balloon.q = ContextCompat.getColor(balloon.a, R.color.silver500)
        balloon.O = BalloonAnimation.OVERSHOOT
        balloon.E = true
        balloon.I = true
    }
}
