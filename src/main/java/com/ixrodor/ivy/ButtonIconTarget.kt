/*
 * Glide target that sets a loaded drawable as an IvyButton's icon, placed at the end of the button
 * text.
 */
package com.ixrodor.ivy

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.ixrodor.ivy.components.IvyButton

class ButtonIconTarget(private val button: IvyButton) :
    CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        button.icon = resource
    }

    /**
     * Left empty, so clearing the load does not change the button's icon.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
