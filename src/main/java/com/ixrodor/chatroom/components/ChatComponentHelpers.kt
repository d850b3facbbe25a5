/*
 * Groups small helpers that screens use to append values to StringBuilders, compare lowercased
 * text, inflate views, build coroutine scopes, fetch Realm queries through DatabaseHelper, set
 * localized or HTML text, wire pull-to-refresh to a Signal and end an Rx subscriber with an error.
 * Each function makes one or two library calls and keeps no state of its own. The
 * ChatComponentHelpers object re-exposes some of these functions, often under several names, by
 * forwarding to the top-level functions.
 */
package com.ixrodor.chatroom.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Query
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.SignalRefreshListener
import com.ixrodor.features.dashboard.classroom.assignments.details.AssignmentDetailsFragment
import com.ixrodor.features.parentDashboard.activity.ParentActivityFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.GiveAssignmentFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails.SubmissionDetailsFragment
import com.ixrodor.features.teacherDashboard.classroom.schedule.NewSessionFragment
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.signal.Signal
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.internal.schema.ClassMetadata
import it.unimi.dsi.fastutil.ints.IntArrays
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.reflect.KClass
import org.reactivestreams.Subscriber

/**
 * Appends the four values in order, and a null argument is written as the text "null", so (3, "/",
 * null, ")") adds "3/null)".
 */
fun appendIntegers(builder: StringBuilder, first: Int?, separator: String?, second: Int?, suffix: String?) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

/**
 * Only an exact class match counts: an instance of a subclass of targetKClass gives false, and a
 * null targetKClass always gives false.
 */
fun isClassOf(obj: Any, targetKClass: KClass<*>?): Boolean {
    return targetKClass == obj::class
}

@Suppress("UNUSED_PARAMETER")
fun lowercaseEquals(text: String, locale: Locale, expressionMessage: String?, otherText: String?): Boolean {
    // Only text is lowercased and otherText is compared as is, so "ABC" matches "abc" but not
    // "Abc". The locale decides letters such as I, which lowercases differently under Turkish.
    val lowered = text.lowercase(locale)
    return otherText == lowered
}

@Suppress("UNUSED_PARAMETER")
fun lowercaseContains(text: String, locale: Locale, expressionMessage: String?, key: String, ignoreCase: Boolean): Boolean {
    // With ignoreCase false, key must itself be lowercase to match, so "Hello" contains "ell" but
    // not "Ell". With ignoreCase true the lowercasing makes no difference.
    val lowered = text.lowercase(locale)
    return lowered.contains(key, ignoreCase)
}

fun applyIntArraysAndSubtract(
    end: Int,
    start: Int,
    from: Int,
    count: Int,
    array: IntArray,
    left: Int,
    right: Int
): Int {
    // Sets the indices from until end - start to count, so from 1, end 9 and start 5 writes
    // indices 1 to 3. A span outside the array throws before the subtraction below is returned.
    IntArrays.fill(array, from, end - start, count)
    return left - right
}

fun remainingCapped(total: Long, used: Long, reserved: Long, cap: Long): Long {
    // With total 100, used 30, reserved 20 and cap 40 the result is min(40, 50) = 40. It goes
    // negative when used plus reserved exceeds total.
    return Math.min(cap, total - used - reserved)
}

fun propertyKey(metadata: ClassMetadata, propertyName: String, reference: RealmObjectReference<*>): Long {
    // getOrThrow throws when propertyName is not in the class schema, and the second .key unwraps
    // the property key to its raw Long.
    val key = metadata.getOrThrow(propertyName).key.key
    return key
}

@Suppress("UNUSED_PARAMETER")
fun inflateChild(parent: ViewGroup, paramName: String?, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    // The inflater takes parent's context. When root is non-null and attachToRoot is true the
    // returned View is root; otherwise it is the newly inflated view.
    return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}

@Suppress("UNUSED_PARAMETER")
fun startComposerGroup(
    value: String,
    valueName: String?,
    content: Function0<*>,
    contentName: String?,
    composer: Composer,
    key: Int
): Composer {
    // Opens a restart group under key, which the caller must close with endRestartGroup on the
    // same composer.
    return composer.startRestartGroup(key)
}

fun createLayoutReferences(scope: ConstraintLayoutScope): ConstraintLayoutScope.ConstrainedLayoutReferences {
    // Returns a bundle meant for destructuring, and each component taken from it is a new
    // reference in scope.
    return scope.createRefs()
}

