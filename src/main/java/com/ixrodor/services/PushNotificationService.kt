/*
 * Receives Firebase push messages and turns them into system notifications that open a
 * role-specific dashboard at a destination picked from the message type. onMessageReceived reads
 * title, body, type and payload from the data map and hands them to showNotification.
 * showNotification builds an extras Bundle with createBundle. Chat payloads then go through
 * sendChatNotification, which loads an avatar, into postNotification's MessagingStyle
 * conversation; other types get a generic notification with a custom expanded view. The
 * companion's notificationManager is shared state: createNotificationChannels sets it, and every
 * notify call here is skipped while it is still null.
 */
package com.ixrodor.services

import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixrodor.chatroom.message.ChatPushMessagePojo
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.features.userNotification.helper.UserNotificationHelper
import com.ixrodor.nepal.R
import com.ixrodor.utils.AppUtil
import com.ixrodor.utils.MstLogger
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNull
import com.ixrodor.utils.logError
import com.ixrodor.utils.logMessage
import com.ixrodor.utils.putString
import com.ixrodor.utils.toCapitalized
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random
import timber.log.Timber

/**
 * The service's own overrides only collect message fields and the token. All building and posting
 * lives in the companion, whose methods need only a Context and not this service instance.
 */
class PushNotificationService : FirebaseMessagingService() {

