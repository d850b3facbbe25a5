/*
 * Singleton view factory for AndroidView that builds an ImageView showing the accent circle
 * drawable, used as a list bullet.
 */
package com.ixrodor.components.compose

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.ixrodor.nepal.R

object BulletImageFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.ic_circle_accent)
        }
    }
}