@Suppress("UNCHECKED_CAST")
fun <T : RealmObject> buildQueryForClasses(clazz: Class<out BaseRealmObject>, kClass: KClass<T>): Query<T>? {
    // The cast is unchecked, so nothing verifies at runtime that the query's element type is T. A
    // mismatch shows up only when results are read.
    return DatabaseHelper.getQuery(kClass, setOf(clazz.kotlin)) as Query<T>?
}

@Suppress("UNCHECKED_CAST")
fun <T : RealmObject> queryForClass(result: Any?, clazz: Class<T>): Query<T>? {
    // The query is looked up from clazz converted to a KClass, with the same unchecked cast to
    // Query<T> as above.
    return DatabaseHelper.getQuery(clazz.kotlin) as Query<T>?
}

fun buildWithDouble(prefix: String?, value: Double, suffix: String?): StringBuilder {
    // ("x=", 1.5, " m") yields "x=1.5 m", and a null suffix is appended as "null".
    return StringBuilder(prefix).append(value).append(suffix)
}

fun buildWithInteger(prefix: String?, value: Int?, first: String?, second: String?, third: String?): StringBuilder {
    // Parts are appended in argument order, and nulls become "null", so ("n=", null, "", "", "")
    // gives "n=null".
    return StringBuilder(prefix).append(value).append(first).append(second).append(third)
}

fun newLinkedMapFor(reference: RealmObjectReference<*>): LinkedHashMap<Any?, Any?> {
    // Each call returns a new, empty map that keeps insertion order.
    val map = LinkedHashMap<Any?, Any?>()
    return map
}

@Suppress("UNUSED_PARAMETER")
fun createMainScope(dispatcher: MainCoroutineDispatcher, mainDispatcher: MainCoroutineDispatcher, job: Job): CoroutineScope {
    // The context holds job, so cancelling job cancels every coroutine launched in this scope.
    return CoroutineScope(mainDispatcher + job)
}

@Suppress("UNUSED_PARAMETER")
fun createIoScope(scheduler: CoroutineDispatcher, ioScheduler: CoroutineDispatcher, job: Job): CoroutineScope {
    // Works like createMainScope, but coroutines run on ioScheduler.
    return CoroutineScope(ioScheduler + job)
}

fun setFormattedHtmlText(context: Context, stringId: Int, args: Array<out Any?>, view: TextView) {
    // The string resource is formatted with args spread as varargs, and the result is then parsed
    // as HTML before it becomes the text.
    view.text = fromHtmlString(context.getStringWithArgs(stringId, *args))
}