    companion object {
        /**
         * Assigned only in createNotificationChannels. Posting methods call notify through ?., so
         * nothing appears until the channels exist. showNotification creates the channels on
         * demand; showDownloadNotification does not.
         */
        var notificationManager: NotificationManager? = null

        /**
         * Fills the Bundle handed to the tap PendingIntent. From showNotification, title is the
         * push type, data is the payload JSON, and from is the displayed title. The type decides
         * which extras go in, and the body can add the parsed detail a second time. NOTIFICATION
         * carries the same random id the generic notification is posted under.
         */
        fun createBundle(context: Context, title: String, data: String?, body: String?, from: String?, randomNumber: Int, isParent: Boolean?): Bundle {
            val bundle = Bundle()
            bundle.putString("NOTIFICATION_TITLE", from)
            bundle.putInt("NOTIFICATION", randomNumber)

            logMessage("createBundle :: $title", null)

            // Example: type "ASSIGNMENTREMINDER" contains "ASSIGNMENT", so this branch runs and
            // addTypeExtras sets the ASSIGNMENT flag. A parse failure here is swallowed, and the
            // bundle keeps only the title and id.
            when {
                title.contains("SESSION", true) ||
                        title.contains("TEACHINGRESOURCES", true) ||
                        title.contains("Teaching Resources", true) ||
                        title.contains("ASSIGNMENT", true) ||
                        title.contains("RECORD", true)
                        || title.contains("REPORT", true) -> {
                    try {
                        val detailPojo = data
                        addTypeExtras(detailPojo, title, bundle)
                        val pojo = parseDetailPojo(detailPojo)
                        bundle.putSerializable("NOTIFICATION_DATA", pojo)
                    } catch (e: Exception) {
                    }
                }
                // Only reached when no word from the first branch matches. The chat payload is
                // stored whole, so the chatroom destination receives the sender and channel
                // fields.
                title.contains("chat", true) -> {
                    try {
                        val pojo =
                            Gson().fromJson(data, ChatPushMessagePojo::class.java) as Serializable
                        bundle.putSerializable("NOTIFICATION_DATA", pojo)
                    } catch (e: Exception) {
                        logMessage("exception :: ${e.message}", null)
                        logError(e.message)
                    }
                }
            }

            // Bodies that contain the reply phrase or "submitted" also get the detail pojo,
            // whatever the type. isParent is force-unwrapped, but only when body is non-null. With
            // isParent true, the "id" app language selects the fixed phrase; with false, the
            // Indonesia build does.
            if (body?.let { replyBody ->
                    val reply: String =
                        if (isParent!!) {
                            if (getCurrentLanguage(context) == "id") {
                                "mengirimkan tanggapan"
                            } else {
                                context.getStringForLocale(
                                    R.string.reply,
                                    Locale.ENGLISH
                                )
                            }
                        } else {
                            if (isIndonesiaBuild()) {
                                "mengirimkan tanggapan"
                            } else {
                                context.getStringForLocale(
                                    R.string.reply,
                                    Locale.ENGLISH
                                )
                            }
                        }
                    replyBody.contains(reply, true)
                } == true ||
                body?.contains("submitted", true) == true
            ) {
                // Runs after the type branch, so for a chat type whose body matches, this replaces
                // the ChatPushMessagePojo under NOTIFICATION_DATA with the detail pojo.
                try {
                    val detailPojo = data
                    addTypeExtras(detailPojo, title, bundle)
                    val pojo = parseDetailPojo(detailPojo)
                    bundle.putSerializable("NOTIFICATION_DATA", pojo)
                } catch (e: Exception) {

                }
            }

            return bundle
        }

        /**
         * Parses the payload a second time, only for its subject and classroom ids. Exactly one of
         * the three screen flags is set, in order: a type containing both SESSION and ASSIGNMENT
         * gets only SCHEDULE.
         */
        fun addTypeExtras(data: String?, title: String, bundle: Bundle) {
            val parsedPojo = parseDetailPojo(data)
            bundle.putString("SUBJECT", parsedPojo.subjectId.toString())
            bundle.putString("CLASS_ID", parsedPojo.classRoomId.toString())
            when {
                title.contains("SESSION", true) -> {
                    bundle.putBoolean("SCHEDULE", true)
                }
                title.contains("ASSIGNMENT", true) -> {
                    bundle.putBoolean("ASSIGNMENT", true)
                }
                title.contains("TEACHINGRESOURCES", true) ||
                        title.contains("Teaching Resources", true) -> {
                    bundle.putBoolean("TEACHERSRESOURCES", true)
                }
            }
        }

        /**
         * Never throws. Malformed JSON is logged to Crashlytics when it is available, and a
         * default-constructed pojo is returned, so callers always read fields from some object.
         */
        fun parseDetailPojo(data: String?): UserNotificationDetailPojo {
            return try {
                val pojo = Gson().fromJson(data, UserNotificationDetailPojo::class.java)
                pojo
            } catch (e: Exception) {
                val stackTraceString = "${e.message} - NOTIFICATION"
                MstLogger.getCrashlytics()?.log(stackTraceString)
                UserNotificationDetailPojo()
            }
        }

        /**
         * Channel ids and importance names come from two parallel resource arrays matched by
         * index, so the importance array needs an entry for each id. Each id also serves as the
         * channel's visible name. Recreating a channel with an existing id keeps it rather than
         * adding a duplicate.
         */
        fun createNotificationChannels(context: Context) {
            notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            context.resources
                .getStringArray(R.array.mst_notificationChannelIds).mapIndexed { index, s ->
                    notificationManager!!.createNotificationChannel(
                        NotificationChannel(
                            s,
                            s,
                            context.resources.getStringArray(R.array.mst_notificationChannelImportance)[index].run {
                                // Any importance name other than the two listed, including a
                                // misspelling, falls back to default importance.
                                when (this) {
                                    "LOW_IMPORTANCE" -> NotificationManager.IMPORTANCE_LOW
                                    "HIGH_IMPORTANCE" -> NotificationManager.IMPORTANCE_HIGH
                                    else -> NotificationManager.IMPORTANCE_DEFAULT
                                }
                            }
                        )
                    )
                }
        }

        /**
         * Called with the message fields in a shifted order: data receives the display title,
         * messageBody the body text, and title the raw payload JSON. See the assignments below.
         */
        fun showNotification(
            context: Context,
            type: String,
            data: String?,
            messageBody: String?,
            title: String?
        ) {
            // A random id, so each call gets its own notification
            val randomNumber = Random.nextInt()
            // Display title, or empty.
            val dataTitle = data ?: ""
            val messageBodyText = messageBody ?: ""
            val channelId = getChannelIdForType(type)
            // Holds the payload JSON, despite the name, and is passed to createBundle as its data
            // argument.
            val dataText = title ?: ""
            // Fixed to false, so the reply phrase in createBundle follows the build flavour rather
            // than the current language.
            val isParent = false
            val bundle = createBundle(context, type, dataText, messageBody, dataTitle, randomNumber, isParent)
            // Lazily registers the channels and sets the shared manager before either branch
            // posts.
            if (isNull(notificationManager)) {
                createNotificationChannels(context)
            }
            // The type must equal "chat" ignoring case. Types that only contain "chat" take the
            // generic path, even though createBundle and getChannelIdForType match on substrings.
            when (type.lowercase()) {
                "chat" -> {
                    try {
                        // The chat conversation is parsed from the payload JSON, not from the
                        // display title. A parse error is logged and nothing is shown.
                        val pojo = Gson().fromJson(title, ChatPushMessagePojo::class.java)
                        pojo.takeIf { isNotNull(it) }?.let {
                            sendChatNotification(context, bundle, it, channelId)
                        }
                    } catch (e: Exception) {
                        logError(e.message)
                    }
                }

                else -> {
                    // setOnlyAlertOnce only affects updates under the same id. Each call here
                    // posts under a fresh random id, so every generic message still alerts.
                    val builder = NotificationCompat.Builder(context, channelId).apply {
                        setAutoCancel(true)
                        setSmallIcon(
                            when {
                                isAlstonBuild() -> R.drawable.ic_alston_notification
                                isIndonesiaBuild() -> R.drawable.ic_jeli_notification
                                else -> R.drawable.ic_mst_notification_icon
                            }
                        )
                        setOnlyAlertOnce(true)
                        setContentTitle(dataTitle)
                        setContentText(messageBodyText)
                        setChannelId(channelId)
                    }

                    // Expanded layout with the same title and body. Its text colour is chosen from
                    // the current theme, because a custom view does not follow the system
                    // notification text colours.
                    val builderRemote = RemoteViews(
                        context.packageName,
                        R.layout.app_notification_item_expanded
                    ).apply {
                        setTextColor(
                            R.id.tvNotificationTitleExpanded,
                            context.resolveColor(if (AppUtil.isDarkTheme(context)) R.color.white else R.color.black)
                        )
                        setTextColor(
                            R.id.tvNotificationBodyExpanded,
                            context.resolveColor(if (AppUtil.isDarkTheme(context)) R.color.white else R.color.black)
                        )
                        setTextViewText(R.id.tvNotificationTitleExpanded, dataTitle)
                        setTextViewText(R.id.tvNotificationBodyExpanded, messageBodyText)
                    }

                    builder.setCustomBigContentView(builderRemote)
                    // Accent colour tinting the small icon and app name.
                    builder.color = context.resolveColor(R.color.primary)
                    // The body is passed as both `data` and messageBody, so a "Package" type
                    // resolves by its text.
                    val destination = getNavigationDestination(context, type, messageBodyText, messageBodyText, isParent)
                    // The activity and the nav graph must come from the same stored ROLE.
                    // Otherwise the destination id could be missing from the graph that is opened.
                    val pendingIntent = NavigationUtil.Companion.NotificationNavigation.createPendingIntent(
                        context,
                        getNavGraphId(context),
                        getDashboardClass(context),
                        destination,
                        bundle
                    )
                    builder.setContentIntent(pendingIntent)
                    // Each generic notification is posted under its own random id, so earlier ones
                    // stay in place.
                    notificationManager?.notify(randomNumber, builder.build())

                    // Called after each generic post. The chat branch does not call it.
                    UserNotificationHelper.getUserNotifications()
                }
            }
        }

        /**
         * ROLE is compared case-insensitively with the English student and teacher strings, so it
         * matches whatever the UI language is. Any other value, including an empty one, opens the
         * parent dashboard.
         */
        fun getDashboardClass(context: Context): Class<out Activity> {
            return if (PreferenceUtil.getString(context, "ROLE").lowercase() ==
                context.getStringForLocale(R.string.student, Locale.ENGLISH).lowercase()
            ) {
                DashboardActivity::class.java
            } else if (PreferenceUtil.getString(context, "ROLE").lowercase() ==
                context.getStringForLocale(R.string.teacher, Locale.ENGLISH).lowercase()
            ) {
                TeacherDashboardActivity::class.java
            } else {
                ParentDashboardActivity::class.java
            }
        }

        /**
         * Maps a push type, lower-cased, to a destination id inside the role's nav graph. Matching
         * is exact here, unlike the substring checks elsewhere, so "SESSIONREMINDER" needs its own
         * entry. Unknown types go to home.
         */
        fun getNavigationDestination(
            context: Context?,
            type: String,
            data: String?,
            messageBody: String?,
            isParent: Boolean?
        ) = when (type.lowercase()) {
            "ANNOUNCEMENT".lowercase() -> if (isParent!!) {
                // Same reply-phrase choice as createBundle, so the announcement route and the
                // bundle contents agree on what counts as a reply.
                if (context?.let { getCurrentLanguage(it) } == "id") {
                    "mengirimkan tanggapan"
                } else {
                    context.getStringForLocale(
                        R.string.reply,
                        Locale.ENGLISH
                    )
                }
            } else {
                if (isIndonesiaBuild()) {
                    "mengirimkan tanggapan"
                } else {
                    context.getStringForLocale(
                        R.string.reply,
                        Locale.ENGLISH
                    )
                }
            }.let {
                // Example: an announcement whose text contains the reply phrase opens its full
                // report; any other announcement opens the notices list.
                if (data?.contains(it, true) == true) {
                    R.id.newAnnouncementFullReportFragment
                } else {
                    R.id.noticesFragment
                }
            }

            "ASSIGNMENT".lowercase(),
            "ASSIGNMENTCREATE".lowercase(),
            "ASSIGNMENTLATER".lowercase(),
            "ASSIGNMENTREMINDER".lowercase() -> {
                // The assignment destination depends on the stored role. Teachers get the report
                // and students the detail screen; every other role, parents included, gets
                // assignmentDetailsFragment.
                val role = PreferenceUtil.getString(context, "ROLE").lowercase()
                when (role) {
                    "TEACHER".lowercase() -> R.id.teacherAssignmentReportFragment
                    "STUDENT".lowercase() -> R.id.assignmentDetailFragment
                    else -> R.id.assignmentDetailsFragment
                }

            }

            "SESSION".lowercase(),
            "RECORD".lowercase(),
            "Teaching Resources".lowercase(),
            "TEACHINGRESOURCES".lowercase(),
            "SESSIONREMINDER".lowercase() -> {
                R.id.classroomFragment
            }

            "CREDIT".lowercase() -> R.id.creditAndPurchaseFragment
            "REPORT".lowercase(),
            "MASTERYBATCH".lowercase() -> {
                // A report only opens in detail once the student profile flag is set. Otherwise
                // the user lands on home.
                if (UserUtil.isStudentProfileReady)
                    R.id.chapterReportDetailFragment
                else
                    R.id.homeFragment
            }

            "Package".lowercase() -> {
                // Checked in order. A body mentioning "Subscription" in any case opens subjects.
                // Next, a body with case-sensitive "expired" and any-case "no" opens credits.
                // Everything else, including a null body, opens subscription management. Example:
                // "Your plan has expired, no credits left" leads to creditAndPurchaseFragment.
                messageBody?.takeUnless { it.contains("Subscription", true).not() }?.run {
                    R.id.subjectFragment
                } ?: messageBody?.takeIf {
                    it.contains("expired", false) && it.contains("no", true)
                }?.run {
                    R.id.creditAndPurchaseFragment
                } ?: R.id.manageSubscriptionsFragment.run {
                    R.id.manageSubscriptionsFragment
                }
            }

            else -> R.id.homeFragment
        }

        /**
         * Must stay in step with getDashboardClass, because both feed the same PendingIntent.
         */
        fun getNavGraphId(context: Context): Int =
            if (PreferenceUtil.getString(context, "ROLE").lowercase() ==
                context.getStringForLocale(R.string.student, Locale.ENGLISH).lowercase()
            ) {
                R.navigation.nav_graph
            } else if (PreferenceUtil.getString(context, "ROLE").lowercase() ==
                context.getStringForLocale(R.string.teacher, Locale.ENGLISH).lowercase()
            ) {
                R.navigation.teacher_nav_graph
            } else R.navigation.parent_nav_graph

        /**
         * Posts a push message that reached an open screen (its type, title, text and JSON
         * payload) the way showNotification posts one from the messaging service.
         */
        fun postNotification(context: Context, type: String, title: String, text: String, json: String) =
            showNotification(context, type, title, text, json)

        /**
         * Builds and posts one chat conversation notification. Its id is the hash of the chat
         * channel id, 0 when that is null, so each new message replaces the channel's previous
         * notification instead of stacking a new one.
         */
        fun postNotification(
            context: Context,
            bitmap: Bitmap?,
            chatMessagePojo: ChatPushMessagePojo,
            channelId: String,
            bundle: Bundle
        ) {
            // The conversation label is the group channel name when present, otherwise the sender.
            // This single-sender case is what makes a one-to-one chat.
            var currentUser = chatMessagePojo.channelName.takeUnless {
                it.isNullOrEmpty()
            }?.run { chatMessagePojo.channelName } ?: chatMessagePojo.senderName

            val person = Person.Builder().apply {
                setName(currentUser?.replaceFirstChar { it.titlecase() })
            }.build()

            // The avatar is added only when the bitmap loaded; otherwise the sender shows without
            // an icon.
            val senderPerson = Person.Builder().apply {
                setName(chatMessagePojo.senderName)
                if (isNotNull(bitmap)) {
                    setIcon(IconCompat.createWithBitmap(bitmap!!))
                }
            }.build()
            var chatHistory: MutableList<NotificationCompat.MessagingStyle.Message>? = null
            var prevNotificationStyle: NotificationCompat.MessagingStyle? = null
            // Earlier messages of this conversation are recovered from the notification still
            // showing under the same id. If the user dismissed it, the history starts empty.
            context.getSystemService(NOTIFICATION_SERVICE)
                .let { it as NotificationManager }
                .activeNotifications
                .also { notifications ->
                    notifications.find {
                        it.id == (chatMessagePojo.channelId?.hashCode() ?: 0)
                    }?.also { statusBarNotification ->
                        prevNotificationStyle =
                            NotificationCompat.MessagingStyle
                                .extractMessagingStyleFromNotification(
                                    statusBarNotification.notification
                                )
                    }
                }
            prevNotificationStyle?.run {
                chatHistory = messages
            }

            // Only lists with more than one message are sorted, oldest first, before being
            // re-added.
            chatHistory?.takeIf {
                it.size > 1
            }?.sortBy {
                it.timestamp
            }

            // The rebuilt style lists the old messages with their original senders and times, then
            // appends the new one stamped with the current time.
            NotificationCompat.MessagingStyle(person).run {
                chatHistory?.map {
                    Timber.tag("Previous Messages :: ").d(it.text.toString())
                    addMessage(
                        it.text,
                        it.timestamp,
                        it.person
                    )
                }
                addMessage(
                    chatMessagePojo.message,
                    Calendar.getInstance().timeInMillis,
                    senderPerson
                )
            }.also {
                currentUser = chatMessagePojo.channelName.takeUnless {
                    channelName -> channelName.isNullOrEmpty()
                }?.run { chatMessagePojo.channelName } ?: chatMessagePojo.senderName
                val builder =
                    NotificationCompat.Builder(context, channelId).apply {
                        setSmallIcon(
                            when {
                                isAlstonBuild() -> R.drawable.ic_alston_notification
                                isIndonesiaBuild() -> R.drawable.ic_jeli_notification
                                else -> R.drawable.ic_mst_notification_icon
                            }
                        )
                        // Messages of one chat channel share a group key.
                        setGroup(chatMessagePojo.channelId)
                        setContentText(chatMessagePojo.message)
                        setAutoCancel(true)
                        setCategory(Notification.CATEGORY_MESSAGE)
                        setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        color = context.resolveColor(R.color.primary)
                        setAutoCancel(true)
                    }

                // It is shown as a group conversation only when a channel name exists, and titled
                // with the same label as the style's user.
                builder.setStyle(
                    it.setGroupConversation(!chatMessagePojo.channelName.isNullOrEmpty())
                        .setConversationTitle(currentUser)
                )
                builder.setContentIntent(
                    NavigationUtil.Companion.NotificationNavigation.createPendingIntent(
                        context,
                        getNavGraphId(context),
                        getDashboardClass(context),
                        R.id.chatroomFragment,
                        bundle
                    )
                )
                // Posting under the same id as the one read back above is what lets the history
                // grow across messages.
                notificationManager?.notify(
                    chatMessagePojo.channelId?.hashCode() ?: 0,
                    builder.build()
                )
                Timber.tag("Group :: ").d("${chatMessagePojo.channelId} :: ${chatMessagePojo.senderName}, ${chatMessagePojo.channelId?.hashCode() ?: 0}")
            }
        }

        /**
         * Does nothing for a null context. It uses the "Download" channel and a fixed id of 0, so
         * each call replaces the previous download notification. Tapping it opens the system
         * downloads list.
         */
        fun showDownloadNotification(context: Context?, title: String?, message: String) {
            if (isNotNull(context)) {
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
                    PendingIntent.FLAG_IMMUTABLE
                )
                val builder =
                    NotificationCompat.Builder(context!!, "Download").apply {
                        setSmallIcon(
                            when {
                                isAlstonBuild() -> R.drawable.ic_alston_notification
                                isIndonesiaBuild() -> R.drawable.ic_jeli_notification
                                else -> R.drawable.ic_mst_notification_icon
                            }
                        )
                        setOnlyAlertOnce(true)
                        setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        setContentTitle(title)
                        setContentText(message)
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                    }
                notificationManager?.notify(0, builder.build())
            }
        }

