package com.ixrodor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.ixrodor.backend.Backend
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (surefire leaves it out of `mvn test`):
 *     mvn test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false   (from the root)
 * Robolectric, the host, creates MstApplication from the manifest and launches MainActivity with the
 * back-end stand-ins on this machine; MainActivity routes as its code says (a fresh install has no
 * token, so to the login screen). It prints the screen reached and writes maven/app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun start() {
        Backend.start().use {
            // MainActivity keeps its splash screen on while it routes, so it is created, not drawn.
            val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
            var shown: Activity = main
            shadowOf(main).nextStartedActivity?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                shown = Robolectric.buildActivity(screen, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val root = shown.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val fragments = (shown as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .flatMap { listOf(it) + it.childFragmentManager.fragments }.filter { it.isVisible }.map { it.javaClass.name }
            println("Started MstApplication and ${MainActivity::class.java.name}; screen reached: ${shown.javaClass.name}" +
                if (fragments.isEmpty()) "" else " showing ${fragments.joinToString()}")
            println("Screenshot: ${png.absolutePath}")
        }
    }
}
