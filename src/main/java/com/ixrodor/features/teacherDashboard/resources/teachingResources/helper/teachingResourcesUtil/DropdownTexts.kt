package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

/**
 * A dropdown item named by a string resource, read in the app's language when it is drawn.
 */
data class ContextResItem(@StringRes val contextRes: Int)

fun getStringFromResources(context: Context, @StringRes stringResource: Int): String =
    getStringForLocale(context, stringResource)

/**
 * The text the resource-type dropdown shows before a type is picked: the title when one is given,
 * else the "select resource type" prompt.
 */
fun getMimeTypesValue(appContext: Context, dropdownTitle: String): String =
    dropdownTitle.ifEmpty { getStringForLocale(appContext, R.string.selectResourceType) }

/** Whether the dropdown this state belongs to is open. */
fun MutableState<Boolean>.isDropdownExpanded(): Boolean = value