        /**
         * Removes a notification by the id it was posted under, such as the random id that
         * createBundle stores as NOTIFICATION.
         */
        fun cancelNotification(randomNumber: Int, context: Context?) {
            (context?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(randomNumber)
        }

        /**
         * Loads the sender avatar as a circle-cropped bitmap before posting. Every outcome posts
         * exactly once from its callback: a ready image, a cleared load, a failed load, or an
         * exception while starting the request. Without the image the message is posted without an
         * icon.
         */
        fun sendChatNotification(
            context: Context,
            bundle: Bundle,
            pojo: ChatPushMessagePojo,
            channelId: String
        ) {
            try {
                // The photoUrl from the payload is appended to a fixed host prefix, so it is
                // expected to be a path.
                Glide.with(context)
                    .asBitmap()
                    .load("https://cdn.example${pojo.photoUrl}")
                    .circleCrop()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            postNotification(
                                context,
                                resource,
                                pojo,
                                channelId,
                                bundle
                            )
                        }

                        // Also fires if the target is cleared after a successful load, which would
                        // post the conversation a second time.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            Timber.d("Bitmap :: onLoadCleared")
                            postNotification(
                                context,
                                null,
                                pojo,
                                channelId,
                                bundle
                            )
                        }

                        override fun onLoadFailed(drawable: Drawable?) {
                            Timber.w("Bitmap :: load failed")
                            postNotification(
                                context,
                                null,
                                pojo,
                                channelId,
                                bundle
                            )
                        }
                    })
            } catch (exception: Exception) {
                // Errors thrown while setting up the request still produce an icon-less
                // notification, so the message is not lost.
                logError(exception.printStackTrace())
                postNotification(
                    context,
                    null,
                    pojo,
                    channelId,
                    bundle
                )
            }
        }

        /**
         * The first substring match wins, so order matters. For example, "ASSIGNMENTREPORT"
         * contains "REPORT" and lands in the report channel before the assignment check is
         * reached. The returned ids have to match the channel ids declared in resources, or the
         * post targets a channel that was never created.
         */
        fun getChannelIdForType(type: String) = when {
            type.contains("ANNOUNCEMENT", true) -> {
                "ANNOUNCEMENT".toCapitalized()
            }

            type.contains("CREDIT", true) || type.contains("CREDIT", true) -> {
                "CREDIT".toCapitalized()
            }

            type.contains("Package", true) -> {
                "Package".toCapitalized()
            }

            type.contains("REPORT", true) -> {
                "REPORT".toCapitalized()
            }

            type.contains("ASSIGNMENT", true) -> {
                "ASSIGNMENT".toCapitalized()
            }

            type.contains("TEACHINGRESOURCES", true) -> {
                "Teaching Resources"
            }

            // SESSION and RECORD types share one channel, matching their shared classroom
            // destination.
            type.contains("SESSION", true) || type.contains("RECORD", true) -> {
                "SESSION".toCapitalized()
            }

            type.contains("CHAT", true) -> {
                "CHAT".toCapitalized()
            }

            else -> {
                "NOTIFICATION".toCapitalized()
            }

        }
    }

    /**
     * Every data message is shown, even one without a notification block. Its fields are read by
     * key, and a missing type becomes empty, which leads to the default channel and the home
     * destination.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        logMessage(message.data.toString(), "PushNotificationService")
        message.data.takeIf { isNotNull(it) }?.let { payload ->
            var title = message.data["title"] ?: message.data["type"]
            // The body becomes the notification text.
            val data = message.data["body"]
            val type = message.data["type"] ?: ""
            val url = message.data["payload"]
            // The payload is parsed here only for the child id; showNotification parses it again
            // on its own.
            val detailPojo = parseDetailPojo(url)
            val childId = detailPojo.childId
            // This ROLE check is case-sensitive, unlike the role checks in the companion. The
            // child id is saved for a parent before the notification is built.
            if (PreferenceUtil.getString(this, "ROLE") == "Parent") {
                PreferenceUtil.putString(context = this, "CHILD", childId)
            }
            // The payload is passed into showNotification's title slot, which that method reads as
            // JSON.
            showNotification(this, type, title, data, message.data["payload"])
        }
    }

    /**
     * The newest registration token replaces the stored one.
     */
    override fun onNewToken(token: String) {
        logMessage(token, "New Token")
        PreferenceUtil.putString(this, "DEVICE_TOKEN", token)
    }

    /**
     * Callback carrying the id a notification was posted under, the same id that notify and
     * cancelNotification take.
     */
    interface RemoveNotification{
        fun onNotificationRemoved(randomId : Int)
    }
}
