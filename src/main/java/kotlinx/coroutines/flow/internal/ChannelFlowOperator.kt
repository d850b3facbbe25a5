/*
 * Wraps the upstream flow d in a ChannelFlow whose subclasses implement m to collect d into a
 * given collector. Collecting through e with capacity -3 first tries to avoid a channel. It runs m
 * directly when the operator's context adds nothing, or under the new context without redispatch
 * when the dispatcher is unchanged. Every other case falls through to the superclass, and g lets m
 * send its values into a producer scope's channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val d: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun m(collector: FlowCollector<T>)

    final override suspend fun e(collector: FlowCollector<T>) {
        // -3: the optional channel capacity
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // Equal contexts mean there is nothing to switch to, so no channel or extra coroutine
            // is needed.
            if (newContext == collectContext) {
                return m(collector)
            }
            // A matching interceptor means the dispatcher is the same, so only other elements
            // change and no thread hop is needed.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(newContext, newCollector = collector)
            }
        }
        return super.e(collector)
    }

    private suspend fun collectWithContextUndispatched(newContext: CoroutineContext, newCollector: FlowCollector<T>) {
        val collectContext = coroutineContext
        // Emissions are switched back to collectContext, so downstream code runs in the
        // collector's own context rather than in newContext.
        val newCollector = newCollector.withUndispatchedContextCollector(collectContext)
        withContextUndispatched(newContext, newCollector, threadContextElements(newContext)) {
            m(it)
        }
    }

    // Collects into the channel of the producer scope
    final override suspend fun g(scope: ProducerScope<T>) =
        m(SendingCollector(scope))

    private fun FlowCollector<T>.withUndispatchedContextCollector(emitContext: CoroutineContext): FlowCollector<T> =
        if (this is SendingCollector || this is NopCollector) this // used as they are
        else UndispatchedContextCollector(this, emitContext)

    final override fun toString(): String = "$d -> ${super.toString()}"
}
