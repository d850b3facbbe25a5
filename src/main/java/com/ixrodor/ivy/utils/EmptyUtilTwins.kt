/*
 * Gives the Ivy package the app's null and emptiness checks under the names its callers use, each
 * a one-line delegation to com.ixrodor.utils, plus a ViewModel scope alias and a Bundle parcelable
 * read. Several of these names share one check: hasAction, hasContext, isNotEmptyIntent and
 * isValidProgress test only for null.
 */
package com.ixrodor.ivy.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.utils.extensions.getParcelableCompat as appGetParcelableCompat
import com.ixrodor.utils.isAbsent as appIsAbsent
import kotlinx.coroutines.CoroutineScope

// The Ivy side calls the app's checks (com.ixrodor.utils.EmptyUtil) under these names.

fun Any?.checkNotEmpty(): Boolean = com.ixrodor.utils.isNotEmpty(this)

fun hasAction(value: Any?): Boolean = com.ixrodor.utils.isNotNull(value)

fun hasContent(value: Any?): Boolean = com.ixrodor.utils.hasContent(value)

@JvmName("hasItemsExt")
fun Any?.hasItems(): Boolean = com.ixrodor.utils.hasItems(this)

fun isAbsent(value: Any?): Boolean = value.appIsAbsent

fun isContextReady(value: Any?): Boolean = com.ixrodor.utils.isContextValid(value)

fun isContextValid(value: Any?): Boolean = com.ixrodor.utils.isContextValid(value)

@JvmName("isContextValidExt")
fun Any?.isContextValid(): Boolean = com.ixrodor.utils.isContextValid(this)

fun hasContext(value: Any?): Boolean = com.ixrodor.utils.isNotNull(value)

/** Whether the list holds items: its callers (the stored-list listeners) hand the list on when true and fetch otherwise. */
@JvmName("isNotEmptyListExt")
fun Any?.isNotEmptyList(): Boolean = com.ixrodor.utils.isNotEmptyList(this)

fun isEmptyValue(value: Any?): Boolean = com.ixrodor.utils.isEmptyValue(value)

@JvmName("isEmptyValueExt")
fun Any?.isEmptyValue(): Boolean = com.ixrodor.utils.isEmptyValue(this)

@JvmName("isNonEmptyExt")
fun Any?.isNonEmpty(): Boolean = com.ixrodor.utils.isNonEmpty(this)

fun Any?.isNotEmptyIntent(): Boolean = com.ixrodor.utils.isNotNull(this)

fun isNotEmptyList(value: Any?): Boolean = com.ixrodor.utils.isNotEmptyList(value)

@JvmName("isNullOrEmptyExt")
fun Any?.isNullOrEmpty(): Boolean = com.ixrodor.utils.isNullOrEmpty(this)

fun isPresent(value: Any?): Boolean = com.ixrodor.utils.isPresent(value)

@JvmName("isPresentExt")
fun Any?.isPresent(): Boolean = com.ixrodor.utils.isPresent(this)

/**
 * Any Int passes, including 0 or a negative number; only null fails.
 */
fun isValidProgress(value: Int?): Boolean = com.ixrodor.utils.isNotNull(value)

/**
 * viewModelScope is cancelled when the ViewModel is cleared, so work launched in uiScope stops
 * with the screen's model.
 */
val ViewModel.uiScope: CoroutineScope get() = viewModelScope

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = appGetParcelableCompat(key, clazz)
