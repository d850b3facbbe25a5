package com.ixrodor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import java.util.HashMap

@Keep
class ActivityUtil {
    companion object{
        /**
         * Launch a(nother) activity by specifying it's java class and bundle if any
         *
         * @param javaClass The java class of the activity we want to launch
         * @param context CurrentActivity
         * @param map The data we want to send using the bundle
         * @param animate Whether or not we want any animation b/w activity transition
         * @param clearTask Clear previous activity task
         */
        fun launchActivity(
            javaClass: Class<*>,
            context: Context,
            map: HashMap<String, Any?>? = null,
            animate: Boolean = true,
            clearTask: Boolean = false
        ) {
            // NEW_TASK is always added after this, so the launch also works from a non-Activity
            // context such as an application context.
            val intent = Intent(context, javaClass)
            if (!animate) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            // Android requires NEW_TASK when startActivity is called from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A null or empty map adds no extra at all. Receivers read the map from the "bundle"
            // extra under the "map" key.
            if (isNotNullOrEmpty(map)) {
                val bundle = Bundle()
                bundle.putSerializable("map", map)
                intent.putExtra("bundle", bundle)
            }
            context.startActivity(intent)
        }

        /**
         * launchActivity with the map the callers hold; exitCurrentActivity finishes the calling
         * activity afterwards.
         */
        fun openActivity(
            javaClass: Class<*>,
            context: Context,
            map: HashMap<*, *>? = null,
            exitCurrentActivity: Boolean = false
        ) {
            @Suppress("UNCHECKED_CAST")
            launchActivity(javaClass, context, map as HashMap<String, Any?>?)
            if (exitCurrentActivity) (context as? Activity)?.finish()
        }
    }
}
