/*
 * Applies one fixed tooltip style to a Balloon.Builder: an arrow centred on the anchor, padding,
 * corner radius, background colour, overshoot animation and dismissal on touch. As an object of
 * function type it can be passed wherever a (Balloon.Builder) -> Unit block is expected, and it
 * changes the builder it receives in place. Every size is converted from dp to pixels with
 * Resources.getSystem() display metrics, so it follows the device density, not a context's
 * configuration.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import android.content.res.Resources
import android.util.TypedValue
import com.ixrodor.nepal.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlin.math.roundToInt

internal object BalloonBuilderConfig : (Balloon.Builder) -> Unit {
    override fun invoke(balloon: Balloon.Builder) {
        // applyDimension multiplies the dp value by the display density and roundToInt rounds to
        // the nearest pixel, so at density 2.0 the arrow is 20 px.
        balloon.arrowSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        // ALIGN_ANCHOR measures arrowPosition against the anchor, so 0.5 puts the arrow at the
        // anchor's middle.
        balloon.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
        balloon.arrowPosition = 0.5f
        // Int.MIN_VALUE goes through the same dp conversion, and Float.roundToInt clamps anything
        // below Int.MIN_VALUE to Int.MIN_VALUE, so at density 1 or more width and height stay
        // Int.MIN_VALUE.
        balloon.width =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Int.MIN_VALUE.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Int.MIN_VALUE.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        // Each side gets 12 dp, for example 36 px at density 3.0.
        balloon.paddingLeft =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.paddingTop =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.paddingRight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        balloon.paddingBottom =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        // The radius stays a Float and is not rounded, so 8 dp at density 2.75 gives 22.0.
        balloon.cornerRadius =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics
            )
        // The colour is read through the builder's own context.
        balloon.setBackgroundColorResource(R.color.silver500)
        balloon.balloonAnimation = BalloonAnimation.OVERSHOOT
        // Two dismiss flags, minified in the source: taken as the tooltip's own (a tap outside it or on it closes it).
        balloon.dismissWhenTouchOutside = true
        balloon.dismissWhenClicked = true
    }
}
