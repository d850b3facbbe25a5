/*
 * A card whose stroke starts at the grey border color, switches to the danger color on
 * setError(true) and returns to grey on setError(false).
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

class MstMaterialCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs){

    init {
        setStrokeColor(resolveColor(context, R.color.edittext_grey_border))
    }

    /**
     * The color is resolved on each call, so a validation result can be passed straight in.
     */
    fun setError(isError: Boolean) {
        val strokeColor = if (isError) R.color.danger else R.color.edittext_grey_border
        setStrokeColor(resolveColor(context, strokeColor))
    }
}
