/*
 * Brush that paints a radial gradient centred on the drawn area, with a radius that scales with
 * the area's larger side.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import android.graphics.Shader

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush

import kotlin.math.max

/**
 * radiusDivisor divides the larger dimension; it is not a pixel value.
 */
class RadialGradientShaderBrush(private val radiusDivisor: Float, private val colors: List<Color>) :
    ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // The radius follows the longer side, so on a 1920x1080 area with radiusDivisor 2 it is
        // 1920 / 2 = 960.
        val biggerDimension = max(size.width, size.height)
        return RadialGradientShader(
            center = size.center,
            radius = biggerDimension / radiusDivisor,
            colors = colors
        )
    }

}
