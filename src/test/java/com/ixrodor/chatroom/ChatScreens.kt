package com.ixrodor.chatroom

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixrodor.TestDevice
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.nepal.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The chat tab as a parent opens it (the dashboard's chatroomFragment, whose inner graph starts at the
 * chat list), and a plain reader of the chat screens' Compose content (no Compose test library is
 * served here): texts shown, a click or a typed text through the nodes' semantics actions.
 */
object ChatScreens {
    /** The signed-in user's chat details, as the chat API answers them. */
    const val USER = """{"userId":"5","userName":"parent","nickName":"Pa"}"""

    fun room(id: String, name: String, type: String = "channel", unread: Int = 0, role: String = "USERRW", extra: String = "") =
        """{"id":"$id","name":"$name","displayChannelName":"#$name","channelType":"$type","isHidden":false,"unreadCount":$unread,""" +
            """"count":2,"role":"$role","isUserCreatedChannel":true$extra}"""

    fun rooms(vararg rooms: String) =
        """{"data":{"channel":{"items":[${rooms.filter { "\"channel\"" in it }.joinToString(",")}]},""" +
            """"conversation":{"items":[${rooms.filter { "\"conversation\"" in it }.joinToString(",")}]}}}"""

    /** Forgets what the chat keeps for the whole process (its socket, its store), so the next test's app starts clean. */
    fun close() {
        com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager.socket?.let { it.off(); it.disconnect() }
        com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager.socket = null
        com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager.url = ""
        com.ixrodor.chatroom.local.ChatroomDatabaseModule.database?.close()
        com.ixrodor.chatroom.local.ChatroomDatabaseModule.database = null
    }

    /** The parent's dashboard on the chat tab; the chat list's inner NavController. */
    fun openChatTab(): Pair<ParentDashboardActivity, NavController> {
        TestDevice.prepare()
        TestDevice.signIn("Parent")
        val app = RuntimeEnvironment.getApplication()
        // Frames every 16 ms of looper time and animations off, as in the developer settings (as TvScreens does):
        // the chat screens' endless loading spinners would otherwise keep the paused looper busy.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.buildActivity(ParentDashboardActivity::class.java,
            Intent(app, ParentDashboardActivity::class.java)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.parent_dashboard_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.chatroomFragment)
        idle(2)
        val chat = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.fcvChatroom) as NavHostFragment
        return activity to chat.navController
    }

    /** Opens a chat screen through the inner graph with the arguments the chat list hands on. */
    fun open(nav: NavController, destination: Int, room: com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo? = null,
             more: Bundle.() -> Unit = {}) {
        nav.navigate(destination, Bundle().apply {
            room?.let { putString("CHANNEL_ID", it.id); putSerializable("CHANNEL_INFO", it) }
            putSerializable("USER_INFO", com.google.gson.Gson().fromJson(USER,
                com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo::class.java))
            more()
        })
    }

    fun pojo(json: String) = com.google.gson.Gson().fromJson(json,
        com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo::class.java)

    /** The next [name] event the app emits on the chat socket (other events are skipped), within [seconds]. */
    fun event(backend: com.ixrodor.backend.Backend, name: String, seconds: Int = 20): org.json.JSONObject {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle(0)
            backend.chat.takeEvent(1)?.takeIf { it.name == name }?.let { return org.json.JSONObject(it.args[0]) }
        }
        throw AssertionError("no $name emitted on the chat socket")
    }

    /** Runs the looper (advancing its clock, so Compose frames run) for about [seconds], or until [done]. */
    fun idle(seconds: Int = 10, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000L
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** The texts of every dialog showing (the chat screens' alert dialogs put a message in title or body). */
    fun dialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { d -> viewTexts(d.window!!.decorView) }

    private fun viewTexts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose roots under [view] and in the dialogs showing (a Compose Dialog has its own window). */
    fun nodes(view: View): List<SemanticsNode> = shownNodes(view).map { it.second }

    /** Each node of [nodes] with the view of the Compose root that holds it. */
    private fun shownNodes(view: View): List<Pair<View, SemanticsNode>> = (composeRoots(view) + org.robolectric.shadows.ShadowDialog
        .getShownDialogs().filter { it.isShowing }.flatMap { composeRoots(it.window!!.decorView) }).flatMap { root ->
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        walk(root.semanticsOwner.unmergedRootSemanticsNode).map { root.view to it }
    }

    /** A finger on the node that shows [text], where its window shows it (TestDevice.touch): a node of no size is missed. */
    fun touch(view: View, text: String) {
        idle(10) { nodes(view).any { it.text() == text } }
        val (root, node) = shownNodes(view).firstOrNull { it.second.text() == text }
            ?: throw AssertionError("no \"$text\" among ${texts(view)}")
        TestDevice.touch(root, node)
    }

    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
        (config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    /** Every text the Compose content under [view] shows. */
    fun texts(view: View): List<String> = nodes(view).map { it.text() }.filter { it.isNotEmpty() }

    /** Clicks the clickable node that shows [text] (itself or its nearest clickable parent, else the next one: a row's check box). */
    fun click(view: View, text: String) {
        idle(10) { nodes(view).any { it.text() == text } }
        val all = nodes(view)
        val at = all.indexOfFirst { it.text() == text }
        if (at < 0) throw AssertionError("no \"$text\" among ${all.map { it.text() }.filter { it.isNotEmpty() }}")
        var node: SemanticsNode? = all[at]
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        (node ?: all.drop(at).first { SemanticsActions.OnClick in it.config }).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] in the [index]th text field. */
    fun type(view: View, index: Int, text: String) {
        nodes(view).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle(1)
    }

    /** Types [text] in the last text field (a dialog's, when one shows), then clicks the node showing [button]. */
    fun typeAndClick(view: View, text: String, button: String) {
        nodes(view).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle(1)
        click(view, button)
    }

    /** Types [text] in the first text field, then clicks the first clickable node after it (its send button). */
    fun typeAndSend(view: View, text: String) {
        val all = nodes(view)
        val field = all.indexOfFirst { SemanticsActions.SetText in it.config }
        all[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(1)
        val now = nodes(view)
        val at = now.indexOfFirst { SemanticsActions.SetText in it.config }
        now.drop(at + 1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