// The defaults mask came from the caller's default-argument call; the gone margin keeps its default.
@Suppress("UNUSED_PARAMETER")
fun linkAndSetDimension(
    anchorable: VerticalAnchorable,
    anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    margin: Float,
    defaultsMask: Int,
    scope: ConstrainScope
) {
    // margin is read as dp. fillToConstraints stretches the width between the horizontal
    // constraints, so both sides need links for it to take effect.
    anchorable.linkTo(anchor, Dp(margin))
    scope.width = Dimension.fillToConstraints
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached. The five setters
 * below do the same for their own fragment types.
 */
fun setAssignmentDetailsText(fragment: AssignmentDetailsFragment, stringId: Int, locale: Locale, view: TextView) {
    view.text = fragment.requireContext().getStringForLocale(stringId, locale)
}

fun setParentActivityText(fragment: ParentActivityFragment, stringId: Int, locale: Locale, view: TextView) {
    view.text = fragment.requireContext().getStringForLocale(stringId, locale)
}

fun setGiveAssignmentText(fragment: GiveAssignmentFragment, stringId: Int, locale: Locale, view: TextView) {
    view.text = fragment.requireContext().getStringForLocale(stringId, locale)
}

fun setAssignmentReportText(fragment: TeacherAssignmentReportFragment, stringId: Int, locale: Locale, view: TextView) {
    view.text = fragment.requireContext().getStringForLocale(stringId, locale)
}

fun setSubmissionDetailsText(fragment: SubmissionDetailsFragment, stringId: Int, locale: Locale, view: TextView) {
    view.text = fragment.requireContext().getStringForLocale(stringId, locale)
}

fun setNewSessionText(fragment: NewSessionFragment, stringId: Int, locale: Locale, view: TextView) {
    view.text = fragment.requireContext().getStringForLocale(stringId, locale)
}

fun bindRefreshListener(signal: Signal<*>, type: Int, layout: SwipeRefreshLayout) {
    // The unchecked cast accepts any Signal. SwipeRefreshLayout keeps a single refresh listener,
    // so this replaces any listener set earlier.
    layout.setOnRefreshListener(SignalRefreshListener(signal as Signal<Any>, type))
}

@Suppress("UNUSED_PARAMETER")
fun emitTerminatedError(target: AtomicThrowable, errors: AtomicThrowable, subscriber: Subscriber<*>) {
    // terminate() takes the accumulated error and marks the holder so that later errors cannot be
    // added. onError may reach a subscriber only once.
    subscriber.onError(errors.terminate())
}

fun appendBoolean(builder: StringBuilder, value: Boolean?, first: String?, second: String?, third: String?) {
    // A null value is written as "null", so (true, "a", null, "") adds "trueanull".
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

// The screens call these helpers through the object.
object ChatComponentHelpers {
    /**
     * Calls use fully qualified names because an unqualified call would resolve to the same-named
     * member and recurse.
     */
    fun createMainScope(dispatcher: MainCoroutineDispatcher, mainDispatcher: MainCoroutineDispatcher, job: Job): CoroutineScope =
        com.ixrodor.chatroom.components.createMainScope(dispatcher, mainDispatcher, job)

    fun createIoScope(scheduler: CoroutineDispatcher, ioScheduler: CoroutineDispatcher, job: Job): CoroutineScope =
        com.ixrodor.chatroom.components.createIoScope(scheduler, ioScheduler, job)

    fun <T : RealmObject> buildQueryForClasses(clazz: Class<out BaseRealmObject>, kClass: KClass<T>): Query<T>? =
        com.ixrodor.chatroom.components.buildQueryForClasses(clazz, kClass)

    fun <T : RealmObject> buildQueryByClass(result: Any?, clazz: Class<T>): Query<T>? = queryForClass(result, clazz)

    /**
     * inflateLayout, inflateChild and inflate all forward to the same top-level inflateChild.
     */
    fun inflateLayout(parent: ViewGroup, paramName: String?, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        com.ixrodor.chatroom.components.inflateChild(parent, paramName, layoutId, root, attachToRoot)

    fun inflateChild(parent: ViewGroup, paramName: String?, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        com.ixrodor.chatroom.components.inflateChild(parent, paramName, layoutId, root, attachToRoot)

    fun inflate(parent: ViewGroup, paramName: String?, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        com.ixrodor.chatroom.components.inflateChild(parent, paramName, layoutId, root, attachToRoot)

    fun bindRefreshListener(signal: Signal<*>, type: Int, layout: SwipeRefreshLayout) =
        com.ixrodor.chatroom.components.bindRefreshListener(signal, type, layout)

    /**
     * Same behavior as bindRefreshListener under another name.
     */
    fun setSwipeListener(signal: Signal<*>, type: Int, layout: SwipeRefreshLayout) =
        com.ixrodor.chatroom.components.bindRefreshListener(signal, type, layout)

    fun linkVerticalAnchor(
        anchorable: VerticalAnchorable,
        anchor: ConstraintLayoutBaseScope.VerticalAnchor,
        margin: Float,
        defaultsMask: Int,
        scope: ConstrainScope
    ) = linkAndSetDimension(anchorable, anchor, margin, defaultsMask, scope)

    fun setFormattedText(context: Context, stringId: Int, args: Array<out Any?>, view: TextView) =
        setFormattedHtmlText(context, stringId, args, view)

    fun equalsIgnoreLocaleCase(text: String, locale: Locale, expressionMessage: String?, otherText: String?): Boolean =
        lowercaseEquals(text, locale, expressionMessage, otherText)

    /**
     * Both getConstraintReferences and createReferences return the scope's createRefs().
     */
    fun getConstraintReferences(scope: ConstraintLayoutScope): ConstraintLayoutScope.ConstrainedLayoutReferences =
        createLayoutReferences(scope)

    fun createReferences(scope: ConstraintLayoutScope): ConstraintLayoutScope.ConstrainedLayoutReferences =
        createLayoutReferences(scope)
}
