/*
 * Gives the app many names for a handful of null and emptiness checks. Most of them are a direct
 * call into com.ixrodor.chatroom.utils's isNotNull, isNull, isEmpty, isNotEmpty or isPresent, and
 * three small checks are built on the standard library. Most function forms also carry a Kotlin
 * contract, so an `if` on the result lets the compiler treat the checked value as non-null
 * afterwards; the property forms and a few extensions carry none. The file-level opt-in covers
 * every contract block, since the contracts API is experimental. Where two forms would compile to
 * the same JVM method, a JvmName renames one of them.
 */
@file:OptIn(ExperimentalContracts::class)

package com.ixrodor.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// The null and empty checks live in com.ixrodor.chatroom.utils (EmptyUtil.kt). The app calls them
// under the names below, as plain functions, as extensions and as extension properties.

fun isNotNull(value: Any?): Boolean {
    // The compiler trusts a contract without checking it against the body, so this one holds only
    // while chatroom isNotNull never returns true for null. With it, for a `String?` s, `if
    // (isNotNull(s)) s.length` compiles without `!!`.
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

/**
 * Without the JvmName, this extension and the function above would both compile to a static
 * isNotNull(Object) in the same file class and clash. Kotlin call sites still write x.isNotNull(),
 * and only Java sees isNotNullExt.
 */
@JvmName("isNotNullExt")
fun Any?.isNotNull(): Boolean {
    // `this@isNotNull` names the receiver inside the contract, so a true result smart-casts the
    // value the call was made on.
    contract { returns(true) implies (this@isNotNull != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

/**
 * Every alias calls the chatroom function itself rather than another alias here, so editing one
 * body changes only that name.
 */
fun isNotNullValue(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

@JvmName("isNotNullValueExt")
fun Any?.isNotNullValue(): Boolean {
    contract { returns(true) implies (this@isNotNullValue != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

/**
 * Any receiver type is accepted and only chatroom isNotNull is asked; nothing about a Context as
 * such is checked.
 */
@JvmName("isValidContextExt")
fun Any?.isValidContext(): Boolean {
    contract { returns(true) implies (this@isValidContext != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

fun isUsable(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

fun hasContext(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

fun isContextValid(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

@JvmName("isContextValidExt")
fun Any?.isContextValid(): Boolean {
    contract { returns(true) implies (this@isContextValid != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

/**
 * As with isValidContext, the result is chatroom isNotNull's alone and no Context state is read.
 */
fun isContextActive(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

@JvmName("isContextActiveExt")
fun Any?.isContextActive(): Boolean {
    contract { returns(true) implies (this@isContextActive != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

@JvmName("isContextAliveExt")
fun Any?.isContextAlive(): Boolean {
    contract { returns(true) implies (this@isContextAlive != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

fun isContextAvailable(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

fun isContextUsable(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotNull(value)
}

/**
 * A non-null check on any receiver, like the context names.
 */
@JvmName("isConfigurationPresentExt")
fun Any?.isConfigurationPresent(): Boolean {
    contract { returns(true) implies (this@isConfigurationPresent != null) }
    return com.ixrodor.chatroom.utils.isNotNull(this)
}

/**
 * The negative checks carry the opposite contract: only a false result implies non-null. The smart
 * cast follows `if (!isNull(x))` or the else branch of `if (isNull(x))`, while a true result tells
 * the compiler nothing.
 */
fun isNull(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNull(value)
}

@JvmName("isNullExt")
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return com.ixrodor.chatroom.utils.isNull(this)
}

@JvmName("isNullValueExt")
fun Any?.isNullValue(): Boolean {
    contract { returns(false) implies (this@isNullValue != null) }
    return com.ixrodor.chatroom.utils.isNull(this)
}

/**
 * What counts as empty for a string, collection or other value is decided by chatroom isEmpty; the
 * contract adds only that false means non-null.
 */
fun isEmpty(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

/**
 * On a non-null receiver whose type has its own isEmpty member, such as String or List, Kotlin
 * calls the member instead of this extension, since members win over extensions. Nullable and
 * other receivers reach this one.
 */
@JvmName("isEmptyExt")
fun Any?.isEmpty(): Boolean {
    contract { returns(false) implies (this@isEmpty != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

fun isEmptyValue(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyValueExt")
fun Any?.isEmptyValue(): Boolean {
    contract { returns(false) implies (this@isEmptyValue != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

/**
 * A getter of a property whose name starts with is keeps that name on the JVM, so without the
 * rename it would clash with isEmptyValue(value). Properties here carry no contract, so `if
 * (!x.isEmptyValue)` leaves x nullable.
 */
@get:JvmName("isEmptyValueProperty")
val Any?.isEmptyValue: Boolean
    get() = com.ixrodor.chatroom.utils.isEmpty(this)

fun isEmptyText(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyTextExt")
fun Any?.isEmptyText(): Boolean {
    contract { returns(false) implies (this@isEmptyText != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

/**
 * Renamed for the same clash with isEmptyText(value); no smart cast follows it.
 */
@get:JvmName("isEmptyTextProperty")
val Any?.isEmptyText: Boolean
    get() = com.ixrodor.chatroom.utils.isEmpty(this)

fun isEmptyList(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyListExt")
fun Any?.isEmptyList(): Boolean {
    contract { returns(false) implies (this@isEmptyList != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

/**
 * Null is passed on to chatroom isEmpty like any other value; the contract only states that a
 * false result means non-null.
 */
fun isEmptyOrNull(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyOrNullExt")
fun Any?.isEmptyOrNull(): Boolean {
    contract { returns(false) implies (this@isEmptyOrNull != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

fun isEmptyString(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyStringExt")
fun Any?.isEmptyString(): Boolean {
    contract { returns(false) implies (this@isEmptyString != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

fun isEmptyData(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyDataExt")
fun Any?.isEmptyData(): Boolean {
    contract { returns(false) implies (this@isEmptyData != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

@JvmName("isEmptyInputExt")
fun Any?.isEmptyInput(): Boolean {
    contract { returns(false) implies (this@isEmptyInput != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

fun isEmptyNumber(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

fun isEmptyObject(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isEmptyObjectExt")
fun Any?.isEmptyObject(): Boolean {
    contract { returns(false) implies (this@isEmptyObject != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

/**
 * Renamed so that it does not clash with the getter of the isEmptyPojo property below, which
 * compiles to isEmptyPojo(Object).
 */
@JvmName("isEmptyPojoExt")
fun Any?.isEmptyPojo(): Boolean {
    contract { returns(false) implies (this@isEmptyPojo != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

/**
 * No contract and no rename: once the extension is renamed, its getter is the only JVM
 * isEmptyPojo(Object).
 */
val Any?.isEmptyPojo: Boolean
    get() = com.ixrodor.chatroom.utils.isEmpty(this)

/**
 * Takes any value, not only strings or collections, and the verdict is chatroom isEmpty's.
 */
fun isNullOrEmpty(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isNullOrEmptyExt")
fun Any?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

@JvmName("isNullOrEmptyStringExt")
fun Any?.isNullOrEmptyString(): Boolean {
    contract { returns(false) implies (this@isNullOrEmptyString != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

fun isNullOrEmptyText(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isNullOrEmptyTextExt")
fun Any?.isNullOrEmptyText(): Boolean {
    contract { returns(false) implies (this@isNullOrEmptyText != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

@JvmName("isNullOrEmptyValueExt")
fun Any?.isNullOrEmptyValue(): Boolean {
    contract { returns(false) implies (this@isNullOrEmptyValue != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

fun isStringEmpty(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return com.ixrodor.chatroom.utils.isEmpty(value)
}

@JvmName("isFilePartEmptyExt")
fun Any?.isFilePartEmpty(): Boolean {
    contract { returns(false) implies (this@isFilePartEmpty != null) }
    return com.ixrodor.chatroom.utils.isEmpty(this)
}

/**
 * A property alias of isEmpty without a contract; its getter compiles as isAbsent(Object), which
 * no function here shares.
 */
val Any?.isAbsent: Boolean
    get() = com.ixrodor.chatroom.utils.isEmpty(this)

/**
 * The positive counterpart: only a true result implies non-null. It calls chatroom isNotEmpty
 * rather than negating isEmpty here, so isEmpty and isNotEmpty give opposite answers only if the
 * chatroom pair does.
 */
fun isNotEmpty(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("isNotEmptyExt")
fun Any?.isNotEmpty(): Boolean {
    contract { returns(true) implies (this@isNotEmpty != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

/**
 * Renamed getter for the same kind of clash as isEmptyValueProperty, this time with
 * isNotEmpty(value).
 */
@get:JvmName("isNotEmptyProperty")
val Any?.isNotEmpty: Boolean
    get() = com.ixrodor.chatroom.utils.isNotEmpty(this)

fun isNotNullOrEmpty(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("isNotNullOrEmptyExt")
fun Any?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun isNotEmptyList(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("isNotEmptyListExt")
fun Any?.isNotEmptyList(): Boolean {
    contract { returns(true) implies (this@isNotEmptyList != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

@JvmName("isNotEmptyValueExt")
fun Any?.isNotEmptyValue(): Boolean {
    contract { returns(true) implies (this@isNotEmptyValue != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun isNotEmptyString(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("isNotEmptyStringExt")
fun Any?.isNotEmptyString(): Boolean {
    contract { returns(true) implies (this@isNotEmptyString != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun isNotEmptyText(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("isNotEmptyTextExt")
fun Any?.isNotEmptyText(): Boolean {
    contract { returns(true) implies (this@isNotEmptyText != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun isNotEmptyObject(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

fun isNotEmptyOrNull(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

/**
 * These property forms have no contract and no rename; their getters' JVM names match no function
 * in this file.
 */
val Any?.isNotEmptyPojo: Boolean
    get() = com.ixrodor.chatroom.utils.isNotEmpty(this)

val Any?.isNotNullOrEmptyList: Boolean
    get() = com.ixrodor.chatroom.utils.isNotEmpty(this)

@JvmName("isNotNullOrEmptyStringExt")
fun Any?.isNotNullOrEmptyString(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmptyString != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun isListNotEmpty(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

fun isNonEmpty(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

fun hasValue(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("hasValueExt")
fun Any?.hasValue(): Boolean {
    contract { returns(true) implies (this@hasValue != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun hasItems(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("hasItemsExt")
fun Any?.hasItems(): Boolean {
    contract { returns(true) implies (this@hasItems != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

/**
 * A property whose name does not start with is gets a getHasItems getter on the JVM, so it needs
 * no JvmName beside hasItems() and hasItems(value). It still gives no smart cast.
 */
val Any?.hasItems: Boolean
    get() = com.ixrodor.chatroom.utils.isNotEmpty(this)

fun hasText(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("hasTextExt")
fun Any?.hasText(): Boolean {
    contract { returns(true) implies (this@hasText != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun hasContent(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("hasContentExt")
fun Any?.hasContent(): Boolean {
    contract { returns(true) implies (this@hasContent != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

@JvmName("hasElementsExt")
fun Any?.hasElements(): Boolean {
    contract { returns(true) implies (this@hasElements != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

@JvmName("checkNotEmptyExt")
fun Any?.checkNotEmpty(): Boolean {
    contract { returns(true) implies (this@checkNotEmpty != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

@JvmName("isValidInputExt")
fun Any?.isValidInput(): Boolean {
    contract { returns(true) implies (this@isValidInput != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

/**
 * The isValid names check nothing beyond chatroom isNotEmpty: no format, length or content rule is
 * applied here.
 */
fun isValidName(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

@JvmName("isValidTokenExt")
fun Any?.isValidToken(): Boolean {
    contract { returns(true) implies (this@isValidToken != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

fun isValidSubmission(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

fun isValidPojo(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(value)
}

/** A value counts as valid when it is not empty (the ebook download ids are checked this way). */
@JvmName("isValidExt")
fun Any?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

/** The other name the download timer checks an empty stored entry by. */
fun Any?.isPojoEmpty(): Boolean = com.ixrodor.chatroom.utils.isEmpty(this)

@JvmName("isValidVideoExt")
fun Any?.isValidVideo(): Boolean {
    contract { returns(true) implies (this@isValidVideo != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

/**
 * hasProfile and isProfileValid are the same isNotEmpty check and read no field of the value.
 */
@JvmName("hasProfileExt")
fun Any?.hasProfile(): Boolean {
    contract { returns(true) implies (this@hasProfile != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

@JvmName("isProfileValidExt")
fun Any?.isProfileValid(): Boolean {
    contract { returns(true) implies (this@isProfileValid != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

@JvmName("hasFilePartExt")
fun Any?.hasFilePart(): Boolean {
    contract { returns(true) implies (this@hasFilePart != null) }
    return com.ixrodor.chatroom.utils.isNotEmpty(this)
}

/**
 * Delegates to chatroom isPresent, a function separate from isNotNull and isNotEmpty; its contract
 * promises non-null on a true result.
 */
fun isPresent(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return com.ixrodor.chatroom.utils.isPresent(value)
}

@JvmName("isPresentExt")
fun Any?.isPresent(): Boolean {
    contract { returns(true) implies (this@isPresent != null) }
    return com.ixrodor.chatroom.utils.isPresent(this)
}

/**
 * Renamed getter, for the clash with isPresent(value); no smart cast.
 */
@get:JvmName("isPresentProperty")
val Any?.isPresent: Boolean
    get() = com.ixrodor.chatroom.utils.isPresent(this)

/**
 * Built on the standard library, not chatroom. Whitespace-only text counts as blank, so "  " gives
 * false and " a " gives true. Null gives false, which keeps the contract sound.
 */
fun isNotNullOrBlank(value: CharSequence?): Boolean {
    contract { returns(true) implies (value != null) }
    return !value.isNullOrBlank()
}

/**
 * Its CharSequence receiver also takes StringBuilder and other text types; other values do not
 * compile here.
 */
@JvmName("isNotNullOrBlankExt")
fun CharSequence?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !this.isNullOrBlank()
}

/**
 * The inverse of isNotNullOrBlank without a contract: null, "" and "  " all give true, and a false
 * result leaves the value nullable.
 */
fun CharSequence?.isBlankText(): Boolean = this.isNullOrBlank()

/**
 * Only true gives false; null and false both give true, so a null Boolean reads the same as false.
 */
fun Boolean?.isNullOrFalse(): Boolean = this != true
