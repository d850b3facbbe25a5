package com.ixrodor

import android.app.Activity
import android.view.View
import org.junit.Assert.assertTrue

/**
 * The [screen] shows the views [ids] one below another in the order given, as a reader meets them (a layout
 * that lists its views in no order, or stacks them at one place, fails it).
 */
fun assertReadingOrder(screen: View, vararg ids: Int) {
    TestDevice.idle()
    val views = ids.map { screen.findViewById<View>(it) }
    fun name(v: View) = v.resources.getResourceEntryName(v.id)
    fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
    views.forEach { assertTrue("${name(it)} is not shown", it.isShown) }
    views.zipWithNext { above, below ->
        assertTrue("${name(below)} is not below ${name(above)}", top(below) >= top(above) + above.height)
    }
}

fun assertReadingOrder(screen: Activity, vararg ids: Int) = assertReadingOrder(screen.window.decorView, *ids)
