package com.ixrodor.features.userNotification.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MstChip
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.text.SimpleDateFormat
import java.util.TimeZone

class UserNotificationAdapter(private val context: Context?, private val notifications: MutableList<UserNotificationPojo>) : RecyclerView.Adapter<UserNotificationAdapter.UserNotificationViewHolder>() {

    interface CreditHistoryItemView

    /**
     * Emits the clicked UserNotificationPojo, typed as Any.
     */
    val itemClicks: Signal<UserNotificationPojo> = Signal()

    override fun getItemCount(): Int = notifications.size

    override fun onBindViewHolder(holder: UserNotificationViewHolder, position: Int) {
        val mHolder = holder
        val data = notifications[position]
        val satoshiTypeface = TypefaceUtil.loadSatoshiTypeface(context)

        if (isIndonesiaBuild()) {
            mHolder.circle.setColorFilter(context.resolveColor(R.color.primary))
        }
        // The unread dot shows only when seen is exactly false. A null seen hides it, as for a
        // read item.
        ViewUtil.toggleView(mHolder.circle, data.seen == false)

        if (isNotEmpty(data.message) && data.type == "CREDIT")
            mHolder.message.text = data.message
        else
            mHolder.message.text = ""

        // REPORT titles are passed as the argument of the report string resource instead of being
        // shown raw.
        val title = if (data.type == "REPORT") mHolder.itemView.context.getStringWithArgs(R.string.report, *arrayOf(data.title)) else data.title
        mHolder.title.text = title

        // Set the icon
        val iconRes = when {
            (data.type ?: "").contains("ANNOUNCEMENT", true) -> R.drawable.ic_announce_purple
            (data.type ?: "").contains("ASSIGNMENT", true) -> R.drawable.ic_classroom
            (data.type ?: "").contains("TEACHINGRESOURCES", true) || (data.type ?: "").contains("TEACHERSRESOURCES") || (data.type ?: "").contains("Teaching Resources") -> R.drawable.ic_teachers_content_small
            (data.type ?: "").contains("SESSION", true) -> R.drawable.ic_calendar
            (data.type ?: "").contains("PACKAGESUBSCRIPTION", true) -> R.drawable.ic_package_small
            else -> R.drawable.ic_credit_small
        }
        // Branches are checked in order, so the first type that matches wins. A null or unmatched
        // type gets the credit icon. The TEACHERSRESOURCES and "Teaching Resources" checks are
        // case-sensitive.
        mHolder.icon.setImageResource(iconRes)

        val localDateTimeString = data.creationTime.toString()
        val inputFormat = SimpleDateFormat("MM/dd/yyyy HH:mm")
        inputFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)

        // The output uses a 12-hour clock with an AM/PM marker and an abbreviated month name.
        val outputFormat = SimpleDateFormat("dd MMM yyyy hh:mm aa")
        // Parsing throws ParseException when creationTime does not match MM/dd/yyyy HH:mm. A null
        // creationTime becomes the text "null" and fails the same way.
        val date = inputFormat.parse(localDateTimeString)
        val outputText = outputFormat.format(date)
        mHolder.date.text = outputText

        // The chip stays hidden on every row, even though its text is set below.
        ViewUtil.toggleView(mHolder.chip, false)
        val layoutParams = mHolder.title.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth = 0.95f

        mHolder.chip.text = context.getStringForLocale(R.string.approved)
        mHolder.date.typeface = satoshiTypeface
        mHolder.message.typeface = satoshiTypeface
        mHolder.title.typeface = satoshiTypeface

        // The listener is reassigned on each bind, so a recycled row emits the notification it now
        // shows.
        mHolder.container.setOnClickListener { itemClicks.emit(data) }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): UserNotificationViewHolder {
        val v = ChatComponentHelpers.inflateLayout(group, "parent", R.layout.user_notification_item, group, false)
        return UserNotificationViewHolder(v)

    }

    /**
     * View holder class for holding the UI elements of each user notification item
     */
    inner class UserNotificationViewHolder(v: View) : RecyclerView.ViewHolder(v), CreditHistoryItemView {
        val container: ConstraintLayout = itemView.findViewById(R.id.clUserNotification)
        val icon: ImageView = itemView.findViewById(R.id.ivNotificationIcon)
        val circle: ImageView = itemView.findViewById(R.id.ivNotificationCircle)
        val date: TextView = itemView.findViewById(R.id.tvNotificationDate)
        val message: TextView = itemView.findViewById(R.id.tvNotificationMessage)
        val title: TextView = itemView.findViewById(R.id.tvNotificationTitle)

        val chip: MstChip = itemView.findViewById(R.id.chipNotification)
    }

}
