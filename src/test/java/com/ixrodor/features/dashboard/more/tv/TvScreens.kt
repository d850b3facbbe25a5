package com.ixrodor.features.dashboard.more.tv

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.nepal.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The Teach-on-TV screens as the dashboards reach them (R.id.tvNavGraph), and what their Compose
 * screens show, read from the semantics tree (no Compose test library is served) or from the view
 * models the screens hold.
 */
object TvScreens {
    /**
     * Opens the TV graph from a dashboard, as its More entry would. Frames advance 16 ms at a time;
     * animations are off, as in the developer settings (the screens' endless ripples and scan line
     * would otherwise keep the looper busy). The TV graph's controller that an earlier test's screen left in
     * TvNavigationUtils is dropped first (route() and viewModel() would read that screen until this one sets its own).
     */
    fun open(dashboard: NavController) {
        TvNavigationUtils.navHostController = null
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        dashboard.navigate(R.id.tvNavGraph)
        frames()
    }

    /** Runs the main looper (and Compose frames) for [ms] of looper time. */
    fun frames(ms: Long = 200) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Runs frames until [done] holds (socket replies come on other threads), for up to 30 s. */
    fun awaitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { if (done()) return true; frames(48); Thread.sleep(30) }
        return done()
    }

    /** The route the TV graph (Compose NavHost) shows. */
    fun route(): String? = TvNavigationUtils.navHostController?.currentBackStackEntry?.destination?.route

    /** The view model that the shown TV screen holds (its back stack entry's). */
    fun <T : ViewModel> viewModel(type: Class<T>): T =
        ViewModelProvider(TvNavigationUtils.navHostController!!.currentBackStackEntry!!)[type]

    private fun nodes(root: View): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /** The Compose node showing [text], as the screen shows it after a frame (TestDevice.drawFrame). */
    fun node(root: View, text: String): SemanticsNode? = nodes(root.also { com.ixrodor.TestDevice.drawFrame(it) }).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * A finger on the Compose node showing [text] where the screen shows it, once the screen has run its frames for a
     * moment as a user looks before touching (TestDevice.touch): a node of no size is missed.
     */
    fun touch(root: View, text: String) {
        frames()
        com.ixrodor.TestDevice.touch(root, node(root, text) ?: throw AssertionError("no \"$text\" shown"))
    }

    fun isEnabled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Disabled) == null

    /** Whether a view (a snackbar's, a dialog's) under [root] shows [text]. */
    fun showsView(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { showsView(root.getChildAt(it), text) }
        else -> false
    }
}
