/*
 * Fills a subscription summary card from a SubscriptionDetailPojo: plan length, plan kind,
 * subscription and expiry dates, remaining days, and a colored status chip. The pojo's isSchool
 * and isFreemium flags choose the labels and which optional views are shown. Its status sets both
 * the chip state and the chip text.
 */
package com.ixrodor.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodor.components.MstChip
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.manageSubscription.helper.SubscriptionDetailPojo
import com.ixrodor.nepal.R

fun bindSubscriptionDetails(
    isSchool: TextView,
    amount: TextView,
    planInfo: TextView,
    remainingTime: TextView,
    date: TextView,
    premium: ImageView,
    chip: MstChip,
    dataObj: SubscriptionDetailPojo,
    context: Context
) {
    // The amount view is hidden on every call, whatever the pojo holds.
    ViewUtil.toggleView(
        visible = false,
        view = amount,
    )
    var subType = getStringForLocale(context, R.string.self)
    val planText = if (dataObj.isSchool == true) {
        subType = getStringForLocale(context, R.string.school)
        getStringForLocale(context, R.string.onSchoolPlan)
    } else {
        // The plan length in months picks the label: 1 and 12 have fixed strings, and any other
        // value is formatted into xMonths. For example, 6 gives the xMonths text with 6, and a
        // null planType formats as 0.
        when (dataObj.planType) {
            1 -> {
                getStringForLocale(context, R.string.oneMonth)
            }

            12 -> {
                getStringForLocale(context, R.string.oneYear)
            }

            else -> {
                getStringWithArgs(context, R.string.xMonths, dataObj.planType ?: 0)
            }
        }
    }
    planInfo.text = planText
    var planType = getStringForLocale(context, R.string.freemium)
    var expiryDate = getStringForLocale(context, R.string.na)
    // Only an explicit isFreemium of false counts as premium; null keeps the freemium label, the
    // na expiry and a hidden remaining-days view.
    if (dataObj.isFreemium?.not() == true) {
        planType = getStringForLocale(context, R.string.premium)
        ViewUtil.run {
            toggleView(
                visible = true,
                view = premium,
            )
        }
        val margin = context.resources.getDimension(R.dimen.padding05).toInt()
        val layoutParams = isSchool.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = margin
        expiryDate =
            InteractionDateTimeUtil.formatDate(dataObj.expirationDate.toString(), "onlyDate")
        remainingTime.text =
            getStringWithArgs(context, R.string.daysRemaining, dataObj.remainingDays)
    } else ViewUtil.run {
        toggleView(
            visible = false,
            view = remainingTime,
        )
    }
    date.text = getStringWithArgs(
        context,
        R.string.subscriptionPlan,
        InteractionDateTimeUtil.formatDate(dataObj.subscriptionDate.toString(), "onlyDate"),
        expiryDate
    )
    isSchool.text = getStringWithArgs(context, R.string.subscriptionPlan, subType, planType)
    // A null status throws here, after the dates and labels above are already set.
    val status = dataObj.status!!
    val typeface = TypefaceUtil.loadSatoshiTypeface(context)
    // Status 1 means expiring soon and 2 means active; any other value, including 0 or negatives,
    // is shown as expired with the DANGER chip.
    val statusText = when (status) {
        1 -> {
            chip.setState("WARNING")
            R.string.expiresSoon
        }

        2 -> {
            chip.setState("SUCCESS")
            R.string.active
        }

        else -> {
            chip.setState("DANGER")
            R.string.expired
        }
    }
    chip.text = getStringForLocale(context, statusText)
    chip.typeface = typeface
}
